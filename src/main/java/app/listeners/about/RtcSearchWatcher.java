/*
 * Filters the RTC contact list through the activity's adapter as the search text changes; the
 * other two TextWatcher callbacks do nothing.
 */
package app.listeners.about;

import android.text.Editable;
import android.text.TextWatcher;

import com.draladex.commuter.activity.about_apsrtc.RTCContactsActivity;

public class RtcSearchWatcher implements TextWatcher {
    public final RTCContactsActivity activity;

    public RtcSearchWatcher(RTCContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // While the adapter is still null, before the contacts have loaded, the keystroke is
        // skipped.
        if (activity.adapter != null) {
            activity.adapter.filter.filter(charSequence.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //Method Blank
    }

    @Override
    public void afterTextChanged(Editable s) {
        //Method Blank
    }
}
