/*
 * Binds a card issuance form whose views come from a 16-slot mapping of the layout. dirtyFlags
 * tracks two kinds of change: bit 1 when setClickListener stores a new listener, and bit 2 for a
 * full rebind set by invalidateAll. executeBindings wraps the listener in one reused
 * ClickForwarder and attaches it to both buttons, four of the inputs and the status view. On a
 * full rebind it also enables all six input layouts through ParamMapFactory.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.draladex.R;
import app.api.ParamMapFactory;

public class CardIssuanceBinding extends CardIssuanceBaseBinding {

    /**
     * These views are found by id rather than by binding tag, into slots 14 and 15 after the
     * tagged views in slots 0 to 13.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tie_card_issuance_fees, 14);
        VIEW_IDS.put(R.id.tie_amount_paid, 15);
    }

    public CardIssuanceBinding.ClickForwarder clickForwarder;
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    public CardIssuanceBinding(DataBindingComponent comp, View view) {
        // 16 is the length of the bindings array, so every index used in the constructor must be
        // below it.
        this(comp, view, mapBindings(comp, view, 16, null, VIEW_IDS));
    }

    // The views are mapped once and shared by the superclass and this class.
    private CardIssuanceBinding(DataBindingComponent comp, View view, Object[] bindings) {
        // With the superclass parameter order, amountPaidInput gets slot 15 (tie_amount_paid) and
        // issuanceFeeInput gets slot 14 (tie_card_issuance_fees).
        super(comp, view, 0,
              (Button) bindings[12],
              (Button) bindings[13],
              (TextInputEditText) bindings[15],
              (TextInputEditText) bindings[4],
              (TextInputEditText) bindings[14],
              (TextInputEditText) bindings[2],
              (TextInputEditText) bindings[10],
              (TextInputEditText) bindings[7],
              (TextInputLayout) bindings[8],
              (TextInputLayout) bindings[3],
              (TextInputLayout) bindings[5],
              (TextInputLayout) bindings[1],
              (TextInputLayout) bindings[9],
              (TextInputLayout) bindings[6],
              (TextView) bindings[11]);

        this.dirtyFlags = -1L;

        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // amountPaidInput and issuanceFeeInput are left out here. They also get no click listener below.
        this.cardCategoryInput.setTag(null);
        this.cardTypeInput.setTag(null);
        this.cspCenterInput.setTag(null);
        this.topUpInput.setTag(null);
        this.amountPaidLayout.setTag(null);
        this.cardCategoryLayout.setTag(null);
        this.issuanceFeeLayout.setTag(null);
        this.cardTypeLayout.setTag(null);
        this.cspCenterLayout.setTag(null);
        this.topUpLayout.setTag(null);
        this.statusView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 set above with the full-rebind bit 2 and schedules the first
        // executeBindings.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CardIssuanceBinding.ClickForwarder forwarder = null;
        View.OnClickListener listener = this.clickListener;
        // 3 covers bit 1 (new listener) and bit 2 (full rebind). On the first pass only bit 2 is
        // set, yet the views still get whatever listener is stored.
        long listenerDirty = 3L & dirty;

        // One forwarder is created lazily and kept, so each change only swaps its delegate. A null
        // listener leaves forwarder null, and the block below then clears the views' listeners.
        if (listenerDirty != 0L && listener != null) {
            forwarder = this.clickForwarder;
            if (forwarder == null) {
                forwarder = new ClickForwarder();
                this.clickForwarder = forwarder;
            }

            forwarder.delegate = listener;
        }

        if (listenerDirty != 0L) {
            // The same forwarder goes to all seven views, so the delegate can tell them apart only
            // by the View passed to onClick.
            this.firstButton.setOnClickListener(forwarder);

            this.secondButton.setOnClickListener(forwarder);

            this.cardCategoryInput.setOnClickListener(forwarder);

            this.cardTypeInput.setOnClickListener(forwarder);

            this.cspCenterInput.setOnClickListener(forwarder);

            this.topUpInput.setOnClickListener(forwarder);

            this.statusView.setOnClickListener(forwarder);
        }

        // Only a full rebind enables the layouts; a listener change alone (dirty == 1) leaves them
        // untouched.
        if ((dirty & 2L) != 0L) {
            ParamMapFactory.setEnabledState(this.amountPaidLayout, true);

            ParamMapFactory.setEnabledState(this.cardCategoryLayout, true);

            ParamMapFactory.setEnabledState(this.issuanceFeeLayout, true);

            ParamMapFactory.setEnabledState(this.cardTypeLayout, true);

            ParamMapFactory.setEnabledState(this.cspCenterLayout, true);

            ParamMapFactory.setEnabledState(this.topUpLayout, true);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs, so a pending listener bit is dropped. The next pass still
            // reattaches the stored listener because the listener mask includes bit 2.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Notifies observers with id 7, the id that setVariable accepts for this listener.
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    /**
     * Passes clicks to delegate; executeBindings assigns a non-null delegate before it attaches
     * the forwarder to any view.
     */
    public static class ClickForwarder implements View.OnClickListener {
        public View.OnClickListener delegate;

        @Override
        public void onClick(View view) {
            this.delegate.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 7) setClickListener((View.OnClickListener) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
