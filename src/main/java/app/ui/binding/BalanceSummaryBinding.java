/*
 * Binds three strings onto a card layout: a header view, a body view, and an action button that
 * shows the footer string. Each setter stores its value, sets its own bit in dirtyFlags and asks
 * for a rebind. executeBindings then takes and clears the flags under the object's lock and
 * updates only the views whose bit, or the full-rebind bit 8, is set. The constructor ends with
 * invalidateAll, so the first pass writes every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;

public class BalanceSummaryBinding extends BaseCardInfoBinding {

    /**
     * Pending-change bits: 1 header, 2 body, 4 footer, 8 rebind everything. Read and written only
     * under this object's lock.
     */
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    public BalanceSummaryBinding(DataBindingComponent comp, View view) {
        this(comp, view, mapBindings(comp, view, 4, null, null));
    }

    // The views are mapped once and shared by the superclass and this class.
    private BalanceSummaryBinding(DataBindingComponent comp, View view, Object[] bindings) {
        super(comp, view, 0, (Button) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        bodyView.setTag(null);
        headerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing under the lock means a setter that runs at the same time either
            // lands in this snapshot or stays set for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String footer = this.footerText;
        String body = this.bodyText;
        String header = this.headerText;
        // Each mask pairs one field's bit with bit 8, so a full rebind refreshes every view. For
        // example, dirty 0x9 or 0x1 both write the header, while 0x2 skips it and writes only the
        // body.
        long headerDirty = 9L & dirty;
        long bodyDirty = 0xaL & dirty;

        if ((0xcL & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, footer);
        }

        if (bodyDirty != 0L) {
            TextViewBindingAdapter.setText(this.bodyView, body);
        }

        if (headerDirty != 0L) {
            TextViewBindingAdapter.setText(this.headerView, header);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are dropped; bit 8 is in all three masks,
            // so every view is still written.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public void setFooter(String footer) {
        this.footerText = footer;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // Notifies observers with id 5, the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(5);
        this.requestRebind();

    }

    @Override
    public void setBody(String body) {
        this.bodyText = body;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(30);
        this.requestRebind();

    }

    @Override
    public void setHeader(String header) {
        this.headerText = header;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(31);
        this.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 5) setFooter((String) variable);
        else if (variableId == 30) setBody((String) variable);
        else if (variableId == 31) setHeader((String) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
