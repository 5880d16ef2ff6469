/*
 * Receives the outcome of a location-settings check for the stop-by-route screen. A successful
 * result does nothing. When the check fails with status code 6, the exception is cast to
 * ResolvableApiException and its resolution is started, with the route activity as host and
 * request code 1.
 */
package app.listeners;

import android.content.IntentSender;

import com.draladex.commuter.activity.StopByRoute;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class LocationSettingsListener implements OnCompleteListener<LocationSettingsResponse> {

    public final StopByRoute route;

    public LocationSettingsListener(StopByRoute route) {
        this.route = route;
    }

    @Override
    public void onComplete(Task<LocationSettingsResponse> locationSettingsResult) {
        try {
            // getResult throws ApiException when the check failed, and the response itself is not
            // used.
            LocationSettingsResponse response = locationSettingsResult.getResult(ApiException.class);
        } catch (ApiException exception) {
            // Only status code 6 is handled; any other code ends the callback without action.
            switch (exception.getStatusCode()) {
                case 6:
                    try {
                        // The location settings can be resolved: ask the user with request code 1.
                        ResolvableApiException rae = (ResolvableApiException) exception;
                        System.out.println("Call Request fotr GPS ");
                        // The outcome returns to the route activity's onActivityResult with
                        // request code 1.
                        rae.startResolutionForResult(route, 1);
                    } catch (IntentSender.SendIntentException e) {
                        // Ignore the error.
                    } catch (ClassCastException e) {
                        // Ignore the error.
                    }
                    break;
            }
        }

    }
}
