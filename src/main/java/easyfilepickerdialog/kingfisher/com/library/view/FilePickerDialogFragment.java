/*
 * The concrete picker, created through its Builder. build() makes the fragment and writes the
 * config and listener straight into its fields. The base class's Done handling ends in
 * onFilesSelected, which forwards the checked files to that listener.
 */
package easyfilepickerdialog.kingfisher.com.library.view;

import easyfilepickerdialog.kingfisher.com.library.model.DialogConfig;

import java.io.File;
import java.util.List;

/**
 * The file picker dialog: Done hands the checked files to its OnFilesSelectedListener.
 */
public class FilePickerDialogFragment extends BaseFilePickerDialogFragment {

    private OnFilesSelectedListener onFilesSelectedListener;

    @Override
    protected void onFilesSelected(List<File> files) {
        // The listener must be set on the Builder. A null listener throws here when Done is
        // pressed.
        onFilesSelectedListener.onFileSelected(files);
    }

    public interface OnFilesSelectedListener {
        void onFileSelected(List<File> files);
    }

    public static class Builder {

        private DialogConfig configs;
        private OnFilesSelectedListener onFilesSelectedListener;

        public Builder configs(DialogConfig configs) {
            this.configs = configs;
            return this;
        }

        public Builder onFilesSelected(OnFilesSelectedListener onFilesSelectedListener) {
            this.onFilesSelectedListener = onFilesSelectedListener;
            return this;
        }

        public FilePickerDialogFragment build() {
            FilePickerDialogFragment dialog = new FilePickerDialogFragment();
            dialog.configs = configs;
            dialog.onFilesSelectedListener = onFilesSelectedListener;
            return dialog;
        }
    }

}
