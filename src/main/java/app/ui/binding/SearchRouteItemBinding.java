/*
 * Binds one searched-route row from a SearchedRouteData value into several text views.
 * setRouteData, or setVariable with id 26, stores the value in mRouteData, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. Under mask 0x3, executeBindings reads the
 * route fields and builds origin, destination, route-name and route-number strings from string
 * resources. It picks black or dark gray for two views from the trip-closed flag, then writes all
 * six texts and both colours in one block.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;
import com.draladex.commuter.api.bean.SearchedRouteData;
import common.helper.ViewUtils;

public class SearchRouteItemBinding extends app.ui.binding.SearchedRouteItemBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 7 to 10 are found by id. Slots 1 to 6 are found by binding tags, and slot 0 is the
        // root LinearLayout.
        sViewsWithIds.put(R.id.ll_SearchRouteBetweenStationsAdapter, 7);
        sViewsWithIds.put(R.id.tv_SearchRouteBetweenStationsAdapter_RouteType, 8);
        sViewsWithIds.put(R.id.tv_depot_name, 9);
        sViewsWithIds.put(R.id.ll_stop_layout, 10);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView1;

    public SearchRouteItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private SearchRouteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base class in this order: 7, 10, 9, 2, 1, 8, 6, 4. Slots 3 and 5 are
        // kept here as mboundView2 and mboundView1, so those field names do not match their slot
        // numbers.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView1 = (TextView) bindings[5];
        this.mboundView1.setTag(null);
        // Clearing the tags on every tag-bound view removes the layout markers mapBindings used to
        // find them.
        this.routeNumberTv.setTag(null);
        this.tvFare.setTag(null);
        this.tvTime.setTag(null);
        this.tvStatus.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so the all-ones starting value shrinks to bit
                // 0x2, which the 0x3 mask in executeBindings still matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRouteData(@Nullable SearchedRouteData RouteData) {
        this.mRouteData = RouteData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SearchedRouteData routeData = mRouteData;
        String routeDataRouteno = null;
        String routeDataSourcetime = null;
        String destinationArrivalText = null;
        boolean routeDataRoutenoJavaLangObjectNull = false;
        String originDepartureText = null;
        int routeNumberTvTextColor = 0;
        String routeNameText = null;
        String routeDataGetDestinationtime = null;
        int tvFareTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            String routeDataDestinationname = null;
            int routeDataTripclosedflag = 0;
            String routeDataSourcename = null;

            // With a null routeData every string stays null and the flag stays 0, so both coloured
            // views fall to black.
            if (routeData != null) {
                routeDataDestinationname = routeData.getDestinationname();
                routeDataRouteno = routeData.getRouteno();
                routeDataGetDestinationtime = routeData.getDestinationtime();
                routeDataTripclosedflag = routeData.getTripclosedflag();
                routeDataSourcename = routeData.getSourcename();
                routeDataSourcetime = routeData.getSourcetime();
            }
            // Each format string comes from the resources of the view its text will be set on. The
            // destination and source names are passed as read, including null.
            destinationArrivalText = String.format(this.mboundView1.getResources().getString(R.string.destination_arrival), routeDataDestinationname);
            routeDataRoutenoJavaLangObjectNull = (routeDataRouteno) == (null);
            // a trip that is not closed is shown in black, a closed one in dark gray
            boolean routeDataTripclosedflagInt0 = (routeDataTripclosedflag) == (0);
            // The route name is built in two concat steps: first the source name joined with " -
            // ", then that result joined with the destination name. The final string goes to
            // routeNumberTv.
            String routeDataSourcenameSeparator = ViewUtils.concat(routeDataSourcename, " - ");
            originDepartureText = String.format(this.mboundView2.getResources().getString(R.string.origin_departure), routeDataSourcename);

            if((dirtyFlags & 0x3L) != 0) {
                if(routeDataRoutenoJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(routeDataTripclosedflagInt0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // Example: a flag of 1 makes both routeNumberTv and tvFare dark gray; only exactly 0
            // gives black.
            routeNumberTvTextColor = routeDataTripclosedflagInt0 ? ViewDataBinding.getColorFromResource(this.routeNumberTv, R.color.black) : ViewDataBinding.getColorFromResource(this.routeNumberTv, R.color.dark_gray);
            tvFareTextColor = routeDataTripclosedflagInt0 ? ViewDataBinding.getColorFromResource(this.tvFare, R.color.black) : ViewDataBinding.getColorFromResource(this.tvFare, R.color.dark_gray);
            routeNameText = ViewUtils.concat(routeDataSourcenameSeparator, routeDataDestinationname);
        }
        String routeNoText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null route number is replaced by an empty string before formatting the route_no
            // resource, and the result goes to tvFare.
            String routeDataRoutenoOrEmpty = routeDataRoutenoJavaLangObjectNull ? "" : routeDataRouteno;
            routeNoText = String.format(this.tvFare.getResources().getString(R.string.route_no), routeDataRoutenoOrEmpty);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView2 (slot 3) gets the origin text and mboundView1 (slot 5) the destination
            // text. tvTime shows the destination time and tvStatus the source time, both as raw
            // strings.
            TextViewBindingAdapter.setText(this.mboundView2, originDepartureText);
            TextViewBindingAdapter.setText(this.mboundView1, destinationArrivalText);
            this.routeNumberTv.setTextColor(routeNumberTvTextColor);
            TextViewBindingAdapter.setText(this.routeNumberTv, routeNameText);
            this.tvFare.setTextColor(tvFareTextColor);
            TextViewBindingAdapter.setText(this.tvFare, routeNoText);
            TextViewBindingAdapter.setText(this.tvTime, routeDataGetDestinationtime);
            TextViewBindingAdapter.setText(this.tvStatus, routeDataSourcetime);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this binding has no such variable.
        if (variableId == 26) setRouteData((SearchedRouteData) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
