/*
 * Binds a contact-us layout whose root LinearLayout includes a toolbar layout, and sets that
 * toolbar's title to the contactus string. Construction maps the views, registers the toolbar as a
 * contained binding and calls invalidateAll. The first executeBindings then sees bit 0x4 and
 * writes the title before running the toolbar's own pending bindings. The binding has no
 * variables, so setVariable rejects every id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draladex.R;

public class ContactUsBinding extends BaseContactUsBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        // Two binding slots: slot 0 is the root and slot 1 receives the included toolbar's
        // binding, as setIncludes states.
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(0, new String[] {"include_contactus_toolbar"}, new int[] {1}, new int[] { R.layout.include_contactus_toolbar});
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ContactUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, null));
    }

    private ContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageTitleBinding) bindings[1]
            );
        // Registering the toolbar as contained makes ViewDataBinding treat it as a child of this
        // binding.
        ViewDataBinding includedToolbar = this.toolbarBinding;
        if (includedToolbar != null) {
            setContainedBinding(includedToolbar);
        }
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it for that
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so the all-ones starting value is dropped
                // and only the invalidate bit 0x4 remains.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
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
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.contactus));
        }
        executeBindingsOn(this.toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
