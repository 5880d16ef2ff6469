/*
 * Binds a photo layout where the only data-driven part is the icon image's click listener.
 * setClickListener, or setVariable with id 7, stores the listener, sets bit 0x1 and requests a
 * rebind. executeBindings then installs one reusable OnClickListenerimpl that forwards to the
 * current listener, or clears the icon's listener when the current one is null. The progress bar
 * and NetworkImageView are only looked up by id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.draladex.R;

public class PhotoBinding extends BasePhotoBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_img_loading, 2);
        sViewsWithIds.put(R.id.photo, 3);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    // variables
    @Nullable
    public OnClickListenerimpl clickHandler;

    public PhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the icon, is found by its binding tag; slots 2 and 3 come from the ids above,
        // and slot 0 is the root RelativeLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[2]
            , (NetworkImageView) bindings[3]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the all-ones starting value with the invalidate bit 0x2
                // alone.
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
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerimpl clickListenerOnClick = null;
        // localize variables for thread safety
        View.OnClickListener clickListener = this.clickListener;

        // Mask 0x3 means listener or invalidate. Example: setClickListener(null) leaves the local
        // forwarder null, so the icon gets a null listener; a non-null listener makes the same
        // cached forwarder point at it.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            // reuse one forwarding listener and point it at the current click listener
            clickListenerOnClick = clickHandler;
            if (clickListenerOnClick == null) {
                clickListenerOnClick = new OnClickListenerimpl();
                clickHandler = clickListenerOnClick;
            }
            clickListenerOnClick.value = clickListener;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconView.setOnClickListener(clickListenerOnClick);
        }
    }

    /**
     * Forwards every click on the icon to value, which executeBindings sets only to a non-null
     * listener.
     */
    public static class OnClickListenerimpl implements View.OnClickListener {
        public View.OnClickListener value;

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 7) setClickListener((View.OnClickListener) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
