/*
 * Trip-click listener that ScheduleArrivalFragment gives to each ScheduleArrivalAdapter it builds;
 * it keeps only a reference to that fragment.
 */
package app.commuter.listener;

import app.adapter.ScheduleArrivalAdapter;

public class ScheduleArrivalCallback implements ScheduleArrivalAdapter.TripClickListener {

  public final ScheduleArrivalFragment fragment;

  public ScheduleArrivalCallback(ScheduleArrivalFragment fragment) {
        {
            this.fragment = fragment;
        }
    }
}
