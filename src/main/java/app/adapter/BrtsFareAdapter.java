package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.api.bean.BRTSStopsModal;

import java.util.ArrayList;

import app.util.AppUtils;

/**
 * Holds fare and distance details for each stop.
 */
public class BrtsFareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Shown in the order given, with no filtering.
   */
  public ArrayList<BRTSStopsModal.BRTSStops> stops;

  /**
   * Creates the adapter with the given stops.
   *
   * @param context the context to get resource.
   * @param stops the list of stops.
   * @param listener the listener given by the caller; not used.
   */
  public BrtsFareAdapter(
      final Context context, final ArrayList<BRTSStopsModal.BRTSStops> stops, final BrtsStopListener listener) {
    this.stops = stops;

  }

  @Override
  public int getItemCount() {
    return this.stops.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    BrtsViewHolder fareViewHolder = (BrtsViewHolder)holder;

    fareViewHolder.stopsName.setText(AppUtils.emptyToZero(this.stops.get(position).getStrStationName()));
    // Units are appended as plain text. For example, a fare of 25 shows as "25 Rs".
    fareViewHolder.fareText.setText("" + this.stops.get(position).getFare() + " Rs");
    fareViewHolder.distanceText.setText("" + this.stops.get(position).getKM() + " KM");

    // The whole stop-name row is the toggle target. The expanded state lives only in this row's
    // views, not with the stop.
    fareViewHolder.stopNameButton.setOnClickListener(new ToggleClickListener(this, fareViewHolder));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_brts_route_fare_details, parent, false);
    return new BrtsViewHolder(v);
  }

  /**
   * View holder class to manage all views of fare details.
   */
  public class BrtsViewHolder extends RecyclerView.ViewHolder {

    public TextView stopsName;

    public TextView fareText;

    public TextView distanceText;

    public ImageView downArrow;

    public LinearLayout stopNameButton;

    public LinearLayout fareDetailsLayout;

    public BrtsViewHolder(final View itemView) {
      super(itemView);

      // Starts with whatever visibility the layout gives the fare details, which the toggle then
      // flips.
      fareDetailsLayout = itemView.findViewById(R.id.ll_BrtsRouteFareDetailsAdapter_FareDetails);
      stopNameButton = itemView.findViewById(R.id.ll_BrtsRouteFareDetailsAdapter_StopNameBtn);
      stopsName = itemView.findViewById(R.id.tv_BrtsRouteFareDetailsAdapter_StopsName);
      fareText = itemView.findViewById(R.id.tv_BrtsRouteFareDetailsAdapter_Fare);
      distanceText = itemView.findViewById(R.id.tv_BrtsRouteFareDetailsAdapter_Distance);
      downArrow = itemView.findViewById(R.id.iv_BrtsRouteFareDetailsAdapter_DownArraw);

    }
  }

  /**
   * Listener interface passed to this adapter.
   */
  public interface BrtsStopListener {

  }
}
