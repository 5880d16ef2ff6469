/*
 * Reacts to the contact type chosen in the RTC contacts radio group. Each known button sets the
 * activity's depotId, reloads the contacts, shows the matching label and closes the depot dialog.
 * depotId is always assigned before loadContacts is called.
 */
package app.listeners.about;

import android.widget.RadioGroup;

import com.draladex.R;
import com.draladex.commuter.activity.about_apsrtc.RTCContactsActivity;

public class RtcContactTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final RTCContactsActivity activity;

    public RtcContactTypeListener(RTCContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Case labels on resource IDs need compile-time constants, which R fields are in an app
        // module but not in a library module. An unlisted ID, such as -1 when the group's check is
        // cleared, matches no case and changes nothing.
        switch (i) {
            case R.id.rb_RTCContact_ed:
                // The IDs do not follow the order of the cases: ed is 1, region manager 2, dyctm
                // 3, depot manager 4, all 5 and dycme 6.
                activity.depotId = "1";
                activity.loadContacts();
                activity.contactNameText.setText(activity.getString(R.string.ed));
                activity.depotDialog.dismiss();
                break;

            case R.id.rb_RTCContact_dyctm:
                activity.depotId = "3";
                activity.loadContacts();
                activity.contactNameText.setText(activity.getString(R.string.dyctm));
                activity.depotDialog.dismiss();
                break;

            case R.id.rb_RTCContact_regionManager:
                activity.depotId = "2";
                activity.loadContacts();
                activity.contactNameText.setText(activity.getString(R.string.region_manager));
                activity.depotDialog.dismiss();
                break;

            case R.id.rb_RTCContact_depotManager:
                activity.depotId = "4";
                activity.loadContacts();
                activity.contactNameText.setText(activity.getString(R.string.depot_manager));
                activity.depotDialog.dismiss();
                break;

            case R.id.rb_RTCContact_dycme:
                activity.depotId = "6";
                activity.loadContacts();
                activity.contactNameText.setText(activity.getString(R.string.dycme));
                activity.depotDialog.dismiss();
                break;

            case R.id.rb_RTCContact_all:
                activity.depotId = "5";
                activity.loadContacts();
                activity.contactNameText.setText(activity.getString(R.string.all));
                activity.depotDialog.dismiss();
                break;
        }
    }
}
