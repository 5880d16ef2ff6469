/*
 * Lists one-day pass purchases in a RecyclerView, one row_one_day_pass_list row per pass. The
 * holder caches the row's views. onBindViewHolder writes the pass's reference number, validity
 * dates, service name and amount, then attaches a OneDayPassClickListener that holds this adapter
 * and the holder. The callback given to the constructor is kept only so that listener can read it
 * when a row is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.api.bean.OneDayPassHistory;

import app.util.AppUtils;

import java.util.ArrayList;

public class OneDayPassAdapter
    extends RecyclerView.Adapter<OneDayPassAdapter.OneDayPassHolder> {
  // Fields

  public ArrayList<OneDayPassHistory.OneDayPass> passes;
  /**
   * Typed only as the empty OneDayPassCallback interface; OneDayPassClickListener casts it to
   * HistoryItemClickListener when a row is tapped.
   */
  public OneDayPassCallback callback;

  // Constructors

  public OneDayPassAdapter(
      Context context,
      ArrayList<OneDayPassHistory.OneDayPass> passes,
      OneDayPassCallback callback) {
    this.passes = passes;
    this.callback = callback;
  }

  // Inherited Methods

  @Override
  public OneDayPassHolder onCreateViewHolder(ViewGroup parent, int type) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_one_day_pass_list, parent, false);
    return new OneDayPassHolder(view);
  }

  @Override
  public void onBindViewHolder(OneDayPassHolder holder, int position) {
    holder.refNoView.setText(
        AppUtils.emptyToNA(passes.get(position).getTransactionReferenceNo()));

    holder.validFromView.setText(
        AppUtils.emptyToNA(passes.get(position).getFromDate()));

    holder.validUpToView.setText(
        AppUtils.emptyToNA(passes.get(position).getToDate()));

    holder.serviceTypeView.setText(
        AppUtils.emptyToNA(passes.get(position).getServiceName()));

    // A zero amount is shown as "0"; any other value is shown as StringBuilder.append renders it.
    holder.amountView.setText(
        passes.get(position).getAmount() == 0d
            ? "0"
            : (new StringBuilder("")).append(passes.get(position).getAmount()).toString());

    // A new listener replaces the previous one on each bind. The listener looks the pass up by the
    // holder's position at click time, so a recycled row opens the pass it currently shows.
    holder.rowLayout.setOnClickListener(
        new OneDayPassClickListener(this, holder));
  }

  @Override
  public int getItemCount() {
    return passes.size();
  }

  // Holder Class

  public class OneDayPassHolder extends RecyclerView.ViewHolder {
    public TextView refNoView;
    public TextView validFromView;
    public TextView validUpToView;
    public TextView serviceTypeView;
    public TextView amountView;
    /**
     * The whole row is the click target for opening the pass.
     */
    public ConstraintLayout rowLayout;


    public OneDayPassHolder(View view) {
      super(view);

      refNoView = view.findViewById(
          R.id.tv_tv_PeriodicPassListAdapter_RefNo);
      amountView = view.findViewById(
          R.id.tv_tv_PeriodicPassListAdapter_PassAmount);
      serviceTypeView = view.findViewById(
          R.id.tv_tv_PeriodicPassListAdapter_ServiceType);
      validFromView = view.findViewById(
          R.id.tv_tv_PeriodicPassListAdapter_ValidFrom);
      validUpToView = view.findViewById(
          R.id.tv_tv_PeriodicPassListAdapter_ValidUpTo);
      rowLayout = view.findViewById(
          R.id.cl_FavouriteRouteAdapter_RouteRow);
    }
  }


  // Interface Classes

  public interface OneDayPassCallback {
  }
}
