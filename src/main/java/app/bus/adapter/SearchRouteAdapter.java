/*
 * Shows route search results in one row layout for two kinds of data, chosen by searchType. A
 * searchType of "1" means station-to-station results (SearchRouteBetweenStationsModel), and any
 * other value means end-to-end results (LocationDataEndtoEnd). getItemCount, onBindViewHolder and
 * SearchRouteClickListener all branch on that same field, so the field and its list must be set
 * together, as the constructor and setData do. End-to-end rows can list their halts by inflating
 * one stop view per halt into stopLayout. A tap on any row goes through SearchRouteClickListener
 * to the listener's openSearchResult.
 */
package app.bus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;
import com.draladex.commuter.api.bean.LocationDataEndtoEnd;
import com.draladex.commuter.api.bean.ScheduleInGeneralHalt;
import com.draladex.commuter.api.bean.SearchRouteBetweenStationsModel;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import common.helper.ViewUtils;

/**
 * Adapter for displaying the Route List data as per the stations
 */

public class SearchRouteAdapter extends RecyclerView.Adapter {
    /**
     * Filled only for searchType "1", and null until such a list is supplied by the constructor or
     * setData.
     */
    public ArrayList<SearchRouteBetweenStationsModel> routes;
    /**
     * Used for any searchType other than "1", and null until such a list is supplied by the
     * constructor or setData.
     */
    public ArrayList<LocationDataEndtoEnd> endToEndRoutes;
    /**
     * Must be a SearchResultOpener, because SearchRouteClickListener casts it to that type.
     */
    public SearchRouteListener listener;
    /**
     * Compared with "1" through equals in every branch, so any value other than "1" selects
     * endToEndRoutes.
     */
    public String searchType = "";
    /**
     * Used to resolve the origin, destination and trip-status strings, while the other strings
     * come from the row's own context.
     */
    public Context context;

    /**
     * The list is cast unchecked. Its element type must match searchType, or a ClassCastException
     * appears later at the first element read in onBindViewHolder().
     */
    public SearchRouteAdapter(Context context, String searchType, ArrayList<?> routes,
                              SearchRouteListener listener) {
        this.context = context;
        // searchType must not be null here, because equals is called on it.
        if(searchType.equals("1"))
            this.routes = (ArrayList<SearchRouteBetweenStationsModel>) routes;
        else endToEndRoutes = (ArrayList<LocationDataEndtoEnd>) routes;
        this.listener = listener;
        this.searchType = searchType;
    }

    // item count
    @Override
    public int getItemCount() {
        // Returns the size of whichever list matches the current searchType, so that list must
        // have been supplied.
        if(searchType.equals("1"))
            return routes.size();
        else return endToEndRoutes.size();
    }

    // binds the row at the given position
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int listPosition) {
        SearchRouteViewHolder searchRoute_holder = (SearchRouteViewHolder) holder;
        if (searchType.equals("1")) {
            // Station-to-station rows show the depot line and hide the ETA panels and the stop
            // list.
            SearchRouteBetweenStationsModel routeName = routes.get(listPosition);

            // The route number, after AppUtils.emptyToZero, fills the placeholder in the route_no
            // resource.
            searchRoute_holder.routeNumber.setText(String.format(searchRoute_holder.itemView.getContext().getString(R.string.route_no), AppUtils.emptyToZero(routeName.getRouteNo())));
            searchRoute_holder.routeType.setText(routeName.getBusServiceType());

            searchRoute_holder.routeName.setText(AppUtils.emptyToZero(routeName.getRouteName()));

            searchRoute_holder.departAt.setText(AppUtils.emptyToZero(routeName.getDepartureAt()));
            searchRoute_holder.arriveAt.setText(AppUtils.emptyToZero(routeName.getArrivalAt()));

            searchRoute_holder.depotName.setText(String.format(searchRoute_holder.itemView.getContext().getString(R.string.depot_name), routeName.getDepotName()));
            // Visibility is set on every bind because an end-to-end bind of this recycled holder
            // hides the depot line.
            searchRoute_holder.depotName.setVisibility(View.VISIBLE);

            searchRoute_holder.etaOneLayout.setVisibility(View.GONE);
            searchRoute_holder.etaTwoLayout.setVisibility(View.GONE);

            searchRoute_holder.originDeparture.setText(String.format(this.context.getString(R.string.origin_departure), routeName.getFromstionName()));
            searchRoute_holder.destinationArrival.setText(String.format(this.context.getString(R.string.destination_arrival), routeName.getDestination()));

            searchRoute_holder.etaAtSource.setText(routes.get(listPosition).getEtaSourceStation());
            searchRoute_holder.etaAtDestination.setText(AppUtils.emptyToZero(routes.get(listPosition).getEtaDestinationStation()));
            // Each title is the eta label followed by the station name in parentheses.
            searchRoute_holder.etaSourceTitle.setText(searchRoute_holder.itemView.getContext().getString(R.string.eta)
                    + "(" + AppUtils.emptyToZero(routeName.getFromstionName()) + ")");
            searchRoute_holder.etaDestinationTitle.setText(searchRoute_holder.itemView.getContext().getString(R.string.eta)
                    + "(" + AppUtils.emptyToZero(routeName.getDestination()) + ")");
            // Hidden because a recycled holder may still hold stop views from an earlier
            // end-to-end bind.
            searchRoute_holder.stopLayout.setVisibility(View.GONE);

        } else {
            // End-to-end rows hide the depot line, and they take the route number and trip status
            // from the first halt.
            LocationDataEndtoEnd routeName = endToEndRoutes.get(listPosition);


            searchRoute_holder.etaOneLayout.setVisibility(View.GONE);
            searchRoute_holder.etaTwoLayout.setVisibility(View.GONE);
            searchRoute_holder.depotName.setVisibility(View.GONE);
            searchRoute_holder.routeType.setVisibility(View.VISIBLE);

            routeName.getHalt();
            List<ScheduleInGeneralHalt> duplicateStops = routeName.provideHaltList();

            // Removes stop views inflated by an earlier bind of this holder, so stops from a
            // previous route don't pile up in the recycled row.
            searchRoute_holder.stopLayout.removeAllViews();

            // The route name joins the two station names with " - ", for example "A - B".
            searchRoute_holder.routeName.setText(AppUtils.emptyToZero(endToEndRoutes.get(listPosition).getFromStationName())
                    + " - " + endToEndRoutes.get(listPosition).getToStationName());
            searchRoute_holder.departAt.setText(AppUtils.emptyToZero(endToEndRoutes.get(listPosition).getSourceTime()));
            searchRoute_holder.arriveAt.setText(AppUtils.emptyToZero(endToEndRoutes.get(listPosition).getDestinationTime()));

            searchRoute_holder.originDeparture.setText(String.format(this.context.getString(R.string.origin_departure), routeName.getFromStationName()));
            searchRoute_holder.destinationArrival.setText(String.format(this.context.getString(R.string.destination_arrival), routeName.getToStationName()));

            // An empty halt list leaves no route number, shows the scheduled label and hides the
            // stop list.
            if (!duplicateStops.isEmpty()) {

                searchRoute_holder.routeNumber.setText(String.format(searchRoute_holder.itemView.getContext().getString(R.string.route_no), AppUtils.emptyToZero(duplicateStops.get(0).getRouteNo())));
                String tripStatus = duplicateStops.get(0).getTripStatus();
                // Only a trip status of exactly "1" shows on_trip, while null or any other value
                // shows scheduled_label.
                searchRoute_holder.routeType.setText((tripStatus != null && tripStatus.equals("1")) ? context.getString(R.string.on_trip) : context.getString(R.string.scheduled_label));

                int selectedItemPosition = SearchRouteBetweenStationsActivity.selectedTab;

                // list every stop when the route has more than one
                if (duplicateStops.size() > 1) {
                    // With a single halt the list stays hidden, since the header already shows
                    // that halt's route number.
                    searchRoute_holder.stopLayout.setVisibility(View.VISIBLE);
                    for (int x = 0; x < duplicateStops.size(); x++) {

                        // attachToRoot is false, so stopLayout only supplies layout parameters and
                        // each view is attached by the addView call below.
                        View dynamicStopLayout = LayoutInflater.from(searchRoute_holder.itemView.getContext()).inflate(R.layout.merge_sc_stop_layout, searchRoute_holder.stopLayout, false);
                        TextView stopPosition = (TextView) dynamicStopLayout.findViewById(R.id.tv_sr_no_stop);
                        // Stops are numbered from 1, so three halts are labelled 1, 2 and 3, each
                        // followed by the stop string.
                        int k = x + 1;
                        stopPosition.setText(k + " " + dynamicStopLayout.getContext().getString(R.string.stop));

                        TextView stopRouteNo = (TextView) dynamicStopLayout.findViewById(R.id.tv_stop_route_no);
                        stopRouteNo.setText(String.format(dynamicStopLayout.getContext().getString(R.string.route_no), duplicateStops.get(x).getRouteNo()));

                        TextView routeName1 = (TextView) dynamicStopLayout.findViewById(R.id.tv_stop_route_name);
                        // Each stop line reads its from-station, a hyphen and then its halt
                        // station.
                        routeName1.setText(duplicateStops.get(x).getFromStationName()
                                + "-" + duplicateStops.get(x).getHaltStationName());

                        searchRoute_holder.stopLayout.addView(dynamicStopLayout);
                    }
                } else searchRoute_holder.stopLayout.setVisibility(View.GONE);
            } else {
                // Cleared so a recycled row does not keep the previous route number.
                searchRoute_holder.routeNumber.setText("");
                searchRoute_holder.routeType.setText(context.getString(R.string.scheduled_label));
                searchRoute_holder.stopLayout.setVisibility(View.GONE);
            }
        }
        // A new listener per bind holds this holder, and SearchRouteClickListener looks up the
        // clicked item by position at click time.
        searchRoute_holder.rowLayout.setOnClickListener(new SearchRouteClickListener(this, searchRoute_holder));
    }

    // inflates a new row
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.row_search_route_between_stations, parent, false);
        return new SearchRouteViewHolder(view);
    }

    /**
     * Looks up every view the row layout binds once per inflated row, so binds reuse these
     * references.
     */
    public class SearchRouteViewHolder extends RecyclerView.ViewHolder {
        public TextView routeNumber, routeType, routeName, departAt, arriveAt
                , etaAtSource, etaAtDestination, etaSourceTitle, etaDestinationTitle,
                originDeparture, destinationArrival, depotName;
        public LinearLayout rowLayout, etaOneLayout, etaTwoLayout, stopLayout;

        public SearchRouteViewHolder(View itemView) {
            super(itemView);
            routeNumber = itemView.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_routeNumber);
            routeType = itemView.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_RouteType);
            routeName = itemView.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_RouteName);

            departAt = itemView.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ScheduleDepartAt);
            arriveAt = itemView.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ScheduleArriveAt);

            etaAtSource = itemView.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ETA_At_Source);
            etaAtDestination = itemView.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ETA_At_Destination);

            etaSourceTitle = itemView.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ETAAtSource_Title);
            etaDestinationTitle = itemView.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ETAAtDest_Title);

            originDeparture = itemView.findViewById(R.id.tv_origin_departure);
            destinationArrival = itemView.findViewById(R.id.tv_destination_arrival);

            stopLayout = itemView.findViewById(R.id.ll_stop_layout);
            depotName = itemView.findViewById(R.id.tv_depot_name);

            rowLayout = itemView.findViewById(R.id.ll_SearchRouteBetweenStationsAdapter);
            etaOneLayout = itemView.findViewById(R.id.lnETAOne);
            etaTwoLayout = itemView.findViewById(R.id.lnETATwo);
        }
    }

    /**
     * Replaces the shown routes and search type, then refreshes the list.
     */
    public void setData(ArrayList<?> value, String type) {
        // Only the list matching type is replaced, and the other keeps its old value. The list and
        // searchType are both set before the refresh call, so getItemCount() and onBindViewHolder() read a matching pair.
        if (type.equals("1"))
            this.routes = (ArrayList<SearchRouteBetweenStationsModel>) value;
        else endToEndRoutes = (ArrayList<LocationDataEndtoEnd>) value;
        searchType = type;
        // notify that the data changed
        notifyDataSetChanged();
    }

    /**
     * Declares no methods, and SearchRouteClickListener casts the listener to SearchResultOpener
     * before calling it.
     */
    public interface SearchRouteListener {
    }

}
