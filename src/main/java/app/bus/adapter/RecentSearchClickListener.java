/*
 * Handles a tap on a recent search row by replaying that search. It saves the from and to station
 * names in encrypted preferences and opens SearchRouteBetweenStationsActivity with the stored
 * stations, service id and coordinates. It then clears the search form on the
 * BusBetweenTwoLocationActivity reached through the adapter's listener, cast to
 * RecentSearchItemCallback. An empty list, or a null entry at the row's position, makes the tap do
 * nothing.
 */
package app.bus.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.draladex.R;
import com.draladex.commuter.activity.bus_between_two_location.BusBetweenTwoLocationActivity;
import com.draladex.commuter.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;
import com.draladex.commuter.api.bean.RecentSearchBetweenStations;

import app.route.between.stations.RecentSearchItemCallback;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;

public class RecentSearchClickListener implements View.OnClickListener {

    public final RecentSearchAdapter adapter;
    public final RecentSearchAdapter.RecentSearchViewHolder holder;

    public RecentSearchClickListener(RecentSearchAdapter adapter, RecentSearchAdapter.RecentSearchViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // An empty list ends the click with no effect.
        if (!adapter.recentSearches.isEmpty()) {
            RecentSearchBetweenStations stations = adapter.recentSearches.get(holder.getAdapterPosition());
            RecentSearchItemCallback callback = (RecentSearchItemCallback) adapter.listener;
            if (stations != null) {
                // store the chosen station names
                EncryptedPreferences preferences = SessionHelper.getEncryptedPrefs(callback.activity);
                // Both the key and the value go through preferences.encrypt, so a reader has to
                // look up the encrypted form of the key.
                SharedPreferences.Editor editor = preferences.preferences.edit();
                String fromStationName = stations.getFromStationName();
                editor.putString(preferences.encrypt("STATIONNAME"), preferences.encrypt(fromStationName));
                // commit writes synchronously, and it runs once per name, so the two names are
                // saved in two separate commits.
                editor.commit();
                String toStationName = stations.getToStationName();
                editor.putString(preferences.encrypt("TOSTATIONNAME"), preferences.encrypt(toStationName));
                editor.commit();
                Intent intent = new Intent(callback.activity, SearchRouteBetweenStationsActivity.class);
                intent.putExtra("fromStationName", stations.getFromStationName());
                // The target screen receives both station ids as String extras, not numbers.
                intent.putExtra("fromStationId", String.valueOf(stations.getFromStationID()));
                intent.putExtra("toStationName", stations.getToStationName());
                intent.putExtra("toStationId", String.valueOf(stations.getToStationID()));
                // A null service type id is sent as an empty string, so the extra is always
                // present.
                intent.putExtra("serviceId", stations.getServicetypeId() == null ? "" : stations.getServicetypeId());
                // LatLng is Parcelable, so the coordinates travel as a single extra.
                intent.putExtra("from_location_coordinates",
                        new LatLng(stations.getLatitude(), stations.getLongitude()));
                callback.activity.startActivity(intent);
                // reset the search form
                BusBetweenTwoLocationActivity activity = callback.activity;
                activity.fromStationText.setText("");
                activity.toStationText.setText("");
                activity.selectedServices.clear();
                activity.serviceIds = "";
                activity.serviceNamesText.setText("");
                activity.filterServiceText.setText(activity.getString(R.string.filter_service_types));
            }
        }
    }
}
