/*
 * Home dashboard activity that turns taps on tiles, drawer items, social icons and a quick-search
 * box into launches of other screens, a dialer or a browser. onCreate binds the views and
 * listeners and builds the quick-search list. On first creation only, it also posts a version
 * check through Volley when a network is up. onStart and onResume refresh the language label, the
 * drawer header and the login/logout text, and onResume also posts a request for any session that
 * has a user. Login state read from SessionHelper decides whether the ticket tiles and the logout
 * row go to their screens or to the login screen. A flag set by a local broadcast makes the next
 * onStart recreate the activity.
 */
package com.draladex.commuter.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import app.api.ParamMapFactory;
import app.ui.CustomTypefaceSpan;
import app.listeners.BaseLocalizedActivity;
import app.listeners.HomeItemClickListener;
import app.listeners.LogoutClickListener;
import app.listeners.HomeDialogDismissListener;
import app.listeners.HomeTokenCallback;
import app.listeners.HomeTouchFocusListener;
import app.listeners.HomeOtpApiCallback;
import app.adapter.CityAutoCompleteAdapter;
import app.api.ApiClient;
import app.api.UserLoginData;
import app.api.VolleyJsonRequest;
import app.util.SessionHelper;
import app.util.EncryptedPreferences;
import app.util.ToastHelper;
import versioncheck.VersionCheckCallback;
import versioncheck.VersionCheckConfig;
import versioncheck.api.VersionCheckRequest;
import versioncheck.api.VersionCheckService;
import versioncheck.api.VersionErrorListener;
import versioncheck.api.VersionResponseListener;
import com.draladex.commuter.api.bean.CheckVersionApiResponse;

import com.google.android.material.navigation.NavigationView;
import com.draladex.R;
import com.draladex.commuter.activity.about_apsrtc.AboutAPSRTCActivity;
import com.draladex.commuter.activity.bus_between_two_location.BusBetweenTwoLocationActivity;
import com.draladex.commuter.activity.bus_fare.BusFareActivity;
import com.draladex.commuter.activity.digital_pass.PeriodicPassListActivity;
import com.draladex.commuter.activity.grievance.GrievanceActivity;
import com.draladex.commuter.activity.grievance.RaiseTicketActivity;
import com.draladex.commuter.activity.smart_card.SmartCardRechargeModuleActivity;
import com.draladex.commuter.activity.track_by_route_number.TrackBusByRoutesActivity;
import com.draladex.commuter.activity.emergency_category.EmergencyActivity;
import com.draladex.commuter.activity.emergency_category.EmergencyCategoryActivity;
import com.draladex.commuter.activity.lrf.LoginActivity;
import com.draladex.commuter.activity.search_bus_stops_near_me.StopActivity;
import com.draladex.commuter.activity.track_bus_by_vehicle_number.TrackByVehicleNumber;
import com.draladex.commuter.activity.view_ticket.ViewTicketActivity;
import com.draladex.commuter.api.bean.QuickSearchModel;
import com.draladex.commuter.custom_view.CustomTextview;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseLocalizedActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Tile containers bound in onCreate; each one gets exactly one of the click listeners declared
     * below.
     */
    public RelativeLayout rlWhereAmI, rlBusRoutes, rlServiceNumber, rlVehicleNumber, rlEmergency, rlMyFavourites, rlAboutUs, rlHelpLine, rlAboutApsrtc, rlViewTicket, rlBookTicket, rlTimeTable, rlAnnouncement;

    public NavigationView navigationView;

    public ImageView imgNotification;
    public ImageView ivFollowFacebook;
    public ImageView ivFollowTwitter;
    public ImageView ivFollowInstagram;
    public ImageView ivYoutube;
    public LinearLayout llAnnouncement;
    public TextView tvLanguage;

    public DrawerLayout drawerLayout;


    /**
     * Set by languageChangeReceiver and cleared in onStart, which then calls recreate(); a
     * broadcast received while the screen is in the background therefore takes effect when it
     * returns.
     */
    public boolean languageChanged = false;

    public FrameLayout flLogout;

    //**************Quick Search************************//
    public AppCompatAutoCompleteTextView edtQuickSearch;
    /**
     * Id of the tile whose action is in progress; several listeners write it before starting their
     * flow, and it starts at 0 before any tap.
     */
    public int clickedViewId = 0;
    /**
     * Requested together under request code 105; onRequestPermissionsResult reads index 0 and
     * index 1 directly, so this array must keep exactly these two entries in this order.
     */
    public String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    };
    public final static int DEFAULT_ID = 0;
    /**
     * Replaced wholesale by initQuickSearch with the list that is handed to the autocomplete
     * adapter.
     */
    public ArrayList<QuickSearchModel> quickSearchList = new ArrayList();
    public QuickSearchModel selectedSearchModel;

    /**
     * Does not open the stops screen itself; it only asks for location permission with code 105,
     * and onRequestPermissionsResult decides whether StopActivity starts.
     */
    public OnClickListener whereAmIClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            clickedViewId = rlWhereAmI.getId();
            ActivityCompat.requestPermissions(HomeActivity.this, locationPermissions, 105);
        }

    };

    public OnClickListener languageClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            goToLanguageScreen();
        }

    };

    public OnClickListener covidGuidelineClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            goToCovidGuide();
        }

    };
    /**
     * Opens RmtsBrtsActivity through goToCampusListingScreen after recording the tile id.
     */
    public OnClickListener busRoutesClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            clickedViewId = rlBusRoutes.getId();
            goToCampusListingScreen();
        }

    };

    public OnClickListener serviceNumberClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(HomeActivity.this, TrackBusServiceNoActivity.class);
            startActivity(intent);
        }

    };

    /**
     * The vehicle screen opens only when checkUserLoginOrNot returns true, meaning a non-zero user
     * id is already stored; otherwise this tap shows a toast or sends a guest-login request and
     * does not open the screen.
     */
    public OnClickListener vehicleNumberClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            clickedViewId = rlVehicleNumber.getId();
            if (checkUserLoginOrNot()) {
                goToVehicleNumberScreen();
            }
        }

    };

    public OnClickListener emergencyCategoryClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(HomeActivity.this, EmergencyCategoryActivity.class);
            startActivity(intent);
        }

    };
    public OnClickListener favouritesClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            clickedViewId = rlAboutUs.getId();
            goToMyFavouritesScreen();
        }

    };

    public OnClickListener aboutUsClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            goToAboutUsScreen();
        }

    };

    public OnClickListener aboutApsrtcClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            goToAboutAPSRTCScreen();
        }

    };

    /**
     * A logged-out user is sent to LoginActivity instead of the booking screen; the same login
     * check guards viewTicketClickListener below.
     */
    public OnClickListener bookTicketClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!SessionHelper.isLoggedOut(HomeActivity.this)) {
                goToRmtsBrtsBookingScreen();

            } else {
                openLoginScreen();
            }

        }

    };

    public OnClickListener viewTicketClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!SessionHelper.isLoggedOut(HomeActivity.this)) {
                goToViewTicketScreen();
            } else {
                openLoginScreen();
            }

        }

    };

    public OnClickListener helpLineClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            dialHelpLine();
        }

    };

    public OnClickListener emergencyClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            goToEmergencyScreen();
        }

    };

    public OnClickListener facebookClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            openUrl("https://www.facebook.com/example/");
        }
    };
    public OnClickListener twitterClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            openUrl("https://twitter.com/example");
        }

    };

    public OnClickListener instagramClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            openUrl("https://instagram.com/example");
        }


    };

    public OnClickListener youtubeClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.youtube.com/user/example"));
            startActivity(intent);

        }
    };

    public OnClickListener announcementClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            goToAnnoucementScreen();
        }
    };

    public OnClickListener notificationClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // 3 is Gravity.LEFT, so this opens the drawer attached to the left edge.
            drawerLayout.openDrawer(3);
        }
    };

    /**
     * When logged in, closes the drawer and asks for confirmation: Yes is handled by
     * LogoutClickListener and No by HomeDialogDismissListener. When logged out, the row acts as a
     * login entry: it toggles the drawer and then starts LoginActivity.
     */
    public OnClickListener logoutClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!SessionHelper.isLoggedOut(HomeActivity.this)) {
                // 8388611 is the value of Gravity.START, the same gravity used by the other drawer
                // calls in this class.
                drawerLayout.closeDrawer(8388611);
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                builder.setMessage(getString(R.string.log_out_confirmation));
                builder.setPositiveButton(R.string.yes, new LogoutClickListener(HomeActivity.this));
                builder.setNegativeButton(R.string.no, new HomeDialogDismissListener(HomeActivity.this));
                builder.show();
            } else {
                if (drawerLayout.isDrawerOpen(8388611)) {
                    drawerLayout.closeDrawer(8388611);
                } else {
                    drawerLayout.openDrawer(8388611);
                }
                openLoginScreen();
            }
        }
    };

    /**
     * Registered in onCreate for the local action "app_language_changed" and unregistered in
     * onDestroy; it only sets a flag because recreating from inside onReceive is left to onStart.
     */
    public BroadcastReceiver languageChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            languageChanged = true;
        }
    };

    /**
     * ACTION_DIAL opens the dialer with the number filled in and needs no call permission; any
     * exception, such as no dialer app being present, is printed and the tap does nothing more.
     */
    public final void dialHelpLine() {
        try {
            String uri = "5550000000";
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                    Uri.fromParts("tel", uri, null));
            startActivity(phoneIntent);
        } catch (Exception e) {
            System.out.println("ERROR==>" + e);
        }
    }

    /**
     * Shared entry to LoginActivity for every tile and row that needs a logged-in user.
     */
    public final void openLoginScreen() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Drawer items (menu activity_home_drawer): each opens its screen; Home only closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer is closed first so it is not left open when the user comes back from the
        // chosen screen.
        drawerLayout.closeDrawer(8388611);
        // Stays null for any id without a case, such as the Home item, so that selection only
        // closes the drawer.
        Class<?> screen = null;
        switch (item.getItemId()) {
            case R.id.nav_plan_journey: screen = PlanJourney.class; break;
            case R.id.nav_bus_between_stops: screen = BusBetweenTwoLocationActivity.class; break;
            case R.id.nav_track_by_route: screen = TrackBusByRoutesActivity.class; break;
            case R.id.nav_smart_card: screen = SmartCardRechargeModuleActivity.class; break;
            case R.id.nav_grievance: screen = GrievanceActivity.class; break;
            case R.id.nav_raise_grievance: screen = RaiseTicketActivity.class; break;
            case R.id.nav_feedback: screen = FeedbackActivity.class; break;
            case R.id.nav_alerts: screen = AlertsActivity.class; break;
            case R.id.nav_fare_circulars: screen = BusFareActivity.class; break;
            case R.id.nav_stop_codes: screen = StopCodeActivity.class; break;
            case R.id.nav_contact_us: screen = ConatctWithUsActivity.class; break;
            case R.id.nav_survey: screen = SurveyForm.class; break;
            case R.id.nav_periodic_pass: screen = PeriodicPassListActivity.class; break;
        }
        if (screen != null) {
            startActivity(new Intent(this, screen));
        }
        // Returning true tells NavigationView to show the tapped item as selected, including items
        // that open nothing.
        return true;
    }

    private void goToEmergencyScreen() {
        Intent intent = new Intent(HomeActivity.this, EmergencyActivity.class);
        startActivity(intent);
    }

    private void goToVehicleNumberScreen() {
        Intent intent = new Intent(HomeActivity.this, TrackByVehicleNumber.class);
        startActivity(intent);
    }

    private void goToAboutAPSRTCScreen() {
        Intent intent = new Intent(HomeActivity.this, AboutAPSRTCActivity.class);
        startActivity(intent);
    }

    private void goToViewTicketScreen() {
        startActivity(new Intent(this, ViewTicketActivity.class));
    }

    private void goToRmtsBrtsBookingScreen() {
        Intent intent = new Intent(HomeActivity.this, RmtsBrtsTicketBookingActivity.class);
        startActivity(intent);
    }

    private void goToAnnoucementScreen() {
        Intent intent = new Intent(HomeActivity.this, AnnouncementActivity.class);
        startActivity(intent);
    }

    private void goToCovidGuide() {
        Intent intent = new Intent(HomeActivity.this, CovidGuidelineActivity.class);
        startActivity(intent);
    }

    private void goToCampusListingScreen() {
        Intent intent = new Intent(HomeActivity.this, RmtsBrtsActivity.class);
        startActivity(intent);
    }

    private void goToAboutUsScreen() {
        Intent intent = new Intent(HomeActivity.this, AboutUsActivity.class);
        startActivity(intent);
    }


    private void goToMyFavouritesScreen() {
        Intent intent = new Intent(HomeActivity.this, FavouritesActivity.class);
        startActivity(intent);
    }


    /**
     * Returns true only when SessionHelper holds a non-zero user id. With no id it returns false
     * at once: offline it shows the connectivity toast, online it starts a guest login keyed on
     * the device id.
     */
    private boolean checkUserLoginOrNot() {
        boolean hasToken = false;
        if (SessionHelper.getUserId(this) != 0) {
            hasToken = true;
        } else {
            if (!SessionHelper.isNetworkAvailable(this)) {
                ToastHelper.showToast(this, getString(R.string.internet_connectivity_error));
            } else {
                final HashMap<String, Object> param = ParamMapFactory.createParams();

                // ANDROID_ID is the per-device id from Settings.Secure; the lint suppression
                // covers reading a hardware identifier.
                @SuppressLint("HardwareIds")

                String unid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                param.put("device_id", unid);
                param.put("device_type", "Android");

                // The response is delivered later to HomeTokenCallback, so it can never change the
                // false value this call returns.
                new ApiClient(HomeActivity.this).sendTypedRequest(Request.Method.POST,
                        param, "https://portalapi.example/Transistservice/guestUserLogin",
                        new HomeTokenCallback(this),
                        UserLoginData.class);
            }
        }
        return hasToken;
    }

    /**
     * resolveActivity returns null when no app can handle the link; in that case the tap is
     * ignored instead of throwing ActivityNotFoundException.
     */
    public void openUrl(String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        PackageManager packageManager = getPackageManager();
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent);
        }
    }

    private void goToLanguageScreen() {
        startActivity(new Intent(this, LanguageActivity.class));
    }

    /**
     * Runs on every onResume so the drawer header follows login changes made on other screens. It
     * restyles each drawer title with a bold asset font, keeps the icons' own colours, sets this
     * activity as the item listener, and fills the header for a guest or for the stored user.
     */
    public final void setupNavigationMenu() {
        final Menu menu = navigationView.getMenu();
        final Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/RLifeCy-Bold.ttf");
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem menuItem = menu.getItem(i);
            final SpannableString spannableString = new SpannableString(menuItem.getTitle());
            // The span covers the whole title, from 0 to length, and SPAN_EXCLUSIVE_EXCLUSIVE
            // stops it growing if the text is edited at either end.
            spannableString.setSpan(new CustomTypefaceSpan("", myTypeface), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            menuItem.setTitle(spannableString);
        }
        // A null tint list makes NavigationView draw the menu icons in their own colours instead
        // of tinting them.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        // These header views are found through the activity, which only works because onCreate
        // inflated header_navigation_view earlier.
        final TextView txtAppVersion = (TextView) findViewById(R.id.tv_app_version);
        final TextView txtUserEmail = (CustomTextview) findViewById(R.id.tv_user_email);
        final TextView txtUsername = (CustomTextview) findViewById(R.id.tv_username);
        final ImageView ctuLogo = findViewById(R.id.ctu_logo);
        // A guest sees fixed app title strings; a logged-in user sees the name and email stored in
        // encrypted preferences.
        if (SessionHelper.isLoggedOut(this)) {
            txtUsername.setText(R.string.nashik_city_bus);
            txtUserEmail.setVisibility(View.VISIBLE);
            txtUserEmail.setText(R.string.nmpml_full_form);
        } else {
            final EncryptedPreferences preferences = SessionHelper.getEncryptedPrefs(this);
            String userEmail = preferences.getString("USER_EMAIL", "");
            boolean isEmailSet = !userEmail.trim().isEmpty();
            txtUserEmail.setVisibility(isEmailSet ?
                    View.VISIBLE : View.GONE);
            if (isEmailSet) {
                txtUserEmail.setText(userEmail);
            }
            txtUsername.setText(preferences.getString("USER_FULL_NAME", ""));
        }
        // The version label is formatted from the same literal "1.8" that onCreate sends as
        // versionno.
        txtAppVersion.setText(String.format(getString(R.string.version), "1.8"));
        updateLogoutText();
    }

    /**
     * The null check covers calls made before onCreate has bound navigationView. The label reads
     * Log out when a session exists and Login otherwise.
     */
    public final void updateLogoutText() {
        if (navigationView != null) {
            final Menu menu = navigationView.getMenu();
            TextView tv_logout = (CustomTextview) findViewById(R.id.tv_logout);
            if (!SessionHelper.isLoggedOut(this)) {
                tv_logout.setText(getString(R.string.log_out));
            } else {
                tv_logout.setText(getString(R.string.login));
            }
        }
    }

    //*********************************QuickSearch*********************************
    private void initQuickSearch() {
        // The language code chooses which of the three titles of each entry the adapter shows.
        final String Lang = ParamMapFactory.getLanguageCode();
        ArrayList<QuickSearchModel> arrSearch = new ArrayList<>();
        // Each entry holds a numeric id followed by its English, Hindi and Gujarati titles; the
        // click listener receives the entry with its id.
        arrSearch.add(new QuickSearchModel(1, "Where Am I", "मैं कहाँ हूँ", "હું ક્યાં છું"));
        arrSearch.add(new QuickSearchModel(2, "Bus Routes", "बस मार्ग", "બસ રૂટ"));
        arrSearch.add(new QuickSearchModel(3, "Book My Ticket", "मेरा टिकट बुक करें", "મારી ટિકિટ બુક કરો"));
        arrSearch.add(new QuickSearchModel(4, "View Ticket", "टिकट देखें", "ટિકિટ જુઓ"));
        arrSearch.add(new QuickSearchModel(5, "Help Line", "हेल्प लाइन", "હેલ્પ લાઇન"));
        arrSearch.add(new QuickSearchModel(6, "My Favourites", "मेरा पसंदीदा", "મારા મનપસંદ"));
        arrSearch.add(new QuickSearchModel(7, "About Us", "हमारे बारे में", "અમારા વિશે"));
        arrSearch.add(new QuickSearchModel(8, "Announcement", "घोषणा", "જાહેરાત"));
        arrSearch.add(new QuickSearchModel(9, "Emergency", "आपातकालीन", "કટોકટી"));
        arrSearch.add(new QuickSearchModel(11, "Terms & Conditions", "नियम एवं शर्तें", "શરતો અને નિયમો"));
        arrSearch.add(new QuickSearchModel(13, "BRTS Fare Structure", "BRTS किराया संरचना", "BRTS ભાડું માળખું"));
        arrSearch.add(new QuickSearchModel(14, "RMTS Fare Structure", "RMTS किराया संरचना", "RMTS ભાડું માળખું"));
        arrSearch.add(new QuickSearchModel(15, "Feedback", "प्रतिपुष्टि", "પ્રતિસાદ"));
        arrSearch.add(new QuickSearchModel(16, "One day Pass", "एक दिवसीय पास", "एक दिवस पास"));

        // Change Password is offered only to a logged-in user, and it is appended last with id 12,
        // after entry 16.
        if (!SessionHelper.isLoggedOut(this)) {
            arrSearch.add(new QuickSearchModel(12, "Change Password", "पासवर्ड बदलें", "પાસવર્ડ બદલો"));
        }

        quickSearchList = arrSearch;

        // The adapter receives the same list object stored in quickSearchList, so both refer to
        // one list.
        CityAutoCompleteAdapter adapter = new CityAutoCompleteAdapter(this, R.layout.city_list_item, quickSearchList, Lang);
        edtQuickSearch.setAdapter(adapter);

        // Item picks go to HomeItemClickListener and touches to HomeTouchFocusListener, both given
        // this activity.
        edtQuickSearch.setOnItemClickListener(new HomeItemClickListener(this));

        edtQuickSearch.setOnTouchListener(new HomeTouchFocusListener(this));

    }

    //*********************************QuickSearch End*********************************

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context with the saved locale makes resources resolve in the chosen
        // language from the start of the activity.
        super.attachBaseContext(SessionHelper.applyLocale(newBase));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 121 must match the code used when the update flow was started. A cancel or
        // a failure closes the home screen with finish(), while RESULT_OK only logs.
        if (requestCode == 121) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Log.d("AppUpdateStatus", "Result Ok");
                    break;
                case Activity.RESULT_CANCELED:
                    Log.d("AppUpdateStatus", "Result Cancelled");
                    ToastHelper.showToast(this, "App updates is cancelled");
                    finish();
                    break;
                // in-app update failed
                case 1:
                    Log.d("AppUpdateStatus", "Update Failure");
                    ToastHelper.showToast(this, "Update failed");
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the saved locale again so that a configuration change does not switch the app
        // back to the system language.
        SessionHelper.applyLocale(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, and every listener assignment
        // relies on the views already being bound.
        setContentView(R.layout.activity_home);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        rlWhereAmI = (RelativeLayout) findViewById(R.id.rlWhereAmI);
        rlBusRoutes = (RelativeLayout) findViewById(R.id.rlBusRoutes);
        rlServiceNumber = (RelativeLayout) findViewById(R.id.rlServiceNumber);
        rlVehicleNumber = (RelativeLayout) findViewById(R.id.rlVehicleNumber);
        rlEmergency = (RelativeLayout) findViewById(R.id.rlEmergency);
        rlAboutUs = (RelativeLayout) findViewById(R.id.rlAboutUs);
        rlHelpLine = (RelativeLayout) findViewById(R.id.rlHelpLine);
        rlAboutApsrtc = (RelativeLayout) findViewById(R.id.rlAboutApsrtc);
        rlViewTicket = (RelativeLayout) findViewById(R.id.rlViewTicket);
        flLogout = (FrameLayout) findViewById(R.id.fl_logout);
        rlBookTicket = (RelativeLayout) findViewById(R.id.rlBookTicket);
        rlMyFavourites = (RelativeLayout) findViewById(R.id.rlMyFavourites);
        rlTimeTable = (RelativeLayout) findViewById(R.id.rlTimeTable);
        rlAnnouncement = (RelativeLayout) findViewById(R.id.rlAnnoucement);

        //**************QuickSearch****************//
        edtQuickSearch = (AppCompatAutoCompleteTextView) findViewById(R.id.edtQuickSearch);

        ivFollowFacebook = (ImageView) findViewById(R.id.iv_follow_facebook);
        ivFollowTwitter = (ImageView) findViewById(R.id.iv_follow_twitter);
        ivFollowInstagram = (ImageView) findViewById(R.id.iv_follow_instagram);
        ivYoutube = (ImageView) findViewById(R.id.iv_youtube);

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        imgNotification = (ImageView) findViewById(R.id.imgnotification);
        llAnnouncement = (LinearLayout) findViewById(R.id.ll_TrackBusServiceNoActivity_annoucement);
        tvLanguage = (TextView) findViewById(R.id.tv_language);
        TextView tv_annoucement = (CustomTextview) findViewById(R.id.tv_TrackBusServiceNoActivity_annoucement);
        // The announcement strip opens CovidGuidelineActivity, while rlAnnouncement opens
        // AnnouncementActivity.
        llAnnouncement.setOnClickListener(covidGuidelineClickListener);
        tvLanguage.setOnClickListener(languageClickListener);
        rlWhereAmI.setOnClickListener(whereAmIClickListener);
        rlBusRoutes.setOnClickListener(busRoutesClickListener);
        rlServiceNumber.setOnClickListener(serviceNumberClickListener);
        rlVehicleNumber.setOnClickListener(vehicleNumberClickListener);
        rlEmergency.setOnClickListener(emergencyCategoryClickListener);
        rlAboutApsrtc.setOnClickListener(aboutApsrtcClickListener);
        rlViewTicket.setOnClickListener(viewTicketClickListener);
        rlBookTicket.setOnClickListener(bookTicketClickListener);
        imgNotification.setOnClickListener(notificationClickListener);
        flLogout.setOnClickListener(logoutClickListener);
        rlMyFavourites.setOnClickListener(favouritesClickListener);
        rlAboutUs.setOnClickListener(aboutUsClickListener);
        rlHelpLine.setOnClickListener(helpLineClickListener);
        rlTimeTable.setOnClickListener(emergencyClickListener);
        ivFollowFacebook.setOnClickListener(facebookClickListener);
        ivFollowTwitter.setOnClickListener(twitterClickListener);
        ivFollowInstagram.setOnClickListener(instagramClickListener);
        ivYoutube.setOnClickListener(youtubeClickListener);
        rlAnnouncement.setOnClickListener(announcementClickListener);
        // The header must be inflated here because setupNavigationMenu, run from onResume, looks
        // up its views.
        navigationView.inflateHeaderView(R.layout.header_navigation_view);

        //***************Quick Search********************//
        initQuickSearch();

        // A recreate, such as the one after a language change, passes a saved bundle, so the
        // version check runs only when the activity is first created.
        if (savedInstanceState == null) {
            // Check for a newer app version when a network connection is available
            VersionCheckConfig.packageName = "com.draladex";
            HashMap<String, Object> versionParams = new HashMap<>();
            versionParams.put("projectid", 11);
            versionParams.put("mobiletype", "Android");
            versionParams.put("versionno", "1.8");
            VersionCheckService versionService = new VersionCheckService();
            VersionCheckCallback versionCallback = new VersionCheckCallback(null, this);
            // Checks Wi-Fi first, then mobile data, then the active network; any connected one is
            // enough, and when none is connected no version request is sent.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isConnected;
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo != null && wifiInfo.isConnected()) {
                isConnected = true;
            } else {
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mobileInfo != null && mobileInfo.isConnected()) {
                    isConnected = true;
                } else {
                    NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
                    isConnected = activeInfo != null && activeInfo.isConnected();
                }
            }
            if (isConnected) {
                String versionCheckUrl = "https://versioncheck.example/api/ProjectVersion/CheckVersion";
                JSONObject requestBody = new JSONObject();
                // The map is serialised with the service's Gson and parsed back into a JSONObject;
                // if parsing fails, the empty JSONObject created above is sent instead.
                String json = versionService.gson.toJson(versionParams);
                try {
                    requestBody = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestQueue requestQueue = ApiClient.requestQueue(this);
                // Method 1 is Volley's Request.Method.POST. The response and error listeners both
                // forward to versionCallback.
                Request<?> versionRequest = new VersionCheckRequest(versionService, 1, versionCheckUrl, requestBody,
                        new VersionResponseListener(versionService, versionCallback, CheckVersionApiResponse.class, versionCheckUrl),
                        new VersionErrorListener(versionService, versionCallback, versionCheckUrl, this));
                // 60000 ms timeout, one retry and a backoff multiplier of 1.0: the first try waits
                // 60000 ms, and the retry waits 60000 + 60000 × 1.0 = 120000 ms.
                versionRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
                // Caching is off so that each check asks the server again instead of reusing an
                // earlier reply.
                versionRequest.setShouldCache(false);
                requestQueue.add(versionRequest);
            }
            SessionHelper.isLoggedOut(this);
        }
        // Recreate the screen when the app language changes
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(languageChangeReceiver,
                        new IntentFilter("app_language_changed"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of onCreate so the receiver does not outlive the
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.languageChangeReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for the location request sent by whereAmIClickListener are handled here.
        if (requestCode != 105) {
            return;
        }
        // An empty results array, which Android delivers when the request is interrupted, starts
        // as not granted.
        boolean allGranted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            // 0 is PackageManager.PERMISSION_GRANTED; any other value for either permission clears
            // allGranted.
            if (grantResult != 0) {
                allGranted = false;
            }
        }
        if (allGranted) {
            startActivity(new Intent(this, StopActivity.class));
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, this.locationPermissions[0])
                || ActivityCompat.shouldShowRequestPermissionRationale(this, this.locationPermissions[1])) {
            startActivity(new Intent(this, StopActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here picks up login or logout done on other screens; invalidateOptionsMenu
        // rebuilds the options menu for the same reason.
        setupNavigationMenu();
        invalidateOptionsMenu();
        // Clears any text left in the quick-search box from before the user left.
        edtQuickSearch.setText("");
        try {
            EncryptedPreferences encryptedPrefs = SessionHelper.getEncryptedPrefs(HomeActivity.this);
            String UserId = encryptedPrefs.getString("USERID", "");
            // Returns only when the session is logged out and no USERID is stored; if either a
            // session or a stored id exists, the request below is sent with that id, which may be
            // an empty string.
            if (SessionHelper.isLoggedOut(this) && TextUtils.isEmpty(UserId)) {
                return;
            }
            JSONObject mjSONObject = new JSONObject();
            mjSONObject.put("Username", "YOUR_API_USERNAME");
            mjSONObject.put("Password", "YOUR_API_PASSWORD");
            mjSONObject.put("UserID", UserId);
            // The reply is handled by HomeOtpApiCallback. A JSONException from put, or any other
            // exception in this block, is caught and leaves the screen as it is.
            new VolleyJsonRequest(HomeActivity.this, "https://mobileapi.example/V3/AFCS_API/MobileAPI/GetIMEI", mjSONObject, false, null, Request.Method.POST, new HomeOtpApiCallback(this));
        } catch (Exception unused) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The flag is cleared before recreate() so the recreated activity's own onStart does not
        // recreate again.
        if (languageChanged) {
            languageChanged = false;
            recreate();
        }

        Typeface mytypeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");///font is in assets folder
        tvLanguage.setTypeface(mytypeface);


        // Defaults to "en" when nothing is stored; a code other than en, hi or gu leaves the label
        // text unchanged.
        String languageCodeOld = SessionHelper.getEncryptedPrefs(HomeActivity.this).getString("SELECT_LANGUAGE", "en");
        if (languageCodeOld.equals("en")) {
            tvLanguage.setText(getString(R.string.english));
        } else if (languageCodeOld.equals("hi")) {
            tvLanguage.setText(getString(R.string.hindi));
        } else if (languageCodeOld.equals("gu")) {
            tvLanguage.setText(getString(R.string.gujarati));
        }


        // Called here as well as in onResume, through setupNavigationMenu, so the logout row is
        // already correct when the screen becomes visible.
        updateLogoutText();
    }
}
