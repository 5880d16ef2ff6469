/*
 * Groups Android permission names into arrays: coarse and fine location together, and
 * read-contacts on its own.
 */
package app.emergency.listener;

import android.Manifest;

public final class PermissionRequests {

    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static final String[] contactPermissions = {
            Manifest.permission.READ_CONTACTS
    };

}
