/*
 * Concrete data binding for the application success layout. It maps the inflated views into an
 * array, hands the button and text views to the abstract base, and formats the two detail strings
 * into the title view. setDetailOne and setDetailTwo store a value, set a dirty bit and request a
 * rebind. executeBindings() takes and clears the bits under the lock and, if any is set, formats
 * the string resource with detailOne then detailTwo. invalidateAll() sets the full-rebind bit, so
 * the first pass writes the title.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;

public class ApplicationSuccessBinding extends AbstractApplicationSuccessBinding {

    /**
     * Maps layout ids to slots in the bindings array, tv_title to 2 and btn_ok to 3. Slots 0 and 1
     * are not in this table, so mapBindings fills them from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
    }
    // views
    public final LinearLayout mboundView0;

    public ApplicationSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for four slots, the highest index used below (3) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ApplicationSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the button, slot 1 becomes titleView and slot 2 becomes subtitleView; the zero
        // local field count means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Binding tags are cleared on the bound views, then the root stores this binding under
        // R.id.dataBinding so it can be found from the view.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind, so the title is written even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x4 is the full-rebind bit and lies inside
                // the 0x7 mask checked in executeBindings().
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, that is, when a setter or invalidateAll() has run since
        // the last executeBindings().
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDetailTwo(String DetailTwo) {
        // Stores the value before flagging, so a pass that sees bit 0x1 also reads the new value.
        this.detailTwo = DetailTwo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 35 is the detailTwo variable id, the same one setVariable() accepts.
        notifyPropertyChanged(35);
        requestRebind();
    }
    @Override
    public void setDetailOne(String DetailOne) {
        this.detailOne = DetailOne;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 2 is the detailOne variable id, matching setVariable().
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter running during this pass
            // sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String detailTwo = this.detailTwo;
        String detailOne = this.detailOne;
        String androidTextTextStringFormatMDetailOneM = null;
        boolean androidTextTextViewAndroidStringApplicationSuccessDetailsMDetailOneMDetailTwoJavaLangObjectM = (dirtyFlags & 0x7L) != 0;
        if (androidTextTextViewAndroidStringApplicationSuccessDetailsMDetailOneMDetailTwoJavaLangObjectM) {
                // Either setter alone reformats with both current values. Example: with detailOne
                // "A" and detailTwo "B", "A" fills the first format argument and "B" the second; a
                // detail never set is passed as null.
                androidTextTextStringFormatMDetailOneM = String.format(this.titleView.getResources().getString(R.string.application_success_details), detailOne, detailTwo);
        }
        if (androidTextTextViewAndroidStringApplicationSuccessDetailsMDetailOneMDetailTwoJavaLangObjectM) {
            // Only titleView is written; the subtitle and button get nothing from this binding.
            TextViewBindingAdapter.setText(this.titleView, androidTextTextStringFormatMDetailOneM);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a generic variable id to its setter and returns false for any other id so the
        // caller knows it was not handled; a value that is not a String fails the cast.
        if (variableId == 35) setDetailTwo((String) variable);
        else if (variableId == 2) setDetailOne((String) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are registered, so there is no field
        // change to handle.
        return false;
    }
}
