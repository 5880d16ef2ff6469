/*
 * Shows a single-choice list of routes in a RecyclerView, each row with a radio button, a route
 * label and its pickup schedule time. selectedPosition records the chosen row, and binding checks
 * the radio button only on the row whose position matches it. Row taps are handled by a
 * RouteSelectItemClickListener built with this adapter and the row holder.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.api.bean.RouteListModal;

import app.util.AppUtils;

import common.helper.ViewUtils;

import java.util.ArrayList;

public class RouteListAdapter2 extends RecyclerView.Adapter {

    public ArrayList<RouteListModal.RouteList> routes;
    public RouteSelectListener listener;
    /**
     * A value of -1 matches no position, so every radio button starts unchecked.
     */
    public int selectedPosition = -1;
    public Context context;

    public RouteListAdapter2(Context context, ArrayList<RouteListModal.RouteList> routes, RouteSelectListener listener) {
        this.context = context;
        this.routes = routes;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RouteViewHolder holder = (RouteViewHolder) viewHolder;
        String type = "";
        int serviceType = routes.get(position).getIntServiceTypeID();
        // Service type 1 uses the nonac string and type 2 the ac string; any other id leaves the
        // type as an empty string.
        if(serviceType == 1) {
            type = context.getResources().getString(R.string.nonac);
        } else if(serviceType == 2) {
            type = context.getResources().getString(R.string.ac);
        }
        // The label joins the route number, route name and type with " - ", and the name and type
        // first pass through AppUtils.emptyToZero. For example, route 12 with service type 2 reads
        // "12", the name and the ac text, joined in that order.
        holder.routeName.setText(routes.get(position).getRouteNo() + " - " + AppUtils.emptyToZero(routes.get(position).getRouteName()) + " - " + AppUtils.emptyToZero(type));
        holder.scheduleTime.setText(AppUtils.emptyToZero(routes.get(position).getPickupLocationschTime()));
        // The checked state is set on every bind because recycled holders keep the state of the
        // row they showed before.
        holder.radioButton.setChecked(selectedPosition == position);
        holder.routeLayout.setOnClickListener(new RouteSelectItemClickListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflate(viewGroup, R.layout.row_route_list, viewGroup, false);
        return new RouteViewHolder(view);
    }

    public interface RouteSelectListener {
        void onRouteSelected(int position);
    }

    public class RouteViewHolder extends RecyclerView.ViewHolder {

        public RadioButton radioButton;
        public TextView routeName;
        public TextView scheduleTime;
        public ConstraintLayout routeLayout;

        public RouteViewHolder(View view) {
            super(view);
            routeLayout = view.findViewById(R.id.cl_RouteListAdapter_RouteLayout);
            radioButton = view.findViewById(R.id.rb_RouteListAdapter_RadioBtn);
            routeName = view.findViewById(R.id.tv_RouteListAdapter_RouteName);
            scheduleTime = view.findViewById(R.id.tv_RouteListAdapter_ScheduleTime);
        }
    }

}
