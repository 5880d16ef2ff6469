package app.adapter;

import android.view.View;

/**
 * Marks the tapped route as the one chosen (the radio buttons follow selectedPosition) and tells
 * the adapter's listener its position.
 */
public class RouteSelectItemClickListener implements View.OnClickListener {
    public final RouteListAdapter2 adapter;
    public final RouteListAdapter2.RouteViewHolder holder;

    public RouteSelectItemClickListener(RouteListAdapter2 adapter, RouteListAdapter2.RouteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        adapter.listener.onRouteSelected(position);
    }
}
