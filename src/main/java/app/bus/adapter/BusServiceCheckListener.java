/*
 * Keeps a row's checkbox in step with its model and with the selectedServices collection of the
 * activity held by the adapter's listener. On each toggle it looks up the row's current position
 * and stores the new state on that ServiceListModel. It then adds the model to that collection
 * when checked and removes it when unchecked.
 */
package app.bus.adapter;

import android.widget.CompoundButton;

import app.route.between.stations.ServiceTypeListCallback;

import com.draladex.commuter.api.bean.ServiceListModel;

public class BusServiceCheckListener implements
        CompoundButton.OnCheckedChangeListener {
    public final BusServiceAdapter adapter;
    public final BusServiceAdapter.BusServiceViewHolder holder;

    public BusServiceCheckListener(BusServiceAdapter adapter, BusServiceAdapter.BusServiceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // holder.getAdapterPosition() is the adapter position of the toggled row
        if (b) {
            adapter.services.get(holder.getAdapterPosition()).setChecked(b);
            ServiceListModel model = adapter.services.get(holder.getAdapterPosition());
            // A listener of any other type makes this cast throw ClassCastException on the first
            // tick.
            ServiceTypeListCallback callback = (ServiceTypeListCallback) adapter.listener;
            if (model != null) {
                callback.activity.selectedServices.add(model);
            }
        } else {
            // Removal passes the same model object that was added when the box was ticked.
            adapter.services.get(holder.getAdapterPosition()).setChecked(b);
            ServiceListModel model = adapter.services.get(holder.getAdapterPosition());
            ((ServiceTypeListCallback) adapter.listener).activity.selectedServices.remove(model);
        }
    }
}
