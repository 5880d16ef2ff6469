/*
 * Binds a language picker whose three radio buttons are checked according to a selected-value
 * string, below an included toolbar whose title is set from a string resource. The constructors
 * map eight slots, register the toolbar binding and call invalidateAll. setSelectedValue and
 * invalidateAll set dirty bits and request a rebind. executeBindings consumes those bits,
 * recomputes which button is checked, and then runs the toolbar's own bindings. Pending-work
 * checks and invalidation reach into the toolbar binding too.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.draladex.R;
import com.draladex.commuter.custom_view.CustomTextview;

public class LanguageSelectionBindingImpl extends RadioSelectionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bit 2 marks a new selected value and bit 4 a full invalidation. The value stays -1 until the
     * constructor's invalidateAll sets it to 4.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar include fills slot 4 under the root. Slots 5 to 7 are found by id; slots 1
        // to 3, the radio buttons, are found by their tags.
        sIncludes.setIncludes(0, new String[]{"include_smart_card_toolbar"}, new int[]{4}, new int[]{R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_language_title, 5);
        sViewsWithIds.put(R.id.rg_languages, 6);
        sViewsWithIds.put(R.id.tv_submit, 7);
    }

    public LanguageSelectionBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    
    private LanguageSelectionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 1, (SmartCardToolbarBinding) objArr[4], (RadioButton) objArr[1], (RadioButton) objArr[3], (RadioButton) objArr[2], (RadioGroup) objArr[6], (CustomTextview) objArr[5], (CustomTextview) objArr[7]);
        if (this.includedLayout != null) {
            setContainedBinding(this.includedLayout);
        }
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.radioOne.setTag(null);
        this.radioTwo.setTag(null);
        this.radioThree.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        boolean equals;
        boolean equals2;
        boolean z;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.mSelectedValue;
        // The comparisons run only when bit 2 or 4 is set and a value exists. Otherwise all three
        // results stay false.
        if ((j & 6) == 0 || str == null) {
            equals = false;
            equals2 = false;
            z = false;
        } else {
            // "en" checks radioOne, "gu" checks radioTwo and "hi" checks radioThree. The
            // comparisons are exact, so "EN" or "en-US" checks none of them.
            equals2 = str.equals("en");
            equals = str.equals("gu");
            z = str.equals("hi");
        }
        if ((j & 4) != 0) {
            // The toolbar title is set only on a full invalidation, not when just the selection
            // changes.
            this.includedLayout.setTitle(getRoot().getResources().getString(R.string.language));
        }
        // For example, setSelectedValue("gu") leaves the flags at 2, so radioTwo is checked and
        // the other two are unchecked. A null value, or one such as "fr", unchecks all three.
        if ((j & 6) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioOne, equals2);
            CompoundButtonBindingAdapter.setChecked(this.radioTwo, equals);
            CompoundButtonBindingAdapter.setChecked(this.radioThree, z);
        }
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setSelectedValue(@Nullable String value) {
        this.mSelectedValue = value;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Uses the same id that setVariable accepts, so observers and generic setVariable callers
        // refer to the same property.
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 27) setSelectedValue((String) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
