package app.track.vehicle.adapter;

import android.content.Intent;
import android.view.View;

import com.draladex.commuter.activity.track_bus_by_vehicle_number.TrackByVehicleNoDetailsActivity;
import com.draladex.commuter.activity.track_bus_by_vehicle_number.TrackByVehicleNumber;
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
        // Indexes filteredVehicles, the same list onBindViewHolder reads, so the tap matches the
        // row as shown after filtering.
        VehicleNumberInfo ad = adapter.filteredVehicles.get(holder.getAdapterPosition());
        // Assumes the adapter's listener is always a TrackByVehicleNumber.VehicleListener. Its
        // this$0 is the activity that starts the details screen.
        TrackByVehicleNumber.VehicleListener vehicleListener = (TrackByVehicleNumber.VehicleListener) listener;
        if (ad != null) {
            // Open the details screen of the clicked vehicle
            Intent intent = new Intent(vehicleListener.this$0, TrackByVehicleNoDetailsActivity.class);
            // Only the vehicle id is passed, under the key "vehicleDetails". The details screen
            // must read it with the same key.
            intent.putExtra("vehicleDetails", ad.getVehicleid());
            vehicleListener.this$0.startActivity(intent);
        }
    }
}
