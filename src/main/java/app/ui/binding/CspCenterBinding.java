/*
 * Shows the name from a CSPCenterResponse in a single text view. setCspCenter stores the object
 * and sets bit 1, and invalidateAll sets bit 2. executeBindings reads the name only when either
 * bit is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.CSPCenterResponse;

public class CspCenterBinding extends BaseCspCenterBinding {

    public long dirtyFlags;

    public CspCenterBinding(DataBindingComponent comp, View view) {
        // The layout has one bound view, so the one-slot mapping is indexed directly inside the
        // super call.
        super(comp, view, 0, (TextView) mapBindings(comp, view, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        nameView.setTag(null);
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

        String centerName = null;
        CSPCenterResponse cspCenter = this.mCspCenter;
        // 3 means bit 1 (new center) or bit 2 (full rebind). A null center leaves centerName null,
        // and that null is still written, so the view loses the previous name.
        if ((3L & dirty) != 0L && cspCenter != null) {
            centerName = cspCenter.getStrCSPCenterName();
        }

        if ((3L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, centerName);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void setCspCenter(CSPCenterResponse cspCenter) {
        this.mCspCenter = cspCenter;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies id 10, the id that setVariable maps to this setter.
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 10) setCspCenter((CSPCenterResponse) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
