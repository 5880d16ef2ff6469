/*
 * Trip-select listener that RunningBusesFragment gives to each RunningBusesAdapter it builds; it
 * keeps only a reference to that fragment.
 */
package app.commuter.listener;

import app.adapter.RunningBusesAdapter;

public class RunningBusesCallback implements RunningBusesAdapter.TripSelectListener {

  public final RunningBusesFragment fragment;

  public RunningBusesCallback(RunningBusesFragment fragment) {
        {
            this.fragment = fragment;
        }
    }
}
