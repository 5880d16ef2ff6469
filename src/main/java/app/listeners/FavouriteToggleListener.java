/*
 * Saves or removes the current from/to station pair as a favourite when PaymentActivity's
 * favourite checkbox changes. Checking the box with both stations set builds a FavouriteMaster,
 * counts matching rows in FavouriteRepository and inserts one only if the count is zero. Every
 * other change unchecks the box and deletes rows for that station pair. Each repository use calls
 * getInstance before it reads the static RepositoryHolder.instance field.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.draladex.R;
import com.draladex.commuter.activity.PaymentActivity;
import com.draladex.commuter.api.bean.FavouriteMaster;

import app.data.dao.FavouriteRepository;
import app.util.SessionHelper;
import common.helper.ViewUtils;

public class FavouriteToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final PaymentActivity activity;

    public FavouriteToggleListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // If hasBothStations is false, even a check goes to the else branch and is undone there.
        if (isChecked && PaymentActivity.hasBothStations(activity)) {

            if (activity.fromStation != null && activity.toStation != null) {
                SharedPreferences spAppSetting = SessionHelper.getEncryptedPrefs(activity);
                // DEVICE_ID falls back to "0" when the encrypted preferences hold none.
                String deviceId = spAppSetting.getString("DEVICE_ID", "0");
                FavouriteMaster favouriteMaster = ViewUtils.createFavourite("BRTS");
                ViewUtils.fillFavourite(deviceId, favouriteMaster, 4);
                // Set route details
                favouriteMaster.setFromLocationId(Integer.valueOf(activity.fromStation.getStationID()));
                favouriteMaster.setToLocationId(Integer.valueOf(activity.toStation.getStationID()));
                favouriteMaster.setFromLocationName(activity.fromStation.getStationName());
                favouriteMaster.setToLocationName(activity.toStation.getStationName());
                // Set timestamps
                String createdon = String.valueOf(System.currentTimeMillis());
                favouriteMaster.setCreatedon(createdon);
                favouriteMaster.setModifiedon(createdon);

                FavouriteRepository.getInstance(activity);
                FavouriteRepository favouriteRepositoryObj = FavouriteRepository.RepositoryHolder.instance;
                // A count above zero means a matching favourite is already stored, so no duplicate
                // is inserted.
                int countRoutes = favouriteRepositoryObj.countFavourites(favouriteMaster);

                if (countRoutes > 0) {
                    // The "already exists" toast is held back when favouriteKey holds text.
                    if (TextUtils.isEmpty(activity.favouriteKey)) {
                        Toast.makeText(activity, activity.getString(R.string.fav_trip_exists_msg), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    FavouriteRepository.getInstance(activity);
                    long insertRowId = favouriteRepositoryObj.insertFavourite(favouriteMaster);
                    // The success toast needs a row id above zero, so an insert that fails shows
                    // nothing.
                    if (insertRowId > 0) {
                        Toast.makeText(activity, activity.getString(R.string.fav_trip_success_msg), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        } else {
            // setChecked only reports a real state change. From the checked-but-no-stations path
            // it fires this method once more with false, and that second pass sets false again,
            // which reports nothing, so the calls stop there.
            activity.favouriteCheckBox.setChecked(false);

            if (PaymentActivity.hasBothStations(activity) && (activity.fromStation != null && activity.toStation != null)) {
                FavouriteRepository.getInstance(activity);
                // Deletion is keyed on the raw station IDs, not on the FavouriteMaster fields
                // built in the other branch.
                int deletedRows = FavouriteRepository.RepositoryHolder.instance.deleteByFromToLocation(activity.fromStation.getStationID(), activity.toStation.getStationID());
                if (deletedRows > 0) {
                    Toast.makeText(activity, activity.getString(R.string.trip_remove_msg), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
