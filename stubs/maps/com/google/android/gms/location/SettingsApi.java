// Stand-in for com.google.android.gms.location.SettingsApi (play-services-location; an interface there): the
// GoogleApiClient form of SettingsClient.checkLocationSettings.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;

public final class SettingsApi {
    SettingsApi() {
    }

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        // Settles immediately; Play services' real call completes asynchronously.
        LocationSettingsResult result = new LocationSettingsResult(SettingsClient.check(client.getContext(), request));
        return result.getStatus().isSuccess() ? PendingResults.immediatePendingResult(result)
                : PendingResults.immediateFailedResult(result, client);
    }
}
