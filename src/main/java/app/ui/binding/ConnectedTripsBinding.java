/*
 * Binds a connected-trips screen: the title and subtitle strings go to two text views, and a click
 * listener and a fixed title go to the included toolbar binding. The setters set bits 2 (title), 4
 * (listener) and 8 (subtitle), and invalidateAll sets bit 16 and also invalidates the toolbar.
 * executeBindings snapshots and clears the bits under the lock, writes what they select, then runs
 * the toolbar's own pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;

public class ConnectedTripsBinding extends ConnectedTripsBaseBinding {

    public static final IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray VIEW_IDS;

    static {
        // Root group 0 includes the toolbar layout in slot 3. The RecyclerView has no binding tag
        // and is found by id into slot 4.
        INCLUDES.setIncludes(0, new String[]{"include_smart_card_toolbar"}, new int[]{3}, new int[]{R.layout.include_smart_card_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rv_connected_trip, 4);
    }

    public long dirtyFlags;
    public final LinearLayout rootLayout;

    public ConnectedTripsBinding(DataBindingComponent comp, View view) {
        this(comp, view, mapBindings(comp, view, 5, INCLUDES, VIEW_IDS));
    }

    // The views are mapped once and shared by the superclass and this class.
    private ConnectedTripsBinding(DataBindingComponent comp, View view, Object[] bindings) {
        // Slot 1 is the title view and slot 2 the subtitle view.
        super(comp, view, 1, (SmartCardToolbarBinding) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ViewDataBinding toolbar = this.toolbarBinding;
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = this.mTitleText;
        View.OnClickListener listener = this.mClickListener;
        String subtitle = this.mSubtitleText;
        // Each mask adds bit 16 to one setter's bit: 18 = 2 + 16 for the title, 24 = 8 + 16 for
        // the subtitle, and 20 = 4 + 16 for the listener below. With dirty 8, only the subtitle is
        // written.
        long titleDirty = 18L & dirty;
        long subtitleDirty = dirty & 24L;

        if ((dirty & 20L) != 0L) {
            this.toolbarBinding.setClickListener(listener);
        }

        // The toolbar title is not a variable here; it is set only on a full rebind, from
        // R.string.app_name.
        if ((dirty & 16L) != 0L) {
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.app_name));
        }

        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }

        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }

        // Comes after the toolbar setters above, so the values just given to the toolbar are
        // applied in this same pass.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier setter bits are dropped; bit 16 is in every
            // mask, so all views are still written.
            this.dirtyFlags = 16L;
        }

        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setSubtitleText(String subtitleText) {
        this.mSubtitleText = subtitleText;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.mClickListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(17);
        this.requestRebind();
    }

    @Override
    public void setTitleText(String titleText) {
        this.mTitleText = titleText;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(29);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts the same ids the setters notify: 12 subtitle, 17 listener, 29 title. Any other
        // id returns false.
        if (variableId == 12) setSubtitleText((String) variable);
        else if (variableId == 17) setClickListener((View.OnClickListener) variable);
        else if (variableId == 29) setTitleText((String) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
