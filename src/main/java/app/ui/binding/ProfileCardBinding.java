/*
 * Concrete data binding for a profile card with an avatar and a badge image, whose only variable
 * is a click listener. setClickListener stores the listener, sets bit 0x1 and requests a rebind.
 * executeBindings() wraps a non-null listener in one reused ProfileClickListener and attaches that
 * wrapper to both the badge and the avatar, or attaches null to both when the listener is null.
 * The wrapper forwards each click to whatever listener it holds at that moment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draladex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileCardBinding extends ProfileImageBinding {

    // views
    public final RelativeLayout mboundView0;
    // listeners
    public ProfileClickListener mAndroidViewViewOnClickListener;

    public ProfileCardBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots and no id table: the root, avatar and badge are all found by their binding
        // tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ProfileCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the badge image and slot 1 the circular avatar.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CircleImageView) bindings[1]
            );
        // Both images and the root carry bindings, so their binding tags are cleared before the
        // root is tagged with this binding.
        this.avatarBadge.setTag(null);
        this.avatar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bit 0x2 is the full-rebind bit and setClickListener sets 0x1. Both fall inside the 0x3 mask
     * used by executeBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 7 is the clickListener variable id, the one setVariable() accepts.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a setter that runs during this pass sets a new
            // bit for the next one.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean androidViewViewOnClickListener2 = false;
        // Despite its name, clickListenerNull is true when a listener is present; when it is false
        // the wrapper local stays null and both views get a null listener.
        boolean clickListenerNull = (clickListener) != (null);
        boolean clickListenerNullAndroidViewViewOnClickListener = (dirtyFlags & 0x3L) != 0;
        ProfileClickListener androidViewViewOnClickListener = null;
        if (clickListenerNullAndroidViewViewOnClickListener) {
                androidViewViewOnClickListener2 = clickListenerNull;
            if (androidViewViewOnClickListener2) {
                        // The cached wrapper is reused across passes and only its value changes.
                        // Example: setting listener A, then B, creates the wrapper holding A on
                        // the first pass and swaps its value to B on the second.
                        androidViewViewOnClickListener = mAndroidViewViewOnClickListener;
                if (androidViewViewOnClickListener == null) {
                    androidViewViewOnClickListener = new ProfileClickListener();
                    mAndroidViewViewOnClickListener = androidViewViewOnClickListener;
                }
                androidViewViewOnClickListener.value = clickListener;
            }
        }
        // Runs on any pass with 0x1 or 0x2 set, even if the listener has not changed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatarBadge.setOnClickListener(androidViewViewOnClickListener);
            this.avatar.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ProfileClickListener implements android.view.View.OnClickListener{
        /**
         * Click target; executeBindings() sets it before attaching the wrapper to any view.
         */
        public android.view.View.OnClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click to the current value, so swapping value changes behaviour
            // without re-attaching the wrapper.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 7 only; any other id returns false, and a value that is not an OnClickListener fails
        // the cast.
        if (variableId == 7) setClickListener((android.view.View.OnClickListener) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled.
        return false;
    }
}
