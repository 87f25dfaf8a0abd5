package easyfilepickerdialog.kingfisher.com.library.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import easyfilepickerdialog.kingfisher.com.library.R;
import easyfilepickerdialog.kingfisher.com.library.model.DialogConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The picker's rows: first the up row (the folder's parent, or the folder itself at the root),
 * then the folder's folders and files by name. Checked files stay checked from folder to folder.
 */
@SuppressWarnings("ALL")
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {

    private final DialogConfig config;
    private final BaseViewHolder.OnViewHolderClickListener onViewHolderClickListener;
    /**
     * Row 0 is always the up row; the rest is one folder's listing, rebuilt by setFolder.
     */
    private final List<File> files = new ArrayList<File>();
    /**
     * Survives setFolder, in the order files were checked. getChecked returns this list itself, so
     * later toggles change what a caller holds.
     */
    private final List<File> checked = new ArrayList<File>();

    public FileListAdapter(DialogConfig config, BaseViewHolder.OnViewHolderClickListener onViewHolderClickListener) {
        this.config = config;
        this.onViewHolderClickListener = onViewHolderClickListener;
    }

    public void setFolder(File folder) {
        files.clear();
        // At the root getParentFile is null, so the folder itself takes row 0 and opening it
        // reloads the same folder.
        File parent = folder.getParentFile();
        files.add(parent != null ? parent : folder);
        // listFiles gives null for a folder that cannot be read, which leaves only the up row.
        File[] children = folder.listFiles();
        if (children != null) {
            Arrays.sort(children, new FoldersFirst());
            files.addAll(Arrays.asList(children));
        }
        notifyDataSetChanged();
    }

    public File getItem(int position) {
        return files.get(position);
    }

    public List<File> getChecked() {
        return checked;
    }

    /**
     * Checks or unchecks the file. Without multiple select a new check replaces the old one.
     */
    public void toggle(File file) {
        // remove returns true only when the file was already checked; File equality compares
        // paths.
        if (!checked.remove(file)) {
            if (!config.isMultipleSelect()) {
                checked.clear();
            }
            checked.add(file);
        }
        // Redraws every row, since in single select the box that was unchecked may be on another
        // row.
        notifyDataSetChanged();
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        holder.setData(files.get(position), position);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    class FileViewHolder extends BaseViewHolder<File> {

        @BindView(R.id.file_name) TextView name;
        @BindView(R.id.file_check) CheckBox check;
        private File file;

        FileViewHolder(View view) {
            super(view, onViewHolderClickListener);
        }

        /**
         * Row 0 is the up row. Files can be checked, folders only with folder select; a folder's
         * own row opens it, so its box is the only way to check it.
         */
        @Override
        public void setData(File file, int position) {
            this.file = file;
            // The bind position decides the up row, whatever file row 0 holds.
            boolean up = position == 0;
            name.setText(up ? ".." : file.isDirectory() ? file.getName() + "/" : file.getName());
            boolean checkable = !up && (!file.isDirectory() || config.isFolderSelect());
            check.setVisibility(checkable ? View.VISIBLE : View.GONE);
            // Set on every bind, since a reused holder keeps the previous row's box state.
            check.setChecked(checked.contains(file));
        }

        @OnClick(R.id.file_check)
        void onCheckClick() {
            toggle(file);
        }
    }

    /**
     * Folders first, then by name ignoring case: folder "b" and files "C.txt", "a.txt" sort as b,
     * a.txt, C.txt.
     */
    static class FoldersFirst implements Comparator<File> {

        @Override
        public int compare(File a, File b) {
            if (a.isDirectory() != b.isDirectory()) {
                return a.isDirectory() ? -1 : 1;
            }
            return a.getName().compareToIgnoreCase(b.getName());
        }
    }

}
