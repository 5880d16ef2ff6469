/*
 * Routes taps on the home screen's quick-search grid to features by the numeric id of the tapped
 * QuickSearchModel. Most ids open an activity. Ids 4, 15 and 16 first check the session and open
 * the login screen when the user is logged out. Ids 13 and 14 open fare documents in a viewer app,
 * and id 1 starts a location permission request. Ids outside 1 to 16 do nothing.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;

import com.draladex.commuter.activity.AboutUsActivity;
import com.draladex.commuter.activity.AnnouncementActivity;
import com.draladex.commuter.activity.ChangePasswordActivity;
import com.draladex.commuter.activity.FavouritesActivity;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.activity.LanguageActivity;
import com.draladex.commuter.activity.RmtsBrtsActivity;
import com.draladex.commuter.activity.RmtsBrtsTicketBookingActivity;
import com.draladex.commuter.activity.TermsConditionActivity;
import com.draladex.commuter.activity.digital_pass.OneDayPassActivity;
import com.draladex.commuter.activity.emergency_category.EmergencyActivity;
import com.draladex.commuter.activity.grievance.SubmitFeedbackActivity;
import com.draladex.commuter.activity.view_ticket.ViewTicketActivity;
import com.draladex.commuter.api.bean.QuickSearchModel;

import app.util.SessionHelper;

public class HomeItemClickListener implements AdapterView.OnItemClickListener {

    public final HomeActivity activity;

    public HomeItemClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The tapped item is kept on the activity, so it can still be read there after this method
        // returns.
        activity.selectedSearchModel = (QuickSearchModel) parent.getItemAtPosition(position);
        int i = activity.selectedSearchModel.getId();

        if (i == 1) {

            // This only asks for the location permissions. The outcome arrives later in the
            // activity's permission result callback under request code 105.
            ActivityCompat.requestPermissions(activity, activity.locationPermissions, 105);


        } else if (i == 2) {

            activity.startActivity(new Intent(activity, RmtsBrtsActivity.class));

        } else if (i == 3) {

            activity.startActivity(new Intent(activity, RmtsBrtsTicketBookingActivity.class));

        } else if (i == 4) {

            // Viewing tickets needs a session, so a logged-out user is sent to the login screen
            // instead of the ticket list.
            if (!SessionHelper.isLoggedOut(activity)) {
                activity.startActivity(new Intent(activity, ViewTicketActivity.class));
            } else {
                activity.openLoginScreen();
            }
        } else if (i == 5) {

            // Placing the help line call is left to the activity.
            activity.dialHelpLine();

        } else if (i == 6) {

            activity.startActivity(new Intent(activity, FavouritesActivity.class));

        } else if (i == 7) {

            activity.startActivity(new Intent(activity, AboutUsActivity.class));

        } else if (i == 8) {

            activity.startActivity(new Intent(activity, AnnouncementActivity.class));

        } else if (i == 9) {

            activity.startActivity(new Intent(activity, EmergencyActivity.class));

        } else if (i == 10) {

            activity.startActivity(new Intent(activity, LanguageActivity.class));

        } else if (i == 11) {

            activity.startActivity(new Intent(activity, TermsConditionActivity.class));

        } else if (i == 12) {

            activity.startActivity(new Intent(activity, ChangePasswordActivity.class));

        } else if (i == 13) {

            // ACTION_VIEW with a document URI lets whichever installed app handles it open the
            // fare PDF. If no app can handle it, startActivity throws ActivityNotFoundException.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobileapibeta.example/Uploads/FareStructure/BRTS%20Fare.pdf"));
            activity.startActivity(browserIntent);

        } else if (i == 14) {

            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobileapibeta.example/Uploads/FareStructure/CITY%20Fare.pdf"));
            activity.startActivity(browserIntent);

        } else if (i == 15) {

            // Feedback submission, like tickets and the day pass below, needs the user to be
            // logged in.
            if (!SessionHelper.isLoggedOut(activity)) {
                activity.startActivity(new Intent(activity, SubmitFeedbackActivity.class));
            } else {
                activity.openLoginScreen();
            }

        } else if (i == 16) {

            if (!SessionHelper.isLoggedOut(activity)) {
                activity.startActivity(new Intent(activity, OneDayPassActivity.class));
            } else {
                activity.openLoginScreen();
            }
        }
    }
}
