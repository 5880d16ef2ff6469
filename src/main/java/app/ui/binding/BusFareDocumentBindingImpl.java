/*
 * Binds a click listener and a toolbar title into the fare document layout and its included
 * toolbar. Each setter stores its value, sets a dirty bit (0x1 for the title, 0x2 for the
 * listener) and requests a rebind, while invalidateAll sets 0x4 to mean everything.
 * executeBindings takes and clears the bits under the lock and applies only the groups whose bits
 * are set. It then runs the included toolbar's own bindings. The reload button gets a reusable
 * ClickForwarder rather than the listener itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draladex.R;

public class BusFareDocumentBindingImpl extends BusFareDocumentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots: 0 the root layout, 1 the reload button, 2 the included toolbar, and 3
        // to 5 the views located by the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0
                , new String[]{"include_smart_card_toolbar"}
                , new int[]{2}
                , new int[]{R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot index that the private constructor reads back out of the
        // bindings array, so changing an index here means changing the matching cast there.
        sViewsWithIds.put(R.id.btn_BusFareDocumentWebViewActivity_Reload, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.pb_transaction, 5);
    }

    public final SmartCardToolbarBinding btt;
    public final LinearLayout mboundView0;
    /**
     * Created on the first bind that has a non-null listener and reused afterwards; only its
     * delegate changes.
     */
    public ClickForwarder mCallback;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before any bind
     * runs.
     */
    public long mDirtyFlags = -1L;

    public BusFareDocumentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills an array of six slots, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BusFareDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
                , (android.widget.ProgressBar) bindings[5]
                , (android.webkit.WebView) bindings[4]
        );
        // Removes the tag the layout used to mark this view for mapping, now that the view is held
        // in a field.
        this.btnBusFareDocumentWebViewActivityReload.setTag(null);
        this.btt = (app.ui.binding.SmartCardToolbarBinding) bindings[2];
        setContainedBinding(this.btt);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the binding be found again later from its root view.
        root.setTag(R.id.dataBinding, this);
        // Makes the first executeBindings apply every group.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or the included toolbar has pending work of its
        // own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks in executeBindings (0x6 and 0x5), so the next pass applies
            // the listener and the title. The toolbar is invalidated too, because its work runs
            // through executeBindingsOn.
            mDirtyFlags = 4L;
        }
        btt.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a setter running at the same time sets its
        // bit on the fresh zero and is picked up by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String toolbarTitle = mToolbarTitle;
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: after only setClickListener the flags are 0x2; 0x2 & 0x6 is nonzero, so this
        // block runs, while 0x2 & 0x5 is zero, so the title is not reapplied.
        if ((dirtyFlags & 0x6L) != 0) {

            ClickForwarder p0Forwarder = null;
            // A null listener leaves the forwarder null, which clears the reload button's
            // listener; the toolbar also receives the null.
            if (clickListener != null) {
                p0Forwarder = mCallback;
                if (p0Forwarder == null) {
                    p0Forwarder = new ClickForwarder();
                    mCallback = p0Forwarder;
                }
                p0Forwarder.delegate = clickListener;
            }
            // The reload button gets the forwarder, while the toolbar below gets the raw listener.
            this.btnBusFareDocumentWebViewActivityReload.setOnClickListener(p0Forwarder);
            this.btt.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.btt.setTitle(toolbarTitle);
        }
        // Runs the included toolbar's pending bindings after its listener and title have been
        // pushed above.
        executeBindingsOn(this.btt);
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
        synchronized (this) {
            // The field is written before the bit is set, so the pass that sees the bit also reads
            // the new value.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable routes to this setter.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setToolbarTitle(String toolbarTitle) {
        mToolbarTitle = toolbarTitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    /**
     * Holds a replaceable target, so one instance can stay on the button while the listener
     * changes. executeBindings installs it on a view only after giving it a non-null delegate.
     */
    public static class ClickForwarder implements View.OnClickListener {
        public View.OnClickListener delegate;

        @Override
        public void onClick(android.view.View arg0) {
            this.delegate.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 7 or 33 returns false, which tells the caller the variable does not
        // belong to this layout. A value of the wrong type fails at the cast.
        if (variableId == 7) setClickListener((View.OnClickListener) variable);
        else if (variableId == 33) setToolbarTitle((String) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so a field change notification never marks this binding
        // dirty.
        return false;
    }
}
