/*
 * Holds the write-storage permission list and a static slot for a pending fare circular download.
 * PendingStoragePermission keeps the file URL and title with a weak reference to BusFareActivity.
 * Its proceed() requests the permission with code 0, grant() calls downloadPdf, and cancel() does
 * nothing, leaving pendingCallback as it is.
 */
package app.busfare;

import android.Manifest;

import com.draladex.commuter.activity.bus_fare.BusFareActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissionHelper {

    public static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Static, so it holds one pending request at a time: a new download tap replaces whatever was
     * stored before.
     */
    public static permissions.dispatcher.GrantableRequest pendingCallback;

    public static final class PendingStoragePermission implements permissions.dispatcher.GrantableRequest {
        public final String fileUrl;
        public final String filename;
        public final WeakReference<BusFareActivity> activityRef;

        public PendingStoragePermission(BusFareActivity activity, String fileUrl, String filename) {
            this.activityRef = new WeakReference<>(activity);
            this.fileUrl = fileUrl;
            this.filename = filename;
        }

        @Override
        public void proceed() {
            BusFareActivity act = activityRef.get();
            if (act == null) return;
            androidx.core.app.ActivityCompat.requestPermissions(act, storagePermissions, 0);
        }

        @Override
        public void grant() {
            BusFareActivity act = activityRef.get();
            if (act == null) return;
            act.downloadPdf(fileUrl, filename);
        }

        @Override
        public void cancel() {
        }
    }

}
