package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draladex.commuter.api.bean.ScheduleInGeneralHalt;

/**
 * Base for one halt row of a connected journey (row_end_to_end_connectivity).
 */
public abstract class RowEndToEndConnectivityBinding extends ViewDataBinding {
    public final TextView endTimeView;
    public final TextView haltStationNameView;
    public final TextView routeNoView;
    public final TextView haltTimeView;
    public final TextView vehicleNoView;
    public final TextView fromStationNameView;
    public final TextView startTimeView;
    /** The dotted line leading on from the halt; hidden on the last row. */
    public final View connectorLine;
    public ScheduleInGeneralHalt mHaltInfo;

    public RowEndToEndConnectivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgCircle
        , ImageView imgHaltCircle
        , ImageView imgLastCircle
        , TextView endTimeView
        , TextView haltStationNameView
        , TextView routeNoView
        , TextView haltTimeView
        , TextView vehicleNoView
        , TextView fromStationNameView
        , TextView startTimeView
        , View viewHaltDottedLine
        , View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endTimeView = endTimeView;
        this.haltStationNameView = haltStationNameView;
        this.routeNoView = routeNoView;
        this.haltTimeView = haltTimeView;
        this.vehicleNoView = vehicleNoView;
        this.fromStationNameView = fromStationNameView;
        this.startTimeView = startTimeView;
        this.connectorLine = viewHaltDottedLine;
    }

    public abstract void setHaltInfo(ScheduleInGeneralHalt HaltInfo);
}
