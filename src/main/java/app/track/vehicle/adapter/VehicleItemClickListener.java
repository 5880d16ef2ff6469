/*
 * Click handler for one vehicle row. It finds the holder's current position in the adapter's
 * filtered list and opens TrackByVehicleNoDetailsActivity with that vehicle's id.
 */
package app.track.vehicle.adapter;

import android.content.Intent;
import android.view.View;

import com.draladex.commuter.activity.track_bus_by_vehicle_number.TrackByVehicleNoDetailsActivity;
import com.draladex.commuter.api.bean.VehicleNumberInfo;

public class VehicleItemClickListener implements View.OnClickListener {

    public final VehicleNumberAdapter.VehicleViewHolder holder;
    public final VehicleNumberAdapter adapter;

    public VehicleItemClickListener(VehicleNumberAdapter adapter, VehicleNumberAdapter.VehicleViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        VehicleNumberAdapter.VehicleItemListener listener = adapter.listener;
        int position = holder.getAdapterPosition();
        // getAdapterPosition gives -1 (NO_POSITION) when the holder is no longer bound, for
        // example during removal, so the click is dropped.
        if (position < 0) {
            return;
        }
        // Indexing filteredVehicles matches the rows on screen, since the adapter binds from that
        // list.
        VehicleNumberInfo ad = adapter.filteredVehicles.get(position);
        if (ad != null) {
            // Open the details screen of the clicked vehicle
            Intent intent = new Intent(view.getContext(), TrackByVehicleNoDetailsActivity.class);
            intent.putExtra("vehicleDetails", ad.getVehicleid());
            view.getContext().startActivity(intent);
        }
    }
}
