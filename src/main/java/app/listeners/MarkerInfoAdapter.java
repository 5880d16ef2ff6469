package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.draladex.R;
import com.draladex.commuter.activity.FullScreenStopsMapActivity;

public class MarkerInfoAdapter implements c.e.a.a.h.b_2.b_3 {

    public final FullScreenStopsMapActivity activity;

    public MarkerInfoAdapter(final FullScreenStopsMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public View b(final c.e.a.a.h.i.e_2 marker) {
        return null;
    }

    @Override
    public View a(final c.e.a.a.h.i.e_2 marker) {
        // A new view is inflated on every call with no parent, so nothing is attached or reused.
        final View v = this.activity.getLayoutInflater().inflate(R.layout.custom_infowindow, null);

        final TextView tv_name = (TextView) v.findViewById(R.id.tv_iamhere);
        // The text shown comes from the marker's b() value.
        tv_name.setText(marker.b());

        return v;
    }
}
