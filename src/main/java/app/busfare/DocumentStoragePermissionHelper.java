/*
 * Holds the write-storage permission list and a static slot for a pending document download
 * request. PendingDocumentStoragePermission keeps the file URL and name plus a weak reference to
 * the document activity. Its proceed() asks for the permission with request code 1, grant() starts
 * the download, and cancel() does nothing.
 */
package app.busfare;

import android.Manifest;

import com.draladex.commuter.activity.bus_fare.BusFareDocumentWebViewActivity;

import java.lang.ref.WeakReference;

public final class DocumentStoragePermissionHelper {

    public static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static permissions.dispatcher.GrantableRequest pendingCallback;

    public static final class PendingDocumentStoragePermission implements permissions.dispatcher.GrantableRequest {
        public final String fileUrl;
        public final String filename;
        /**
         * Weak, so a stored request does not keep the activity alive; once the activity is
         * collected, proceed() and grant() return without acting.
         */
        public final WeakReference<BusFareDocumentWebViewActivity> activityWeakReference;

        public PendingDocumentStoragePermission(BusFareDocumentWebViewActivity activity, String fileUrl, String filename) {
            this.activityWeakReference = new WeakReference<>(activity);
            this.fileUrl = fileUrl;
            this.filename = filename;
        }

        @Override
        public void proceed() {
            BusFareDocumentWebViewActivity act = activityWeakReference.get();
            if (act == null) return;
            androidx.core.app.ActivityCompat.requestPermissions(act, storagePermissions, 1);
        }

        @Override
        public void grant() {
            BusFareDocumentWebViewActivity act = activityWeakReference.get();
            if (act == null) return;
            act.downloadFile(fileUrl, filename);
        }

        @Override
        public void cancel() {
        }
    }
}
