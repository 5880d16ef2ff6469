/*
 * Binds the change-password screen: an included toolbar layout plus password and mobile-number
 * inputs, whose views are handed to PasswordFormBindingBase. setClickHandler, or setVariable with
 * id 8, sets dirty bit 0x1. executeBindings then wraps the handler in a reused ClickForwarder for
 * the submit and cancel views, and passes the raw handler to the toolbar binding. Bit 0x2, from
 * invalidateAll, also sets the toolbar title and enables both password layouts. Invalidation, the
 * pending check and execution are each passed on to the toolbar binding as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.ParamMapFactory;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.draladex.R;

public class ChangePasswordBinding extends PasswordFormBindingBase {
    /**
     * Tells mapBindings that slot 5 under the root holds the include_smart_card_toolbar layout, so
     * that slot becomes a SmartCardToolbarBinding rather than a plain view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids for the four views without expressions, placed in slots 6 to 9.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_smart_card_toolbar"}, new int[]{5}, new int[]{R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_mobile_number, 6);
        sViewsWithIds.put(R.id.tie_mobile_number, 7);
        sViewsWithIds.put(R.id.tie_new_password, 8);
        sViewsWithIds.put(R.id.tie_confirm_password, 9);
    }
    public final LinearLayout mboundView0;
    public ChangePasswordBinding.ClickForwarder clickForwarder;
    public final SmartCardToolbarBinding toolbarBinding;

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root, four tagged views in 1 to 4, the include in 5 and four id-only views
        // in 6 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.toolbarBinding = (SmartCardToolbarBinding) bindings[5];
        // The constructor's own invalidateAll call dereferences toolbarBinding, so the layout must
        // contain the include.
        if (this.toolbarBinding != null) {
            // Links the toolbar binding to this one as its container.
            setContainedBinding(this.toolbarBinding);
        }
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPasswordLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.submitView.setTag(null);
        this.cancelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Cascades the full refresh into the toolbar binding.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending for this screen.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ChangePasswordBinding.ClickForwarder clickListener = null;
        android.view.View.OnClickListener clickHandler = mClickHandler;

        // Without a handler clickListener stays null, so the submit and cancel views are given a
        // null listener.
        if ((dirtyFlags & 0x3L) != 0 && clickHandler != null) {
            // reuse the forwarder, creating it on first use
            clickListener = clickForwarder;
            // One forwarder is kept per binding and only its target is swapped, so the views keep
            // the same listener object across rebinds.
            if (clickListener == null) {
                clickListener = new ChangePasswordBinding.ClickForwarder();
                clickForwarder = clickListener;
            }
            clickListener.clickHandler = clickHandler;
        }
        // Only the full-refresh bit reaches these settings; a handler change on its own leaves the
        // title and the layouts' enabled state as they were.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.change_password));
            ParamMapFactory.setEnabledState(this.newPasswordLayout, true);
            ParamMapFactory.setEnabledState(this.passwordLayout, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The toolbar gets the raw handler, while the two text views get the forwarder.
            this.toolbarBinding.setClickListener(clickHandler);
            this.submitView.setOnClickListener(clickListener);
            this.cancelView.setOnClickListener(clickListener);
        }
        // Runs the toolbar's pending bindings after its title and listener have been pushed in
        // this pass.
        executeBindingsOn(this.toolbarBinding);
    }
    // Listener Stub Implementations
    public static class ClickForwarder implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener clickHandler;
        @Override
        public void onClick(android.view.View view) {
            // A view only holds this forwarder after executeBindings has given it a non-null
            // handler in that same pass.
            this.clickHandler.onClick(view);
        }
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 8 matches the id that setVariable accepts.
        notifyPropertyChanged(8);
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, meaning this layout has no such variable.
        if (variableId == 8) setClickHandler((android.view.View.OnClickListener) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
