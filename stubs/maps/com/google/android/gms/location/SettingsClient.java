// Stand-in for com.google.android.gms.location.SettingsClient (play-services-location): the device's (application's)
// LocationManager decides; a high-accuracy request needs GPS, any other a GPS or network provider. Unmet -> RESOLUTION_REQUIRED whose
// resolution opens the system location settings.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        Status status = check(context, request);
        return status.isSuccess() ? Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(status)))
                : Tasks.<LocationSettingsResponse>forException(new ResolvableApiException(status));
    }

    static Status check(Context context, LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean met = gps || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        for (LocationRequest r : request.requests) {
            if (r.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) met = gps;
        }
        if (met) return Status.RESULT_SUCCESS;
        PendingIntent settings = PendingIntent.getActivity(context, 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        // The answer is always resolvable here; the real client can also return
        // SETTINGS_CHANGE_UNAVAILABLE when the user cannot change the settings.
        return new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "location settings not met", settings);
    }
}
