/*
 * Binds a back-style toolbar. It attaches to iconImage a PositionClickListener built with this
 * binding, which implements that listener's ItemClickCallback. onItemClick forwards the clicked
 * view to whatever handler is current at click time. The listener is built once in the constructor
 * and attached only on the full rebind. A later handler change needs no reattachment because the
 * handler is read only when a click arrives.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.draladex.R;

import app.ui.listeners.PositionClickListener;
import androidx.databinding.DataBindingComponent;

public class ToolbarBackBinding extends CardItemBinding implements PositionClickListener.ItemClickCallback {

    public long mDirtyFlags = -1;
    /**
     * Created once with this binding as callback and the value 1; onItemClick ignores the index it
     * receives.
     */
    public final View.OnClickListener mCallback0;

    private ToolbarBackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four slots: 0 is the root ConstraintLayout, 1 an ImageView, 2 the title text view and 3
        // a second ImageView. Slots 2 and 3 are located by id.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[3],
                (ImageView) bindings[1], (TextView) bindings[2]);
        rootLayout.setTag(null);
        iconImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Must exist before the first executeBindings, which the invalidateAll call below
        // schedules.
        mCallback0 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public ToolbarBackBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_Toolbar_Title, 2);
        sViewsWithIds.put(R.id.img_back_invisible, 3);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full rebind attaches the listener. Since the handler is read lazily, one
        // attachment serves every later handler.
        if ((dirtyFlags & 2) != 0) {
            this.iconImage.setOnClickListener(mCallback0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int index, View view) {
        View.OnClickListener clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // Clicks that arrive before any handler is set, or after it is set to null, do nothing.
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onClick(view);
        }
    }
    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        // the argument is stored and read by onItemClick at click time
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // executeBindings() tests only bit 2, so this bit by itself changes no view.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 17) setClickHandler((View.OnClickListener) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
