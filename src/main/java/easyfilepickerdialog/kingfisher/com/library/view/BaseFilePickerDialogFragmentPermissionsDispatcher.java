/*
 * Lets a folder load only while READ_EXTERNAL_STORAGE is held. loadFolderWithCheck loads at once
 * if the permission is granted. Otherwise it stores a pending request carrying the path and asks
 * the fragment to request the permission. The fragment must forward its permission result to
 * onRequestPermissionsResult, which runs the stored load on a grant or calls onPermissionDenied
 * otherwise, then clears the pending request. The pending request sits in one static field, so a
 * newer request replaces an older unfinished one.
 */
package easyfilepickerdialog.kingfisher.com.library.view;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseFilePickerDialogFragmentPermissionsDispatcher {
    private static final int REQUEST_LOADFOLDER = 0;

    private static final String[] PERMISSION_LOADFOLDER = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Static and shared by all fragments: it holds at most one request and is null when none is
     * outstanding.
     */
    private static GrantableRequest PENDING_LOADFOLDER;

    private BaseFilePickerDialogFragmentPermissionsDispatcher() {
    }

    static void loadFolderWithCheck(BaseFilePickerDialogFragment target, String path) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_LOADFOLDER)) {
            target.loadFolder(path);
        } else {
            // Stored before the request is sent, because the result callback reads this field to
            // find the path to load.
            PENDING_LOADFOLDER = new LoadFolderPermissionRequest(target, path);
            target.requestPermissions(PERMISSION_LOADFOLDER, REQUEST_LOADFOLDER);
        }
    }

    static void onRequestPermissionsResult(BaseFilePickerDialogFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOADFOLDER:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_LOADFOLDER != null) {
                        PENDING_LOADFOLDER.grant();
                    }
                } else {
                    target.onPermissionDenied();
                }
                // Cleared on both grant and denial, so a later result cannot replay a stale load.
                PENDING_LOADFOLDER = null;
                break;
            default:
                break;
        }
    }

    private static final class LoadFolderPermissionRequest implements GrantableRequest {
        /**
         * A weak reference keeps the static pending request from holding the fragment alive; every
         * callback does nothing once the fragment is collected.
         */
        private final WeakReference<BaseFilePickerDialogFragment> weakTarget;

        private final String path;

        private LoadFolderPermissionRequest(BaseFilePickerDialogFragment target, String path) {
            this.weakTarget = new WeakReference<BaseFilePickerDialogFragment>(target);
            this.path = path;
        }

        @Override
        public void proceed() {
            BaseFilePickerDialogFragment target = weakTarget.get();
            if (target == null) return;
            // Uses the same request code, so this result also comes back through
            // onRequestPermissionsResult.
            target.requestPermissions(PERMISSION_LOADFOLDER, REQUEST_LOADFOLDER);
        }

        @Override
        public void cancel() {
            BaseFilePickerDialogFragment target = weakTarget.get();
            if (target == null) return;
            target.onPermissionDenied();
        }

        @Override
        public void grant() {
            BaseFilePickerDialogFragment target = weakTarget.get();
            if (target == null) return;
            target.loadFolder(path);
        }

    }
}
