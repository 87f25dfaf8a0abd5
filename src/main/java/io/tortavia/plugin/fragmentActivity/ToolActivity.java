package io.tortavia.plugin.fragmentActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import easyfilepickerdialog.kingfisher.com.library.model.DialogConfig;
import easyfilepickerdialog.kingfisher.com.library.view.FilePickerDialogFragment;

import io.tortavia.plugin.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

/**
 * Fragment with three actions on the "espValue" preferences: reset, export to a zip and import
 * from zips. Each action shows the loading dialog for one second.
 */
public class ToolActivity extends Fragment {
    View fraggtool;
    AlertDialog alert;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fraggtool = inflater.inflate(R.layout.fragment_tool, container, false);

        LinearLayout resetesp = fraggtool.findViewById(R.id.resetesp);
        RelativeLayout importesp = fraggtool.findViewById(R.id.importesp);
        LinearLayout exportesp = fraggtool.findViewById(R.id.exportesp);

        // The app's own shared_prefs folder. Context.getDataDir needs API 24 or later.
        File prefsFolder = new File(getActivity().getDataDir().toString() + "/shared_prefs");

        File dest = new File("storage/emulated/0/XonTwol");
        // The leading slash lets this name be appended to both folders, so the zip and the prefs
        // file share the name espValue.xml. For example, dest becomes
        // "storage/emulated/0/XonTwol/espValue.xml".
        String zip = "/espValue.xml";
        // Several files can be picked, but no folders. Each picked file is handled on its own in
        // onFileSelected.
        DialogConfig dialogConfig = new DialogConfig
                .Builder()
                .enableMultipleSelect(true)
                .enableFolderSelect(false)
                .build();

        resetesp.setOnClickListener(new ResetPrefsClickListener());
        exportesp.setOnClickListener(new ExportClickListener(dest, zip, prefsFolder));
        importesp.setOnClickListener(new ImportClickListener(prefsFolder, dialogConfig));

        return fraggtool;
    }

    /*
    Class yang bertugas untuk mereset preference menjadi bawaan asli.
    Menggunakan post delayed sebagai durasi dari suatu event.
    */
    class ResetPrefsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // kita sedikit bermain bersama preferences
            SharedPreferences prefs = getActivity().getSharedPreferences("espValue", Context.MODE_PRIVATE);
            // kita panggil class loading dengan durasi 1 dtk
            loading(1000);
            Handler handler = new Handler();
            // The toast waits 1000 ms so it lines up with the one second loading dialog.
            handler.postDelayed(new ResetDoneRunnable(), 1000);
            // commit writes synchronously, so the file is already cleared before onClick returns.
            prefs.edit().clear().commit();
        }

        class ResetDoneRunnable implements Runnable {

            @Override
            public void run() {
                // kita kasih pop-up done setelah selesai meriset
                Toast.makeText(getActivity(), "Done \u221A", Toast.LENGTH_LONG).show();
            }
        }
    }

    /*
    Alasan utama ini dinamakan export adalah kita export isi dari shared prefs
    (espValue.xml) ke dalam file zip di folder tujuan.
    */
    class ExportClickListener implements View.OnClickListener {
        private final File dest;
        private final String zip;
        private final File prefsFolder;

        ExportClickListener(File dest, String zip, File prefsFolder) {
            this.dest = dest;
            this.zip = zip;
            this.prefsFolder = prefsFolder;
        }

        @Override
        public void onClick(View v) {
            // periksa folder apakah ada, jika tidak bikin dong
            if(!dest.exists()) {
                dest.mkdirs();
            }
            Handler handler = new Handler();
            // The zip work runs one second later on the main thread, matching the loading dialog.
            handler.postDelayed(new ExportZipRunnable(dest, zip, prefsFolder), 1000);
            // kita panggil class loading dengan durasi 1 dtk
            loading(1000);
        }

        class ExportZipRunnable implements Runnable {
            private final File dest;
            private final String zip;
            private final File prefsFolder;

            ExportZipRunnable(File dest, String zip, File prefsFolder) {
                this.dest = dest;
                this.zip = zip;
                this.prefsFolder = prefsFolder;
            }

            @Override
            public void run() {

                try {
                    // Adds the prefs file to a zip whose path is dest plus zip. A ZipException is
                    // shown in a toast instead.
                    ZipFile zf = new ZipFile(dest + zip);
                    zf.addFile(prefsFolder + zip);

                    Toast.makeText(getActivity(), "Save Done to " + dest + zip + " \u221A", Toast.LENGTH_LONG).show();
                } catch (ZipException e) {
                    Toast.makeText(getActivity(), "Save failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /*
    Class import untuk impor value dari file zip yang dipilih ke dalam shared prefs,
    terus kasih pop-up.
    */
    class ImportClickListener implements View.OnClickListener {
        private final File prefsFolder;
        private final DialogConfig dialogConfig;

        ImportClickListener(File prefsFolder, DialogConfig dialogConfig) {
            this.prefsFolder = prefsFolder;
            this.dialogConfig = dialogConfig;
        }

        @Override
        public void onClick(View v) {
            // periksa folder apakah ada, jika tidak bikin dong
            if(!prefsFolder.exists()) {
                // Makes sure shared_prefs exists before anything is extracted into it.
                prefsFolder.mkdirs();
            }
            // kita buat dialog pemilih file
            FilePickerDialogFragment dialog = new FilePickerDialogFragment.Builder()
                    .configs(dialogConfig)
                    .onFilesSelected(new ImportFilesListener())
                    .build();
            dialog.show(getActivity().getSupportFragmentManager(), null);
        }

        class ImportFilesListener implements FilePickerDialogFragment.OnFilesSelectedListener {
            @Override
            public void onFileSelected(List<File> files) {

                for(File fl : files) {
                    try {
                        ZipFile zp = new ZipFile(fl.getAbsolutePath());
                        String target = getActivity().getDataDir() + "/shared_prefs";
                        // A zip is extracted only if every entry stays inside shared_prefs. One
                        // entry like "../x.xml" skips the whole archive.
                        if (entriesWithin(zp, new File(target))) {
                            zp.extractAll(target);
                        }
                    } catch (ZipException e) {
                        // An unreadable zip gets its error instead of the loading dialog and "Done".
                        Toast.makeText(getActivity(), "Import failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        continue;
                    }
                    // kita panggil class loading dengan durasi 1 dtk
                    Handler handler = new Handler();
                    // The toast and loading dialog are scheduled for every other picked file, even
                    // when extraction was skipped.
                    handler.postDelayed(new ImportDoneRunnable(), 1000);
                    loading(1000);
                }
            }

            class ImportDoneRunnable implements Runnable {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), "Done \u221A", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /*
    Class "duration" untuk semua class di atas:
    setelah alert loading tampil selama durasinya, kita dismiss.
    */
    class DismissAlertRunnable implements Runnable {
        private final AlertDialog dialog;

        DismissAlertRunnable(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            // Dismisses the dialog it was made for, so several loading dialogs in a row all close.
            dialog.dismiss();
        }
    }

    /**
     * Returns true when every entry's canonical path equals base or lies under base plus a
     * separator. The separator stops a sibling folder like "shared_prefs2" from matching
     * "shared_prefs". An archive with no entries returns true. An unreadable zip throws its
     * ZipException; any other IOException counts as outside.
     */
    private static boolean entriesWithin(ZipFile zp, File base) throws ZipException {
        try {
            String basePath = base.getCanonicalPath();
            for (FileHeader header : zp.getFileHeaders()) {
                String path = new File(base, header.getFileName()).getCanonicalPath();
                if (!path.equals(basePath) && !path.startsWith(basePath + File.separator)) {
                    return false;
                }
            }
            return true;
        } catch (ZipException e) {
            throw e;
        } catch (IOException e) {
            return false;
        }
    }

    // fungsi khusus untuk pemanggilan alert
    void loading(int timeout) {
        alert = new AlertDialog.Builder(getActivity()).create();
        alert.setContentView(R.layout.loading_activity);
        alert.setView(alert.findViewById(R.id.reralert));
        // The dialog cannot be cancelled, so only the delayed DismissAlertRunnable closes it.
        alert.setCancelable(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(alert.getWindow().getAttributes());
        // WindowManager.LayoutParams sizes are raw pixels, so the dialog's physical size changes
        // with screen density.
        lp.width = 360;
        lp.height = 600;

        alert.getWindow().setAttributes(lp);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        alert.show();
        Handler handler = new Handler();
        // Closes the dialog after timeout milliseconds.
        handler.postDelayed(new DismissAlertRunnable(alert), timeout);
    }
}
