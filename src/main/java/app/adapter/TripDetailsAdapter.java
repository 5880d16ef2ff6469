/*
 * RecyclerView adapter that draws one row per stop of a trip. It picks times, background, stop
 * marker and icons from the trip status and each stop's state. Running and Completed trips show
 * actual or estimated times, depending on whether the stop is covered, missed or upcoming; any
 * other status shows only scheduled times. Row taps go to TripInfoClickListener and bell taps to
 * AlarmClickListener, each given this adapter and the bound stop.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.draladex.R;
import com.draladex.commuter.api.bean.TripInfo;

import java.util.List;

public class TripDetailsAdapter extends RecyclerView.Adapter<TripDetailsAdapter.TripViewHolder> {
    /**
     * Shared with the caller by reference; each bind reads the stop at its position.
     */
    public List<TripInfo> trips;
    public TripActionListener listener;
    public int selectedPosition = -1;
    public Context context;
    public int expandedPosition = 0;
    public boolean showAlarms = false;

    public interface TripActionListener {
        void onTripAction(int position, boolean isSet, TripInfo entity);
    }

    public TripDetailsAdapter(List<TripInfo> orderList, Context context, TripActionListener listener) {
        this.trips = orderList;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }


    public class TripViewHolder extends RecyclerView.ViewHolder {
        public TextView txtActualArrivalTime, txtDeparture, txtActualDeparture, txtStopStatus, txtArrivalTime, txtStopName;
        public LinearLayout lnItemClick, lnmain;
        public ImageView imgAlarm, imgTea, imgcrossicon;

        public TripViewHolder(View view) {
            super(view);

            txtArrivalTime = view.findViewById(R.id.txtArrivalTime);
            txtStopName = view.findViewById(R.id.txtStopName);
            txtDeparture = view.findViewById(R.id.txtDeparture);
            txtActualArrivalTime = view.findViewById(R.id.txtActualArrivalTime);
            txtStopStatus = view.findViewById(R.id.txtStopStatus);
            txtActualDeparture = view.findViewById(R.id.txtActualDeparture);
            lnItemClick = view.findViewById(R.id.lnitemclick);
            lnmain = view.findViewById(R.id.lnmain);
            imgAlarm = view.findViewById(R.id.imgAlarm);
            imgTea = view.findViewById(R.id.imgTea);
            imgcrossicon = view.findViewById(R.id.imgcrossicon);
        }
    }

    @Override
    public TripDetailsAdapter.TripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_details_list_item, parent, false);

        return new TripViewHolder(view);
    }


    @Override
    public void onBindViewHolder(TripDetailsAdapter.TripViewHolder holder, int position) {

        TripInfo tripinfo = trips.get(position);
        // Status is compared ignoring case, and a null status throws here. Running and Completed
        // use the same live layout; the only difference is that Completed hides the bell at the
        // end.
        if (tripinfo.getTripStatus().equalsIgnoreCase("Running") || tripinfo.getTripStatus().equalsIgnoreCase("Completed")) {

            // Made visible again because a recycled holder may come from a not-started row, which
            // set these views GONE.
            holder.imgAlarm.setVisibility(View.VISIBLE);
            holder.txtActualArrivalTime.setVisibility(View.VISIBLE);
            holder.txtActualDeparture.setVisibility(View.VISIBLE);
            // Covered stop (iscovered equal to 1): light background, filled marker, no bell, and
            // actual arrival and departure shown.
            if (tripinfo.getIscovered() == 1) {
                holder.lnmain.setBackgroundColor(ContextCompat.getColor(context, R.color.titan_white));
                holder.imgcrossicon.setImageResource(R.drawable.circle_one);
                holder.imgAlarm.setVisibility(View.INVISIBLE);

                holder.txtActualArrivalTime.setText(tripinfo.getActualarrivaltime());
                holder.txtActualDeparture.setText(tripinfo.getActualdeparturetime());

                // txtDeparture shows a different time in each branch: actual arrival here, ETD or
                // ETA for uncovered stops, and scheduled arrival for trips that have not started.
                holder.txtDeparture.setText(tripinfo.getActualarrivaltime());


                // The station type, passed through emptyIfNA, is compared ignoring case. Lunch and
                // Dinner have their own icons, Tea and Breakfast both fall to the tea icon, and
                // any other type hides the icon.
                if (AppUtils.emptyIfNA(tripinfo.getStationType()).equalsIgnoreCase("Lunch") || AppUtils.emptyIfNA(tripinfo.getStationType()).equalsIgnoreCase("Dinner") || AppUtils.emptyIfNA(tripinfo.getStationType()).equalsIgnoreCase("Tea") || AppUtils.emptyIfNA(tripinfo.getStationType()).equalsIgnoreCase("Breakfast")) {
                    holder.imgTea.setVisibility(View.VISIBLE);
                    if (AppUtils.emptyIfNA(tripinfo.getStationType()).equalsIgnoreCase("Lunch")) {
                        holder.imgTea.setImageResource(R.drawable.ic_lunch);
                    } else if (AppUtils.emptyIfNA(tripinfo.getStationType()).equalsIgnoreCase("Dinner")) {
                        holder.imgTea.setImageResource(R.drawable.ic_dinner);
                    } else {
                        holder.imgTea.setImageResource(R.drawable.ic_tea);
                    }


                } else {
                    holder.imgTea.setVisibility(View.GONE);
                }
            } else {

                // Uncovered stop: the departure column first gets the ETD, and the missed branch
                // below overwrites it with the ETA.
                holder.txtDeparture.setText(tripinfo.getEtd());

                // A missed stop is detected by comparing the status with the app's missedstop
                // string resource, so the status text has to equal that resource in the current
                // locale.
                if (AppUtils.emptyIfNA(tripinfo.getMissedActualScheduleStatus()).equalsIgnoreCase(context.getResources().getString(R.string.missedstop))) {
                    holder.lnmain.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
                    holder.imgcrossicon.setImageResource(R.drawable.circle_one);
                    holder.imgAlarm.setVisibility(View.INVISIBLE);

                    // Cleared so times from a previously bound row don't stay visible.
                    holder.txtActualArrivalTime.setText("");
                    holder.txtActualDeparture.setText("");

                    holder.txtDeparture.setText(tripinfo.getETA());


                } else {
                    // Upcoming stop: bell shown, ETA and ETD in the actual-time columns, white
                    // background and open marker.
                    holder.imgAlarm.setVisibility(View.VISIBLE);
                    holder.txtActualArrivalTime.setText("" + tripinfo.getETA());
                    holder.txtActualDeparture.setText("" + tripinfo.getEtd());

                    holder.lnmain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    holder.imgcrossicon.setImageResource(R.drawable.circle);

                }


                // Same meal and tea icon choice as for covered stops.
                if (AppUtils.emptyIfNA(tripinfo.getStationType()).equalsIgnoreCase("Lunch") || AppUtils.emptyIfNA(tripinfo.getStationType()).equalsIgnoreCase("Dinner") || AppUtils.emptyIfNA(tripinfo.getStationType()).equalsIgnoreCase("Tea") || AppUtils.emptyIfNA(tripinfo.getStationType()).equalsIgnoreCase("Breakfast")) {
                    holder.imgTea.setVisibility(View.VISIBLE);
                    if (AppUtils.emptyIfNA(tripinfo.getStationType()).equalsIgnoreCase("Lunch")) {
                        holder.imgTea.setImageResource(R.drawable.ic_lunch);
                    } else if (AppUtils.emptyIfNA(tripinfo.getStationType()).equalsIgnoreCase("Dinner")) {
                        holder.imgTea.setImageResource(R.drawable.ic_dinner);
                    } else {
                        holder.imgTea.setImageResource(R.drawable.ic_tea);
                    }
                } else {
                    holder.imgTea.setVisibility(View.GONE);
                }

            }

            // Runs after the branches, so a completed trip hides the bell even on stops that the
            // branches left showing it.
            if (tripinfo.getTripStatus().equalsIgnoreCase("Completed")) {
                holder.imgAlarm.setVisibility(View.INVISIBLE);
            }

        } else {
            // Trips that have not started only show the scheduled times
            System.out.println("========MM_Sceddd======");
            // GONE removes these views from the layout, while the INVISIBLE used in the live
            // branches keeps their space.
            holder.imgAlarm.setVisibility(View.GONE);
            holder.txtActualDeparture.setVisibility(View.GONE);
            holder.txtActualArrivalTime.setVisibility(View.GONE);
            holder.imgTea.setVisibility(View.GONE);
            holder.lnmain.setBackgroundColor(Color.parseColor("#ececf6"));
            holder.imgcrossicon.setImageResource(R.drawable.circle);
            holder.txtDeparture.setText(tripinfo.getScheluledarrivaltime());

        }

        // Set for every row, whatever the status.
        holder.txtArrivalTime.setText(tripinfo.getScheluledarrivaltime());
        holder.txtStopName.setText(tripinfo.getStopname());
        holder.txtStopStatus.setText(AppUtils.emptyIfNA(tripinfo.getMissedActualScheduleStatus()));


        // The bell image follows the stop's alarm flag: the disabled bell when an alarm is set,
        // the yellow bell when not. This runs even when the bell is hidden.
        if (tripinfo.isAlarmSet()) {
            holder.imgAlarm.setImageResource(R.drawable.ic_bell_disable);
        } else {
            holder.imgAlarm.setImageResource(R.drawable.ic_bell_yellow);
        }


        // Listeners are replaced on each bind so that a recycled row acts on the stop it now
        // shows; the alarm listener also receives the position bound here.
        holder.lnItemClick.setOnClickListener(new TripInfoClickListener(this, tripinfo));

        holder.imgAlarm.setOnClickListener(new AlarmClickListener(this, tripinfo, position));
    }
}
