/*
 * Binds the id-proof layout, including a nested image-row binding, and routes one click handler to
 * its button, input, title and nested row. The constructors map the view tree into seven slots,
 * register the nested binding and call invalidateAll. setClickHandler and invalidateAll set dirty
 * bits and request a rebind. executeBindings consumes those bits under a lock, applies listeners
 * and the enabled state, then runs the nested binding. Invalidation and pending-work checks both
 * reach into the nested binding as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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

public class IdProofBindingImpl extends IdProofBinding {


    /**
     * The included row_image_registration layout sits under the root (slot 0) and fills slot 5.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the image list is found by id, in slot 6; slots 0 to 4 are found by their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bit 2 marks a changed click handler and bit 4 a full invalidation. The value stays -1 until
     * the constructor's invalidateAll sets it to 4.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public IdProofBindingImpl.ClickListener clickListener;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"row_image_registration"}, new int[]{5}, new int[]{R.layout.row_image_registration});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_id_proof_image, 6);
    }

    public IdProofBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private IdProofBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 1, (Button) objArr[4], (ProfileImageBinding) objArr[5], (RecyclerView) objArr[6], (TextInputEditText) objArr[2], (TextInputLayout) objArr[1], (TextView) objArr[3]);
        this.submitButton.setTag(null);
        // Links the nested binding to this one, so that its work can run through executeBindingsOn
        // below.
        if (this.idProofImage != null) {
            setContainedBinding(this.idProofImage);
        }
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.idNumberInput.setTag(null);
        this.idNumberLayout.setTag(null);
        this.titleText.setTag(null);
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
        View.OnClickListener onClickListener = this.clickHandler;
        // Mask 6 covers both bits. For example, after setClickHandler alone the flags are 2, and 2
        // & 6 = 2, so the listeners are reapplied.
        final long j2 = j & 6;
        ClickListener clickListener2 = null;
        if (j2 != 0 && onClickListener != null) {
            clickListener2 = this.clickListener;
            if (clickListener2 == null) {
                clickListener2 = new IdProofBindingImpl.ClickListener();
                this.clickListener = clickListener2;
            }
            clickListener2.listener = onClickListener;
        }
        if (j2 != 0) {
            this.submitButton.setOnClickListener(clickListener2);
            // The nested row receives the raw handler through its own setter, while the button,
            // input and title share the reusable wrapper.
            this.idProofImage.setClickListener(onClickListener);
            this.idNumberInput.setOnClickListener(clickListener2);
            this.titleText.setOnClickListener(clickListener2);
        }
        // Only a full invalidation passes true to ParamMapFactory.setEnabledState for the id
        // layout. A handler change alone (flags 2, and 2 & 4 = 0) skips this step.
        if ((j & 4) != 0) {
            ParamMapFactory.setEnabledState(this.idNumberLayout, true);
        }
        // Runs the nested binding's pending work in the same pass, after this binding's own views
        // are updated.
        executeBindingsOn(this.idProofImage);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, so this returns true even when this
        // binding's own flags are clear.
        if (this.idProofImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Also invalidates the nested binding, so both bindings redo everything on the next pass.
        this.idProofImage.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener view) {
        this.clickHandler = view;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    /** Forwards clicks to the current click handler. */
    public static class ClickListener implements View.OnClickListener {

        public View.OnClickListener listener;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 7) setClickHandler((View.OnClickListener) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
