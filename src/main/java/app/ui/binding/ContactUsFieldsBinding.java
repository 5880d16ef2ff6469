/*
 * Binds the contact-us fields layout: the root LinearLayout, an included toolbar, a title and a
 * phone text view, and two linear layouts found by id. It sets the toolbar title to the contactus
 * string whenever the binding is invalidated. It also forwards invalidation, pending checks and
 * execution to the toolbar binding so both stay in step. No variables or observable fields are
 * bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draladex.R;

public class ContactUsFieldsBinding extends BaseContactUsFieldsBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Six slots: slot 0 is the root, slot 1 is the toolbar include, and slots 2 to 5 are the
        // id-mapped views listed in VIEW_IDS.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[] {"include_contactus_toolbar"}, new int[] {1}, new int[] { R.layout.include_contactus_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_language_title, 2);
        VIEW_IDS.put(R.id.lnEmail, 3);
        VIEW_IDS.put(R.id.lnPhoneNo, 4);
        VIEW_IDS.put(R.id.txtPhoneNo, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ContactUsFieldsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private ContactUsFieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slots 3 (lnEmail) and 4 (lnPhoneNo) fill the two
        // layout arguments, slot 2 (tv_language_title) fills titleView and slot 5 (txtPhoneNo)
        // fills phoneView.
        super(bindingComponent, root, 1
            , (ImageTitleBinding) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        ViewDataBinding includedToolbar = this.toolbarBinding;
        if (includedToolbar != null) {
            setContainedBinding(includedToolbar);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so a full invalidate refreshes its own bindings and not
        // only the title set in executeBindings.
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
        // Pending work in the included toolbar counts as pending for this binding.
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
        // Example: after invalidateAll the flags are 0x4, so the title is set; a later pass with
        // flags 0 skips it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.contactus));
        }
        // Runs after setTitle, so the toolbar's own pending bindings execute in this pass with the
        // new title already handed over.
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
