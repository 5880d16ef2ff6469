/*
 * Shows vehicles in a RecyclerView and narrows them by a search query. The adapter keeps a full
 * list and a filtered list, and rows, item count and clicks all read the filtered one.
 * VehicleNumberFilter matches the query against each bus number without regard to case.
 * publishResults then swaps in the new filtered list and redraws every row. Each bound row gets a
 * click listener that opens that vehicle's details, and its bus icon is picked from the service
 * type.
 */
package app.track.vehicle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.helper.ViewUtils;

import com.draladex.R;
import com.draladex.commuter.api.bean.VehicleNumberInfo;

import java.util.ArrayList;

public class VehicleNumberAdapter extends RecyclerView.Adapter<VehicleNumberAdapter.VehicleViewHolder> implements Filterable {
    /**
     * Source for every filter run; the adapter itself never changes this list.
     */
    public ArrayList<VehicleNumberInfo> allVehicles;
    /**
     * Starts as the same list object as allVehicles; after the first published filter it is a
     * separate list.
     */
    public ArrayList<VehicleNumberInfo> filteredVehicles;
    public VehicleNumberFilter filter = new VehicleNumberFilter();
    public final VehicleItemListener listener;

    public VehicleNumberAdapter(Context context, ArrayList<VehicleNumberInfo> allVehicles, VehicleItemListener vehicleItemListener) {
        // Both fields point at the caller's list, so until a filter is published, changes the
        // caller makes to that list are seen by the adapter.
        this.allVehicles = allVehicles;
        this.filteredVehicles = allVehicles;
        this.listener = vehicleItemListener;
    }

    public class VehicleViewHolder extends RecyclerView.ViewHolder {
        public TextView vehicleNumber, vehicleName, serviceType,serviceStatus;
        public LinearLayout mainLayout;
        public ImageView busImage;

        public VehicleViewHolder(View itemView) {
            super(itemView);
            vehicleNumber = itemView.findViewById(R.id.vehicleNumberText);
            vehicleName = itemView.findViewById(R.id.vehicleNameList);
            serviceType = itemView.findViewById(R.id.serviceType);
            serviceStatus = itemView.findViewById(R.id.serviceStatus);
            mainLayout = itemView.findViewById(R.id.ll_mainlayout);
            busImage = itemView.findViewById(R.id.img_bus);
        }
    }

    public interface VehicleItemListener{ }

    @Override
    public VehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.trackby_vehicle_number_list, parent,false);
        return new VehicleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VehicleViewHolder holder, int position) {
        VehicleNumberInfo ad = filteredVehicles.get(position);
        holder.vehicleNumber.setText(ad.getBusNo());
        holder.vehicleName.setText(ad.getBusNo());
        holder.serviceType.setText(ad.getBusServiceType());

        // Set OnClickListener
        holder.mainLayout.setOnClickListener(new VehicleItemClickListener(this, holder));

        // The icon is only set when a running status is present. Otherwise the image is cleared.
        if (ad.getBusRunningStatus() != null) {
            // Service types must match exactly, ignoring only case: Garuda (A.C) and garuda (a.c)
            // both get ic_bus_garuda_ac. Any other type gets the same icon as the first case.
            if (ad.getBusServiceType().equalsIgnoreCase("Amaravathi (A.C)")) {
                holder.busImage.setImageResource(R.drawable.ic_bus_icon_amravati);
            } else if (ad.getBusServiceType().equalsIgnoreCase("Super Luxury")) {
                holder.busImage.setImageResource(R.drawable.ic_bus_icon_superluxery);
            } else if (ad.getBusServiceType().equalsIgnoreCase("Indra (A.C)")) {
                holder.busImage.setImageResource(R.drawable.ic_bus_icon_indra);
            } else if (ad.getBusServiceType().equalsIgnoreCase("Garuda (A.C)")) {
                holder.busImage.setImageResource(R.drawable.ic_bus_garuda_ac);
            } else if (ad.getBusServiceType().equalsIgnoreCase("Garuda Plus (A.C)")) {
                holder.busImage.setImageResource(R.drawable.ic_bus_icon_garuda);
            } else {
                holder.busImage.setImageResource(R.drawable.ic_bus_icon_amravati);
            }
        } else {
            // Rows are recycled, so clearing the image stops a previous vehicle's icon from
            // showing here.
            holder.busImage.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return filteredVehicles.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the main thread, so
     * only publishResults touches adapter state.
     */
    public class VehicleNumberFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // An empty query matches every vehicle, since every string contains the empty string;
            // query 29z matches bus number AP29Z1234.
            String query = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            ArrayList<VehicleNumberInfo> filteredList = new ArrayList<>();

            for (VehicleNumberInfo vehicle : allVehicles) {
                if (vehicle.getBusNo().toLowerCase().contains(query)) {
                    filteredList.add(vehicle);
                }
            }

            // Building a new list on each run keeps allVehicles untouched, so widening the query
            // later brings vehicles back.
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            filteredVehicles = (ArrayList<VehicleNumberInfo>) results.values;
            notifyDataSetChanged();
        }
    }
}
