/*
 * Binds the smart-card registration steps screen, whose only expressions live in the included
 * toolbar. The root LinearLayout hosts a SmartCardToolbarBinding in slot 1, and fourteen id-only
 * views are passed to RegistrationStepsBindingBase. setClickHandler, or setVariable with id 7,
 * raises dirty bit 0x1 so the handler reaches the toolbar on the next pass. The full-refresh bit
 * 0x2 also sets the toolbar title from R.string.apply_for_smart_card. Invalidation, the pending
 * check and execution each cascade into the toolbar binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draladex.R;

public class RegistrationStepsBinding extends RegistrationStepsBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 16 slots: the root, the include in slot 1 and the id-only views in slots 2 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"include_smart_card_toolbar"}, new int[]{1}, new int[]{R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_registration_steps, 2);
        sViewsWithIds.put(R.id.ll_form_progress, 3);
        sViewsWithIds.put(R.id.view_step_one, 4);
        sViewsWithIds.put(R.id.view_step_two_connect, 5);
        sViewsWithIds.put(R.id.view_step_two, 6);
        sViewsWithIds.put(R.id.view_step_three_connect, 7);
        sViewsWithIds.put(R.id.view_step_three, 8);
        sViewsWithIds.put(R.id.view_step_four_connect, 9);
        sViewsWithIds.put(R.id.view_step_four, 10);
        sViewsWithIds.put(R.id.middle_guideline, 11);
        sViewsWithIds.put(R.id.tv_field_mandatory_label, 12);
        sViewsWithIds.put(R.id.tv_attempts_left, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.fragment_container, 15);
    }
    public final LinearLayout mboundView0;
    public final SmartCardToolbarBinding toolbarBinding;

    public RegistrationStepsBinding(DataBindingComponent bindingComponent, View root) {
        // The same sIncludes and sViewsWithIds tables must describe the layout that root was
        // inflated from.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RegistrationStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (FrameLayout) bindings[15]
            , (LinearLayout) bindings[3]
            , (Guideline) bindings[11]
            , (ScrollView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (View) bindings[10]
            , (View) bindings[9]
            , (View) bindings[4]
            , (View) bindings[8]
            , (View) bindings[7]
            , (View) bindings[6]
            , (View) bindings[5]
            );
        this.toolbarBinding = (SmartCardToolbarBinding) bindings[1];
        // The constructor's invalidateAll dereferences toolbarBinding, so the include has to be
        // present in the layout.
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is the only view here whose tag is cleared; every other view is reached by id.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to the full-refresh bit alone; the 0x3 test in executeBindings still covers a
            // pending handler change.
            mDirtyFlags = 0x2L;
        }
        // Keeps the toolbar's own dirty state in step with this one.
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
        // Reports pending work in the included toolbar as pending for this screen too.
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
            // Bits raised by setClickHandler during this pass survive for the next one because
            // they are set after this copy.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickHandler = mClickHandler;

        // The title is only written on a full refresh, so after the first pass it stays as set
        // unless invalidateAll runs again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.apply_for_smart_card));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler is passed through to the toolbar as is.
            this.toolbarBinding.setClickListener(clickHandler);
        }
        // Runs the toolbar's own pass after its title and listener have been updated.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 7 is the variable id that setVariable accepts for this layout; ChangePasswordBinding
        // uses 8 for its click handler.
        notifyPropertyChanged(7);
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
        // Any other id returns false, so the caller knows the variable does not belong here.
        if (variableId == 7) setClickHandler((View.OnClickListener) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
