/*
 * Binds the shared toolbar. The title variable is written into the title view. Both icons get
 * fixed PositionClickListener objects built with this binding as callback and positions 1 and 2,
 * and onItemClick handles those two positions by forwarding to the click listener bound at click
 * time. Since the icon listeners never change, setClickListener only sets its bit and requests a
 * rebind. executeBindings() attaches the icon listeners on a full rebind and sets the text on a
 * title change or a full rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;

public class SmartCardToolbarBindingImpl extends SmartCardToolbarBinding implements app.ui.listeners.PositionClickListener.ItemClickCallback {
    
    // bit 0: title changed, bit 1: click listener changed, bit 2: full rebind pending
    public long dirtyFlags = -1L;
    
    /**
     * Slot 0, the root toolbar view.
     */
    public final androidx.appcompat.widget.Toolbar toolbar;
    
    /**
     * Fixed listeners, created once in the constructor and attached on full rebinds.
     */
    public final android.view.View.OnClickListener secondaryClickListener;
    public final android.view.View.OnClickListener primaryClickListener;
    
    public SmartCardToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                4, null, null));
    }
    
    private SmartCardToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Slot 1 is the back icon, 3 the help icon and 2 the title view, so the casts are out of
        // slot order to fit the base constructor.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[3],
                (com.draladex.commuter.custom_view.CustomTextview) bindings[2]);
        this.backIcon.setTag(null);
        this.helpIcon.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[0];
        this.toolbar.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These positions must match the cases in onItemClick: 1 is the back icon and 2 the help
        // icon. The listeners are built before invalidateAll(), so the first pass has them.
        this.secondaryClickListener = new app.ui.listeners.PositionClickListener(this, 2);
        this.primaryClickListener = new app.ui.listeners.PositionClickListener(this, 1);
        invalidateAll();
    }
    /**
     * mClickListener is read at click time, so a listener set after the last rebind still receives
     * clicks. With no listener, or with a position other than 1 or 2, the click is ignored.
     */
    @Override
    public final void onItemClick(int position, android.view.View view) {
        android.view.View.OnClickListener clickListener = this.mClickListener;
        
        boolean hasClickListener = (clickListener != null);
        // both icons forward to the same bound listener
        switch (position) {
            case 1: {
                if (hasClickListener) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                if (hasClickListener) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        // The icon listeners need attaching only on a full rebind (0x4), because they never
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            
            this.backIcon.setOnClickListener(primaryClickListener);
            this.helpIcon.setOnClickListener(secondaryClickListener);
        }
        // 0x5 means the title changed (0x1) or a full rebind (0x4). Bit 0x2 from setClickListener
        // touches no view.
        if ((dirtyFlags & 0x5L) != 0) {
            
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Replaces the bits with 0x4. The parent bindings shown call this from their own
     * invalidateAll().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    /**
     * Uses id 17. The listener is read in onItemClick, not in executeBindings().
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    /**
     * Uses id 33, and the text is applied on the next executeBindings().
     */
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Accepts ids 17 and 33, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 17) setClickListener((android.view.View.OnClickListener) variable);
        else if (variableId == 33) setTitle((String) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
