/*
 * When run, prints a marker line to standard output and then calls the stop activity's
 * startLocationUpdates.
 */
package app.bus.listeners;

import com.draladex.commuter.activity.search_bus_stops_near_me.StopActivity;

public class StopStartupRunnable implements Runnable {
    public final StopActivity activity;

    public StopStartupRunnable(StopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        System.out.println("====MM_Hiii====");
        activity.startLocationUpdates();
    }
}
