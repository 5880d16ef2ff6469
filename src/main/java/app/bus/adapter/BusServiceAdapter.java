/*
 * Shows a list of ServiceListModel entries as checkbox rows, each labelled with the service type
 * name and ticked from the model's checked flag. Every bind attaches a new BusServiceCheckListener
 * for the row's holder. That listener writes each toggle back into the same services list and into
 * the selected set kept by the listener's activity. The adapter keeps the caller's list by
 * reference, so changes to it show up on the next bind.
 */
package app.bus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.api.bean.ServiceListModel;

import java.util.ArrayList;

import common.helper.ViewUtils;

/**
 * Adapter for displaying the bus services
 */

public class BusServiceAdapter extends RecyclerView.Adapter {
    /**
     * Read on every count and bind, and read and changed element by element by
     * BusServiceCheckListener through this field.
     */
    public ArrayList<ServiceListModel> services;
    /**
     * Must be a ServiceTypeListCallback, because BusServiceCheckListener casts it to that type to
     * reach the activity.
     */
    public BusServiceListener listener;

    public BusServiceAdapter(Context context, ArrayList<ServiceListModel> services,
                             BusServiceListener listener) {
        this.services = services;
        this.listener = listener;
    }

    // item count
    @Override
    public int getItemCount() {
        return services.size();
    }

    // binds the row at the given position
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int listPosition) {
        BusServiceViewHolder busService_holder = (BusServiceViewHolder) holder;

        busService_holder.serviceCheckBox.setText(services.get(listPosition).getServiceTypeName());

        if(services.get(listPosition).isChecked()) busService_holder.serviceCheckBox.setChecked(true);
        else busService_holder.serviceCheckBox.setChecked(false);

        // Attached after setChecked, so the state restored from the model is not reported through
        // this new listener.
        busService_holder.serviceCheckBox.setOnCheckedChangeListener(new BusServiceCheckListener(this, busService_holder));
    }

    // inflates a new row
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.row_bus_services, parent, false);
        return new BusServiceViewHolder(view);
    }

    public class BusServiceViewHolder extends RecyclerView.ViewHolder{
        public CheckBox serviceCheckBox;

        public BusServiceViewHolder(View itemView) {
            super(itemView);
            serviceCheckBox = (CheckBox) itemView.findViewById(R.id.cb_BusServicesListAdapter_BusServiceName);
        }
    }

    public interface BusServiceListener{
    }
}
