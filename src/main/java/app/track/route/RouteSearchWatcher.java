/*
 * Debounces route searching on TrackBusByRoutesActivity. Each text change cancels any pending
 * filter run. Once the text settles, a run is posted 100 ms later on the activity's handler, so
 * only the last of a quick burst of keystrokes filters the adapter. Empty or blank text skips the
 * delay: it hides the clear button and resets the filter at once.
 */
package app.track.route;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.adapter.RouteAdapter;

import com.draladex.commuter.activity.track_by_route_number.TrackBusByRoutesActivity;

public class RouteSearchWatcher implements TextWatcher {
    public final TrackBusByRoutesActivity activity;

    public RouteSearchWatcher(TrackBusByRoutesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null token removes every pending callback and message on this handler, not just filter
        // runs.
        activity.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only text counts as empty. The clear button hides and the filter is reset
        // with empty text.
        if (s == null || s.toString().trim().length() <= 0) {
            activity.binding.clearButton.setVisibility(View.INVISIBLE);
            if (activity.adapter != null) {
                activity.adapter.getFilter().filter("");
            }
        } else {
            if (activity.binding.clearButton.getVisibility() == View.INVISIBLE) {
                activity.binding.clearButton.setVisibility(View.VISIBLE);
            }

            // Filter shortly after typing stops; a new keystroke cancels the pending run
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RouteAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        adapter.getFilter().filter(s.toString());
                    }
                }
            }, 100);
        }
    }
}
