/*
 * Callback given to OneDayPassAdapter for the pass history list; it keeps a reference to
 * OneDayPassActivity.
 */
package app.ralrivel;

import app.adapter.OneDayPassAdapter;

import com.draladex.commuter.activity.digital_pass.OneDayPassActivity;

public class HistoryItemClickListener implements OneDayPassAdapter.OneDayPassCallback {

    public final OneDayPassActivity activity;

    public HistoryItemClickListener(OneDayPassActivity activity) {
        this.activity = activity;
    }
}
