/*
 * Robolectric tests of the tool screen reached from HomeActivity, which works on the "espValue"
 * shared preferences: resetting them, exporting them as a zip, and importing zips picked in a
 * FilePickerDialogFragment, with the picker's folder browsing, multiple checking and storage
 * permission request. setUp fills static login fields, builds the activity and clicks the tool
 * button, so each test starts on that screen. Tests drain the main looper with idle(), or move its
 * clock with afterLoading(), before they check toasts, dialogs and files.
 */
package io.tortavia.plugin.fragmentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import easyfilepickerdialog.kingfisher.com.library.view.FilePickerDialogFragment;

import io.tortavia.plugin.LoginActivity;
import io.tortavia.plugin.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolActivityTest {

    /**
     * The activity built in setUp; all view lookups, preferences and permission requests go
     * through it.
     */
    private HomeActivity home;
    /**
     * The app's shared_prefs folder, where an imported zip's entries are expected to appear.
     */
    private File prefsDir;
    /**
     * The external storage root, where zipOf and the folder test write the files the picker lists.
     */
    private File storage;

    @Before
    public void setUp() {
        // Behind the login, as an accepted answer leaves it.
        LoginActivity.USERKEY = "KEY-1";
        LoginActivity.urls = new String[] {"https://example.org/owner", "https://example.org/channel"};
        // All three are set before buildActivity, because setup() runs the activity's creation,
        // start and resume at once; the expiry lies far in the future.
        HomeActivity.TimeExpired = "2099-01-01 00:00:00";
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tool).performClick();
        // Runs what the click posted to the main looper, so the tool screen's views exist before a
        // test looks them up.
        idle();
        prefsDir = new File(home.getDataDir(), "shared_prefs");
        storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
    }

    @After
    public void deleteExport() {
        // ToolActivity's export folder is relative, so in a test it lands under the working folder.
        new File("storage/emulated/0/XonTwol/espValue.xml").delete();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void afterLoading() {
        // Moves the looper's clock on by one second, which runs delayed work such as the closing
        // of the loading dialog and the toast that follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void resetClearsEspValue() {
        home.getSharedPreferences("espValue", Context.MODE_PRIVATE).edit().putInt("speed", 3).commit();
        home.findViewById(R.id.resetesp).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The key is already gone while the dialog still shows, so only the toast and the closing
        // wait for the clock.
        assertFalse(home.getSharedPreferences("espValue", Context.MODE_PRIVATE).contains("speed"));
        afterLoading();
        assertEquals("Done \u221A", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void exportZipsEspValue() throws Exception {
        home.getSharedPreferences("espValue", Context.MODE_PRIVATE).edit().putInt("speed", 3).commit();
        home.findViewById(R.id.exportesp).performClick();
        afterLoading();
        assertEquals("Save Done to storage/emulated/0/XonTwol/espValue.xml \u221A", ShadowToast.getTextOfLatestToast());
        ZipFile zip = new ZipFile("storage/emulated/0/XonTwol/espValue.xml");
        // The .xml file is really a zip holding an entry named espValue.xml.
        assertNotNull(zip.getFileHeader("espValue.xml"));
    }

    private File zipOf(String name, String entry) throws Exception {
        File source = File.createTempFile("pref", ".xml");
        // One int in the shared preferences XML format; the tests only check where its entry
        // lands.
        Files.writeString(source.toPath(), "<map><int name=\"speed\" value=\"7\" /></map>");
        ZipParameters parameters = new ZipParameters();
        // The entry's name is set apart from the temp file's random name, so a test can choose any
        // path, even one starting with "../".
        parameters.setFileNameInZip(entry);
        File zip = new File(storage, name);
        new ZipFile(zip).addFile(source, parameters);
        return zip;
    }

    private FilePickerDialogFragment openPicker() {
        home.findViewById(R.id.importesp).performClick();
        idle();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FilePickerDialogFragment) {
                return (FilePickerDialogFragment) fragment;
            }
        }
        return null;
    }

    private static List<String> rows(FilePickerDialogFragment picker) {
        RecyclerView list = picker.getView().findViewById(R.id.file_list);
        list.measure(0, 0);
        // Without a measure and layout the list has no children, so
        // findViewHolderForAdapterPosition finds nothing; 1000 by 5000 pixels binds every row of
        // these short lists.
        list.layout(0, 0, 1000, 5000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.file_name)).getText().toString());
        }
        return names;
    }

    private static View row(FilePickerDialogFragment picker, String name) {
        RecyclerView list = picker.getView().findViewById(R.id.file_list);
        // A name not in the list gives index -1, which has no holder, so a test fails here rather
        // than tapping a wrong row.
        return list.findViewHolderForAdapterPosition(rows(picker).indexOf(name)).itemView;
    }

    private static void tap(FilePickerDialogFragment picker, String name) {
        row(picker, name).performClick();
        idle();
    }

    private static boolean checked(FilePickerDialogFragment picker, String name) {
        return ((CheckBox) row(picker, name).findViewById(R.id.file_check)).isChecked();
    }

    private void grant() {
        // Granted on the application's shadow, so the picker can list files at once.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void importExtractsPickedZipsAndSkipsEscapingOnes() throws Exception {
        grant();
        zipOf("good.zip", "imported.xml");
        // An entry whose path climbs out of the folder it is extracted into.
        zipOf("evil.zip", "../escaped.xml");
        FilePickerDialogFragment picker = openPicker();
        tap(picker, "evil.zip");
        // Both zips are checked, so the done click imports both; the escaping one is skipped while
        // the good one is still extracted.
        tap(picker, "good.zip");
        picker.getView().findViewById(R.id.file_done).performClick();
        idle();
        assertTrue(new File(prefsDir, "imported.xml").exists());
        // escaped.xml would land in the data folder beside shared_prefs if the "../" were
        // followed.
        assertFalse(new File(prefsDir.getParentFile(), "escaped.xml").exists());
        // The done click also closes the picker.
        assertFalse(picker.isAdded());
        // One loading dialog for each picked file, and each of them closes.
        afterLoading();
        assertEquals("Done \u221A", ShadowToast.getTextOfLatestToast());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void pickerOpensFoldersGoesUpAndChecksSeveralFiles() throws Exception {
        grant();
        File folder = new File(storage, "folder");
        folder.mkdir();
        new File(folder, "b.zip").createNewFile();
        new File(folder, "a.zip").createNewFile();
        FilePickerDialogFragment picker = openPicker();
        assertEquals("..", rows(picker).get(0));
        // Folders open on a tap and, without folder select, have no box.
        assertEquals(View.GONE, row(picker, "folder/").findViewById(R.id.file_check).getVisibility());
        tap(picker, "folder/");
        // b.zip was created first, so this order shows the listing is sorted by name.
        assertEquals(List.of("..", "a.zip", "b.zip"), rows(picker));
        tap(picker, "a.zip");
        tap(picker, "b.zip");
        assertTrue(checked(picker, "a.zip"));
        assertTrue(checked(picker, "b.zip"));
        tap(picker, "b.zip");
        assertFalse(checked(picker, "b.zip"));
        tap(picker, "..");
        assertTrue(rows(picker).contains("folder/"));
    }

    @Test
    public void storagePermissionIsAskedThenGrantedOrDenied() {
        FilePickerDialogFragment picker = openPicker();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Until the request is answered nothing is listed.
        assertEquals(List.of(), rows(picker));
        // Answers as the system would, with the request's own code and permissions; a grant fills
        // the list.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("..", rows(picker).get(0));

        // Opening the up row asks again; this time the user says no.
        tap(picker, "..");
        request = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("The folder cannot be read without the storage permission", ShadowToast.getTextOfLatestToast());
    }
}
