/*
 * Base for a connected-trips screen binding. It holds the included toolbar binding, a trips
 * RecyclerView, and title and subtitle text views, plus the three values a subclass binds onto
 * them. The subclass setters write the m-prefixed fields, and its executeBindings reads them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConnectedTripsBaseBinding extends ViewDataBinding {
    public View.OnClickListener mClickListener;
    public String mSubtitleText;
    public String mTitleText;
    public final RecyclerView tripsList;
    public final SmartCardToolbarBinding toolbarBinding;
    public final TextView titleView, subtitleView;

    /**
     * Only assigns the passed views; the caller chooses the slot for each.
     */
    public ConnectedTripsBaseBinding(Object comp, View view, int localFieldCount, SmartCardToolbarBinding toolbarBinding, RecyclerView tripsList, TextView titleView, TextView subtitleView) {
        super(comp, view, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.tripsList = tripsList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setSubtitleText(String subtitleText);

    public abstract void setTitleText(String titleText);
}
