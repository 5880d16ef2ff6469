/*
 * Supplies rows for a periodic pass list, each inflated from the periodic pass row layout. The row
 * count is fixed and binding sets no data, so every row shows the layout's own content.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;

public class PeriodicPassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public PeriodicPassAdapter(final Context context) {
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    PassViewHolder passViewHolder = (PassViewHolder)holder;

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_periodic_pass_list, parent, false);
    return new PassViewHolder(v);
  }

  @Override
  public int getItemCount() {
    // The count does not depend on any data, so the list always shows ten rows.
    return 10;
  }

  public class PassViewHolder extends RecyclerView.ViewHolder {

    public TextView fromLocation;

    public PassViewHolder(View view) {
      super(view);

      fromLocation = view.findViewById(R.id.textFromLoc);

    }
  }
}
