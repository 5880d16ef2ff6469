/*
 * Data-binding base for one halt row of an end-to-end schedule. The constructor takes twelve
 * views: three circle images, seven text views and two lines. It keeps only the seven text views
 * and viewLine, exposed as connectorLine, as public fields, and drops the circles and the dotted
 * line. A generated subclass implements setHaltInfo, which receives the halt model for the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draladex.commuter.api.bean.ScheduleInGeneralHalt;

/**
 * One halt of an end-to-end connection (row_end_to_end_connectivity); connectorLine joins the row
 * to the next. Parameters come in the layout's id order.
 */
public abstract class ScheduleHaltItemBinding extends ViewDataBinding {
    public final TextView endTimeView;
    public final TextView fromStationNameView;
    public final TextView haltStationNameView;
    public final TextView haltTimeView;
    public final TextView routeNoView;
    public final TextView startTimeView;
    public final TextView vehicleNoView;
    public final View connectorLine;
    /**
     * Model for this row. It is null until setHaltInfo has been called.
     */
    public ScheduleInGeneralHalt mHaltInfo;

    public ScheduleHaltItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imgCircle, ImageView imgHaltCircle, ImageView imgLastCircle
        , TextView tvEndTime, TextView tvFromStationName, TextView tvHaltStationName, TextView tvHaltTime
        , TextView tvRouteNo, TextView tvStartTime, TextView tvVehicleNo
        , View viewHaltDottedLine, View viewLine) {
        // The base class gets the binding component, root and local field count unchanged. The
        // remaining arguments only feed the assignments below.
        super(bindingComponent, root, localFieldCount);
        this.endTimeView = tvEndTime;
        this.fromStationNameView = tvFromStationName;
        this.haltStationNameView = tvHaltStationName;
        this.haltTimeView = tvHaltTime;
        this.routeNoView = tvRouteNo;
        this.startTimeView = tvStartTime;
        this.vehicleNoView = tvVehicleNo;
        this.connectorLine = viewLine;
    }

    public abstract void setHaltInfo(ScheduleInGeneralHalt haltInfo);
}
