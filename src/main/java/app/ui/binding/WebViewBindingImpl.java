/*
 * Binds a layout holding an included toolbar, a web view and a progress bar. The toolbar's title
 * comes from the payment string resource, and its click listener comes from clickHandler.
 * setClickHandler sets bit 1 and invalidateAll sets bit 2; both request a rebind. executeBindings
 * consumes the bits under a lock, updates the toolbar, and then runs the toolbar's own bindings.
 * Invalidation and pending-work checks reach into the toolbar binding as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draladex.R;

public class WebViewBindingImpl extends WebViewBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 marks a changed click handler and bit 2 a full invalidation. The value starts at -1
     * until the constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public final SmartCardToolbarBinding toolbarLayout;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar include fills slot 1 under the root. The web view (slot 2) and progress bar
        // (slot 3) are found by id.
        sIncludes.setIncludes(0, new String[]{"include_smart_card_toolbar"}, new int[]{1}, new int[]{R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.pb_transaction, 3);
    }

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ProgressBar) objArr[3], (WebView) objArr[2]);
        this.toolbarLayout = (SmartCardToolbarBinding) objArr[1];
        if (this.toolbarLayout != null) {
            setContainedBinding(this.toolbarLayout);
        }
        this.rootLayout = (LinearLayout) objArr[0];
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
        final long j2 = j & 3;
        // The title is reset only on a full invalidation. After setClickHandler alone, the flags
        // are 1 and 1 & 2 = 0, so the title is left alone.
        if ((j & 2) != 0) {
            this.toolbarLayout.setTitle(getRoot().getResources().getString(R.string.payment));
        }
        if (j2 != 0) {
            // The toolbar receives the raw handler with no wrapper. A null handler is passed
            // through as is.
            this.toolbarLayout.setClickListener(onClickListener);
        }
        // Runs the toolbar's pending work in the same pass, after its title and listener are set.
        executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Also invalidates the toolbar binding, so its own bindings are redone on the next pass.
        this.toolbarLayout.invalidateAll();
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
