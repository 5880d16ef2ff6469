/*
 * Keeps the saved favourite trip in step with the payment screen's favourite checkbox. Checking
 * the box with valid from and to stations builds an RMTS favourite record, which is inserted only
 * when the repository holds no matching one. Any other change unchecks the box and, when the
 * stations are valid, deletes the favourites for that station pair. A success, a duplicate or a
 * removal is reported with a toast.
 */
package app.listeners;

import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.draladex.R;
import com.draladex.commuter.activity.RMTSPaymentActivity;
import com.draladex.commuter.api.bean.FavouriteMaster;

import app.data.dao.FavouriteRepository;
import common.helper.ViewUtils;
import app.util.SessionHelper;

public class FavouriteCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RMTSPaymentActivity activity;
    
    public FavouriteCheckListener(final RMTSPaymentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked && RMTSPaymentActivity.validateStations(this.activity)) {
            if (this.activity.fromStation != null && this.activity.toStation != null) {
                final String userId = SessionHelper.getEncryptedPrefs(this.activity).getString("DEVICE_ID", "0");
                final FavouriteMaster favouriteMaster = ViewUtils.createFavourite("RMTS");
                ViewUtils.fillFavourite(userId, favouriteMaster, 4);
                // Station IDs are parsed with Integer.valueOf, so a non-numeric ID throws
                // NumberFormatException here.
                favouriteMaster.setFromLocationId(Integer.valueOf(this.activity.fromStation.getStationID()));
                favouriteMaster.setToLocationId(Integer.valueOf(this.activity.toStation.getStationID()));
                favouriteMaster.setFromLocationName(this.activity.fromStation.getStationName());
                favouriteMaster.setToLocationName(this.activity.toStation.getStationName());
                // One millisecond timestamp is used for both the created and modified fields, so a
                // new record starts with equal values.
                final String currentTime = String.valueOf(System.currentTimeMillis());
                favouriteMaster.setCreatedon(currentTime);
                favouriteMaster.setModifiedon(currentTime);

                FavouriteRepository.getInstance(this.activity);
                final FavouriteRepository db = FavouriteRepository.RepositoryHolder.instance;
                final int count = db.countFavourites(favouriteMaster);
                // A matching favourite is never inserted twice. The exists toast shows only when
                // fromSource is empty.
                if (count > 0) {
                    if (TextUtils.isEmpty(this.activity.fromSource)) {
                        Toast.makeText(this.activity, this.activity.getString(R.string.fav_trip_exists_msg), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    FavouriteRepository.getInstance(this.activity);
                    // Only a positive insert result triggers the success toast; zero or a negative
                    // result shows nothing.
                    final long insertResult = db.insertFavourite(favouriteMaster);
                    if (insertResult > 0L) {
                        Toast.makeText(this.activity, this.activity.getString(R.string.fav_trip_success_msg), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            // If the box was checked but the stations failed validation, this call changes its
            // state and Android calls this method again with isChecked false, which runs the
            // delete path.
            this.activity.favouriteCheckBox.setChecked(false);
            if (RMTSPaymentActivity.validateStations(this.activity)) {
                if (this.activity.fromStation != null && this.activity.toStation != null) {
                    FavouriteRepository.getInstance(this.activity);
                    // Deletion matches on the station ID values as they are, while the insert path
                    // parses them to integers.
                    final int deleteCount = FavouriteRepository.RepositoryHolder.instance.deleteByFromToLocation(this.activity.fromStation.getStationID(), this.activity.toStation.getStationID());
                    if (deleteCount > 0) {
                        Toast.makeText(this.activity, this.activity.getString(R.string.trip_remove_msg), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
