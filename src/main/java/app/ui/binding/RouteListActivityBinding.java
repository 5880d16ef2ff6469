package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;

public class RouteListActivityBinding extends AbstractRouteListBinding {

    public static final ViewDataBinding.c_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root in 0, the toolbar_header_ include in 1 and the route list in 2.
        sIncludes = new ViewDataBinding.c_2(3);
        sIncludes.a(0, new String[] {"toolbar_header_"}, new int[] { 1}, new int[] { R.layout.toolbar_header_});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_RouteListActivity_List, 2);
    }
    // views
    public final ConstraintLayout mboundView0;

    public RouteListActivityBinding(b.k.c_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RouteListActivityBinding(b.k.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CardItemBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        if(this.toolbar != null) {
            this.toolbar.m = this;
        }
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        i();
    }

    /**
     * Bit 0x4 is the full-rebind bit, and the toolbar gets its own full rebind too.
     */
    @Override
    public void i() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        this.toolbar.i();
        n();
    }

    /**
     * Pending work in the included toolbar counts as pending work here.
     */
    @Override
    public boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.h()) {
            return true;
        }
        return false;
    }


    @Override
    public void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No setter here sets a bit. After i(), it is the 0x4 bit that resets the toolbar header
        // value to null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setHeaderValue(null);
        }
        // Called on every pass, whether or not this binding changed.
        toolbar.d();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
