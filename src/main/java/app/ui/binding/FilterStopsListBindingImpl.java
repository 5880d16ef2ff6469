/*
 * Binds the stop-filter layout and wires its search and clear buttons to one shared click handler.
 * The public constructor has mapBindings collect the inflated views into an array. The private
 * constructor hands those views to the base class, tags the root with this binding and calls
 * invalidateAll. setClickHandler and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock, and reapplies the
 * listener when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;

public class FilterStopsListBindingImpl extends FilterStopsListBinding{

    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 0 to 2 (the root and the two
     * buttons) are not listed here; mapBindings finds them through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    @Nullable
    public ClickListener clickListener;

    /**
     * Bit 1 marks a changed click handler and bit 2 a full invalidation. The starting value -1
     * sets every bit, and the constructor's invalidateAll then replaces it with 2.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_toolbar_title_filter, 3);
        sViewsWithIds.put(R.id.et_route, 4);
        sViewsWithIds.put(R.id.rv_routes, 5);
        sViewsWithIds.put(R.id.pb_FilterStopsFromListActivity, 6);
        sViewsWithIds.put(R.id.tv_no_data_found, 7);
    }

    public FilterStopsListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Eight slots: 0 is the root, 1 the search button, 2 the clear button, and 3 to 7 the
        // views listed in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private FilterStopsListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (EditText) objArr[4], (ImageView) objArr[2], (ImageView) objArr[1], (ProgressBar) objArr[6], (RecyclerView) objArr[5], (TextView) objArr[7], (TextView) objArr[3]);
        // Clears the binding tags that mapBindings used to locate these views, so the views' tags
        // are free for other use.
        this.clearButton.setTag(null);
        this.searchButton.setTag(null);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickHandler;
        // Mask 3 covers both bits, so listeners are reapplied after either invalidateAll or
        // setClickHandler. For example, flags 2 & 3 = 2, and flags 1 & 3 = 1.
        final long j2 = j & 3;
        ClickListener clickListener2 = null;
        // The wrapper is created once and then reused; only its target changes between passes. If
        // the handler is null, clickListener2 stays null and both buttons lose their listener.
        if (j2 != 0 && onClickListener != null) {
            clickListener2 = this.clickListener;
            if (clickListener2 == null) {
                clickListener2 = new ClickListener();
                this.clickListener = clickListener2;
            }
            clickListener2.listener = onClickListener;
        }
        if (j2 != 0) {
            this.clearButton.setOnClickListener(clickListener2);
            this.searchButton.setOnClickListener(clickListener2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener view) {
        this.clickHandler = view;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    /** Forwards clicks to the current click handler. */
    public static class ClickListener implements View.OnClickListener {

        public View.OnClickListener listener;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 7) setClickHandler((View.OnClickListener) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
