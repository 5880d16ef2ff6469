/*
 * Base screen that obtains fine and coarse location permission, makes sure location settings are
 * on, and feeds coordinates from a background LocationService to subclasses. onCreate connects a
 * Play services API client and then either runs the permission check or starts updates directly.
 * Once permission is granted, startLocationUpdates registers a local broadcast receiver and starts
 * the service. Each broadcast is parsed into latitude and longitude strings and handed to
 * onLocationUpdate. onStop tears the receiver and service down and onStart brings them back.
 * onConnected may ask the user to enable location, and that answer returns through
 * onActivityResult.
 */
package app.listeners;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.draladex.R;
import com.draladex.commuter.service.LocationService;

import java.util.ArrayList;

public abstract class LocationPermissionActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set to this in onCreate. The permission checks and dialogs use it as both Context and
     * Activity, so they must not run before onCreate.
     */
    public LocationPermissionActivity context;
    public LocationRequest locationRequest;
    /**
     * Index 0 is the fine permission and index 1 the coarse one, and the checks below rely on that
     * order. Index 0's name is also the key of the asked-before flag in prefs.
     */
    public String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public GoogleApiClient apiClient;
    /**
     * Set when the app details settings screen is opened, so that onPostResume re-checks
     * permissions only on the return from that screen.
     */
    public boolean openedSettings = false;
    /**
     * Guards startLocationUpdates against registering the receiver and starting the service twice.
     */
    private boolean updatesRunning = false;
    /**
     * Carries across onStop and onStart whether updates were running, so onStart restarts only
     * what onStop stopped.
     */
    private boolean updatesStopped = false;
    public LocationReceiver locationReceiver;
    /**
     * Last coordinates parsed from a broadcast, kept as text.
     */
    public String latitude, longitude;
    /**
     * The permissionStatus preferences file, which holds whether location permission has been
     * requested before.
     */
    public SharedPreferences prefs;

    /**
     * Receives the service's local broadcasts. As an inner class it writes the activity's latitude
     * and longitude fields directly.
     */
    public class LocationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null && intent.getAction().equals("com.technosavy.showmedistance.LOCATION_ACTION")) {

                // The payload holds the latitude on its first line and the longitude on its
                // second, each as a label and a value separated by a space. For example, the lines
                // "x 22.3" and "y 70.8" yield "22.3" and "70.8". A payload with fewer than two
                // lines, or a line without a space, throws ArrayIndexOutOfBoundsException.
                String data = intent.getStringExtra("com.technosavy.showmedistance.LOCATION_DATA");
                latitude = data.split("\n")[0];
                longitude = data.split("\n")[1];

                latitude = latitude.split(" ")[1];
                longitude = longitude.split(" ")[1];
                // Subclasses are notified only after both fields have been updated.
                onLocationUpdate(latitude, longitude);
                System.out.println("latitude : " + latitude + " longitude : " + longitude);
            }
        }

    }

    /**
     * Called on the main thread for each parsed location broadcast, because LocalBroadcastManager
     * delivers on the main looper. The values are plain numeric text.
     */
    public abstract void onLocationUpdate(String latitude, String longitude);

    /**
     * Chooses among three ways to get permission when either one is missing. If the system says a
     * rationale is due, a dialog explains and requests again. If no rationale is due but the
     * asked-before flag is set, the system may no longer show its prompt, so a dialog offers the
     * app's settings screen. Otherwise the runtime request is made directly. With both permissions
     * granted it just starts updates.
     */
    public void checkLocationPermissions() {

        if (ContextCompat.checkSelfPermission(context, locationPermissions[0]) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, locationPermissions[1]) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, locationPermissions[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(context, locationPermissions[1])) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
                builder.setTitle("Need GPS Permission");
                builder.setMessage("CityBus need location permission to show your current location.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Request code 105 sends the answer to onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(context, locationPermissions, 105);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

            } else {
                // The flag is written only after this branch runs, so on the very first call it is
                // still false and the plain request below is made.
                if (prefs.getBoolean(locationPermissions[0], false)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
                    builder.setTitle("Need GPS Permission");
                    builder.setMessage("CityBus need location permission to show your current location.");
                    builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Marks the trip so onPostResume re-checks on return. Request code 101
                            // is handled in onActivityResult.
                            openedSettings = true;
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 101);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Declining here finishes the activity instead of leaving it open
                            // without permission.
                            finish();
                        }
                    });
                    builder.show();

                } else {
                    ActivityCompat.requestPermissions(context, locationPermissions, 105);
                }
            }

            // Recorded on every call that finds permission missing, whichever dialog or request
            // was shown. commit writes synchronously.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(locationPermissions[0], true);
            editor.commit();

        } else {
            startLocationUpdates();
        }

    }

    /**
     * Being final, this method cannot be overridden, so subclasses cannot bypass the running
     * guard. The receiver is registered before the service starts, so the first broadcasts are not
     * missed.
     */
    public final void startLocationUpdates() {

        if (updatesRunning) {
            return;
        }
        updatesRunning = true;
        // Registration uses the same action string that the receiver checks in onReceive.
        LocalBroadcastManager.getInstance(this).registerReceiver(locationReceiver,
                new IntentFilter("com.technosavy.showmedistance.LOCATION_ACTION"));

        Intent intent = new Intent(LocationPermissionActivity.this, LocationService.class);
        startService(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before checkLocationPermissions, which uses context for permission checks and
        // dialogs.
        context = this;

        // Loaded before the permission check, which reads and writes it.
        prefs = getSharedPreferences("permissionStatus",
                Context.MODE_PRIVATE);

        // Created before any startLocationUpdates call, because that method registers this
        // instance.
        locationReceiver = new LocationReceiver();
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this);
        apiClient = builder.build();
        // The connection is asynchronous, and onConnected runs later to perform the location
        // settings check.
        apiClient.connect();

        System.out.println("dev_onstart");

        // Runtime permission checks run only on API 22 and above. Older versions start updates at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkLocationPermissions();
        } else {
            startLocationUpdates();
        }

    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        System.out.println("dev_onresume");
        // Only the return from the settings screen opened in checkLocationPermissions triggers
        // this. The flag is cleared first, so later resumes skip the check.
        if (openedSettings) {
            openedSettings = false;
            // Updates start only when both fine location and READ_PHONE_STATE are granted.
            // Otherwise the full check runs again and may show a dialog.
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION")
                    == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE")
                            == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            } else {
                checkLocationPermissions();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Restarts only if onStop found updates running; if permission was never granted, nothing
        // starts here.
        if (updatesStopped) {
            updatesStopped = false;
            startLocationUpdates();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Captures the running state before clearing it, so the guard in startLocationUpdates lets
        // the restart in onStart through.
        updatesStopped = updatesRunning;
        updatesRunning = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);

        Intent intent = new Intent(LocationPermissionActivity.this, LocationService.class);
        stopService(intent);
    }

    @Override
    public void onDestroy() {
        // Releases the API client that was connected in onCreate.
        if (apiClient != null) {
            apiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

        // Asks for high-accuracy updates every 30 seconds, accepted as often as every 5 seconds.
        // The request is used only for the settings check below.
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);

        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        if (locationRequest != null) {
            locationRequests.add(locationRequest);

        }

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // When GPS is already enabled, no settings check is made.
        if (!isGpsEnabled) {
            Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(this)
                    .checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).setAlwaysShow(true).build());

            result.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {

                @Override
                public void onComplete(@NonNull Task<LocationSettingsResponse> task) {

                    try {

                        // getResult throws ApiException when the settings are not satisfied.
                        // Success needs no action here.
                        LocationSettingsResponse response = task
                                .getResult(ApiException.class);

                        // All location settings are satisfied. The client can initialize location
                        // requests here.

                    } catch (ApiException exception) {

                        // Only RESOLUTION_REQUIRED is acted on. Other status codes end here with
                        // nothing shown.
                        switch (exception.getStatusCode()) {

                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                                // Shows the system dialog for turning location on. The answer
                                // comes back to onActivityResult under request code 209.
                                try {
                                    // Cast to a resolvable exception.
                                    ResolvableApiException resolvable = (ResolvableApiException) exception;
                                    // Show the dialog by calling startResolutionForResult(),
                                    // and check the result in onActivityResult().
                                    resolvable.startResolutionForResult(LocationPermissionActivity.this.context, 209);
                                } catch (IntentSender.SendIntentException e) {
                                    // Ignore the error.
                                } catch (ClassCastException e) {
                                    // Ignore, should be an impossible error.
                                }
                                break;
                        }

                    }
                }

            });
        }

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles three request codes: 101 from the app settings screen, 209 from the location
        // settings dialog, and 516.
        switch (requestCode) {

            case 101:

                // Re-runs the permission check, which starts updates if permission was granted in
                // settings.
                if (resultCode == Activity.RESULT_OK) {
                    checkLocationPermissions();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        if (!isGpsEnabled) {

                        }
                    }
                }

                break;

            // Accepting the location dialog starts updates, and declining leaves them off.
            case 209:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // All required changes were successfully made

                        startLocationUpdates();

                        break;
                    case Activity.RESULT_CANCELED:
                        // The user was asked to change settings, but chose not to
                        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        if (!isGpsEnabled) {

                        }
                        break;
                    default:
                        break;
                }
                break;
            // Here only the GPS provider state decides whether updates start; permission is not
            // re-checked.
            case 516:
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                if (isGpsEnabled) {
                    startLocationUpdates();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 105: {

                // An empty result array, which Android returns when the request is interrupted,
                // counts as denied. Otherwise every entry must be PERMISSION_GRANTED.
                boolean isGranted = grantResults.length > 0;
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        isGranted = false;
                        break;
                    }
                }

                if (isGranted) {
                    startLocationUpdates();
                } else {

                    // After a denial the rationale dialog is offered again while the system still
                    // allows a prompt. Otherwise only a toast is shown.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(context, locationPermissions[0])
                            || ActivityCompat.shouldShowRequestPermissionRationale(context, locationPermissions[1])) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);

                        builder.setTitle("Need GPS permission");
                        builder.setMessage("CityBus need location permission to show your current location.");
                        builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.cancel();
                                ActivityCompat.requestPermissions(context, locationPermissions, 105);
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        builder.show();

                    } else {

                        Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
                    }

                }
            }
        }
    }

}
