/*
 * Shows the picker dialog. onCreateView binds the list and builds a FileListAdapter from the
 * config, with this fragment as the row click listener. It then asks the permissions dispatcher to
 * load the external storage path. A row click either loads another folder through the same
 * dispatcher or toggles a file in the adapter. Done passes the adapter's checked list to the
 * subclass's onFilesSelected and then closes the dialog. The configs field must be set before the
 * view is created, because the adapter reads it when rows are bound and toggled.
 */
package easyfilepickerdialog.kingfisher.com.library.view;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import easyfilepickerdialog.kingfisher.com.library.R;
import easyfilepickerdialog.kingfisher.com.library.adapter.BaseViewHolder;
import easyfilepickerdialog.kingfisher.com.library.adapter.FileListAdapter;
import easyfilepickerdialog.kingfisher.com.library.model.DialogConfig;

import java.io.File;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Lists a folder, starting on external storage. Every folder is loaded through the permissions
 * dispatcher, which asks for READ_EXTERNAL_STORAGE first when it is not granted yet.
 */
@SuppressWarnings("ALL")
public abstract class BaseFilePickerDialogFragment extends DialogFragment implements BaseViewHolder.OnViewHolderClickListener {

    /**
     * Package-private so that FilePickerDialogFragment.Builder can write it directly. It is read
     * when onCreateView builds the adapter.
     */
    DialogConfig configs;

    @BindView(R.id.file_list) RecyclerView fileList;

    private FileListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_file_picker, container, false);
        // Binding must come before the next lines use fileList; until then the field is null.
        ButterKnife.bind(this, view);
        adapter = new FileListAdapter(configs, this);
        fileList.setLayoutManager(new LinearLayoutManager(getActivity()));
        fileList.setAdapter(adapter);
        BaseFilePickerDialogFragmentPermissionsDispatcher.loadFolderWithCheck(this, Environment.getExternalStorageDirectory().getPath());
        return view;
    }

    void loadFolder(String path) {
        adapter.setFolder(new File(path));
    }

    void onPermissionDenied() {
        Toast.makeText(getActivity(), "The folder cannot be read without the storage permission", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the dispatcher, which decides whether the waiting folder load
        // goes ahead.
        BaseFilePickerDialogFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The up row and folders open; files are checked or unchecked.
     */
    @Override
    public void onItemClick(int position) {
        // A click can arrive while the row's adapter position is unknown, for example during a
        // data change. getItem would throw on -1.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        File file = adapter.getItem(position);
        // Row 0 holds the parent, or the folder itself at the root, so clicking it loads that
        // path. Other folders open the same way, and each load goes through the permission check
        // again.
        if (position == 0 || file.isDirectory()) {
            BaseFilePickerDialogFragmentPermissionsDispatcher.loadFolderWithCheck(this, file.getPath());
        } else {
            adapter.toggle(file);
        }
    }

    @OnClick(R.id.file_done)
    void onDoneClick() {
        // Passes the adapter's own checked list, not a copy, then dismisses the dialog.
        onFilesSelected(adapter.getChecked());
        dismiss();
    }

    protected abstract void onFilesSelected(List<File> files);

}
