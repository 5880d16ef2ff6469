/*
 * Binds the linked-card layout and its included toolbar. The constructor maps thirteen slots,
 * keeps the toolbar binding, registers it as contained and calls invalidateAll. Each later pass
 * clears the image and toolbar listeners, sets the toolbar title to null, passes true to
 * ParamMapFactory.setEnabledState for both input layouts, and then runs the toolbar's own
 * bindings. No variables are accepted, so rebinding is driven only by invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.draladex.R;
import app.api.ParamMapFactory;

public class LinkCardBindingImpl extends LinkCardBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1; the constructor's invalidateAll then sets it to 4. invalidateAll is the only
     * method in this class that writes a bit.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public final SmartCardToolbarBinding toolbarLayout;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // The toolbar include fills slot 5 under the root, and slots 6 to 12 are found by id.
        // Slots 1 to 4 (the two input layouts and the two images) are found by their tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"include_smart_card_toolbar"}, new int[]{5}, new int[]{R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tie_mobile_number, 6);
        sViewsWithIds.put(R.id.tv_or, 7);
        sViewsWithIds.put(R.id.tie_smart_card_number, 8);
        sViewsWithIds.put(R.id.ll_linked_card, 9);
        sViewsWithIds.put(R.id.tv_linked_card_title, 10);
        sViewsWithIds.put(R.id.rv_linked_card, 11);
        sViewsWithIds.put(R.id.tv_no_cards, 12);
    }

    public LinkCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private LinkCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ImageView) objArr[4], (ImageView) objArr[2], (LinearLayout) objArr[9], (RecyclerView) objArr[11], (TextInputEditText) objArr[6], (TextInputEditText) objArr[8], (TextInputLayout) objArr[1], (TextInputLayout) objArr[3], (TextView) objArr[10], (TextView) objArr[12],  (TextView) objArr[7]);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.toolbarLayout = (SmartCardToolbarBinding) objArr[5];
        if (this.toolbarLayout != null) {
            setContainedBinding(this.toolbarLayout);
        }
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With only bit 4 set, 4 & 5 and 4 & 6 are both nonzero. Every pass after invalidateAll
        // therefore runs all three blocks below together.
        final long j2 = j & 5;
        final long j3 = j & 6;
        if (j3 != 0) {
            // Passing null removes any click listener from both images and from the toolbar.
            this.firstImage.setOnClickListener(null);
            this.secondImage.setOnClickListener(null);
            this.toolbarLayout.setClickListener(null);
        }
        if (j2 != 0) {
            this.toolbarLayout.setTitle(null);
        }
        if ((j & 4) != 0) {
            ParamMapFactory.setEnabledState(this.firstLayout, true);
            ParamMapFactory.setEnabledState(this.secondLayout, true);

        }
        // Runs the toolbar's pending work after this binding's views are updated, in the same
        // pass.
        executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, so a rebind is reported even when this
        // binding's flags are clear.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Invalidates the toolbar binding as well, so its title and listener are redone along with
        // this one.
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since this binding has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
