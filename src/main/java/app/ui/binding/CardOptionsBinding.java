/*
 * Binds a screen of four cards under an included toolbar layout, whose own binding becomes a child
 * of this one. No variables can be set, so setVariable returns false. The only state is the
 * full-rebind bit 2 from invalidateAll, which sets the toolbar title from a string resource.
 * invalidateAll, hasPendingBindings and executeBindings each also reach the toolbar binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draladex.R;

public class CardOptionsBinding extends CardOptionsBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // Six slots: group 0, the root layout, includes the toolbar layout, and its binding is
        // placed in slot 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        String[] toolbarLayouts = new String[]{"include_smart_card_toolbar"};
        int[] toolbarIndexes = new int[]{5};
        int[] toolbarLayoutIds = new int[]{R.layout.include_smart_card_toolbar};
        INCLUDES.setIncludes(0, toolbarLayouts, toolbarIndexes, toolbarLayoutIds);
    }

    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public final SmartCardToolbarBinding toolbarBinding;

    public CardOptionsBinding(DataBindingComponent comp, View view) {
        this(comp, view, mapBindings(comp, view, 6, INCLUDES, null));
    }

    // The views are mapped once and shared by the superclass and this class.
    private CardOptionsBinding(DataBindingComponent comp, View view, Object[] bindings) {
        // The cards take slots 4, 1, 3 and 2 in that order, so slot number does not follow card
        // order.
        super(comp, view, 0, (CardView) bindings[4], (CardView) bindings[1], (CardView) bindings[3], (CardView) bindings[2]);
        this.dirtyFlags = -1L;
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.thirdCard.setTag(null);
        this.fourthCard.setTag(null);
        this.toolbarBinding = (SmartCardToolbarBinding) bindings[5];
        // Registers the toolbar binding as a child of this binding.
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // 1 = bit 1. A full rebind (bit 2) leaves the click listeners of the cards and of the
        // toolbar as they are.
        if ((1L & dirty) != 0L) {
            this.firstCard.setOnClickListener(null);

            this.secondCard.setOnClickListener(null);

            this.thirdCard.setOnClickListener(null);

            this.fourthCard.setOnClickListener(null);

            this.toolbarBinding.setClickListener(null);
        }

        if ((dirty & 2L) != 0L) {
            // Full rebind only: the title string is read from the root view's resources on each
            // such pass.
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.smart_card));
        }

        // Runs the toolbar's pending bindings after its title has been set in this pass.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }

        // Pending work in the toolbar counts as pending here too.
        if (this.toolbarBinding.hasPendingBindings()) return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        // Invalidating the child as well makes a full rebind reach the toolbar's own views.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
