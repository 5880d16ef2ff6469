/*
 * Shows alerts in a RecyclerView, one notification_list_raw row per alert. onCreateViewHolder
 * inflates a row, and AlertViewHolder looks up its three text views once. onBindViewHolder then
 * fills the sent time, title and text from the alert at that position. The list is kept by
 * reference, so the item count follows the caller's list.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.api.bean.AlertsList;

import app.util.AppUtils;

import java.util.List;

public class AlertsAdapter extends RecyclerView.Adapter<AlertsAdapter.AlertViewHolder> {
  public List<AlertsList> alerts;

  public AlertsAdapter(List<AlertsList> alerts) {
    this.alerts = alerts;
  }

  @Override
  public int getItemCount() {
    return alerts.size();
  }

  @Override
  public void onBindViewHolder(AlertViewHolder holder, int position) {
    AlertsList alert = alerts.get(position);
    // All three views are set on every bind, so a recycled row never keeps text from the alert it
    // showed before. Each value goes through AppUtils.emptyToNA before display.
    holder.sentTimeView
        .setText(AppUtils.emptyToNA(alert.getSenton()));
    holder.titleView.setText(AppUtils.emptyToNA(alert.getAlarttitle()));
    holder.detailsView.setText(AppUtils.emptyToNA(alert.getAlerttext()));
  }

  @Override
  public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.notification_list_raw, parent, false);
    return new AlertViewHolder(view);
  }

  public class AlertViewHolder extends RecyclerView.ViewHolder {
    public TextView sentTimeView;
    public TextView titleView;
    public TextView detailsView;

    public AlertViewHolder(View view) {
      super(view);
      sentTimeView = view.findViewById(R.id.tv_AlertsAdapter_AlertTime);
      titleView = view.findViewById(R.id.tv_AlertsAdapter_AlertTitle);
      detailsView = view.findViewById(R.id.tv_AlertsAdapter_AlertDetails);
    }
  }
}
