/*
 * Holds the storage read permission list and a PermissionRequest for the raise-ticket screen.
 * Proceeding asks the system for read access to external storage; cancelling does nothing.
 */
package app.feedback;

import android.Manifest;

import com.draladex.commuter.activity.grievance.RaiseTicketActivity;

import java.lang.ref.WeakReference;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;

public final class StoragePermissions {

    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final class StoragePermissionRequest implements PermissionRequest {
        /**
         * The activity is held weakly, so a pending request does not keep a finished activity in
         * memory.
         */
        public final WeakReference<RaiseTicketActivity> activityRef;

        public StoragePermissionRequest(RaiseTicketActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            RaiseTicketActivity activity = this.activityRef.get();
            // If the activity has been collected, there is nothing to ask from, and the request is
            // dropped.
            if (activity == null) {
                return;
            }
            // The result comes back through the activity's onRequestPermissionsResult with request
            // code 4.
            ActivityCompat.requestPermissions(activity, storagePermissions, 4);
        }

        @Override
        public void cancel() {
            // no-op
        }
    }
}
