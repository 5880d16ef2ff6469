/*
 * Binds a click handler and a fixed toolbar title onto a layout made of a root linear layout, two
 * text views and an included toolbar. Setters and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and touches
 * only the views whose bits are set. The handler goes straight to the toolbar, while the two text
 * views share one reused DelegatingClickListener that forwards to it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draladex.R;

public class GrievanceBindingImpl extends GrievanceBinding  {

    /**
     * Declares one include inside the view at slot 0, whose binding lands in slot 3 of the
     * four-slot array built by mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"include_smart_card_toolbar"}
            , new int[] {3}
            , new int[] {R.layout.include_smart_card_toolbar});
    }
    public final android.widget.LinearLayout rootLayout;
    public DelegatingClickListener delegatingListener;
    // Forwards clicks to the currently bound click handler
    public static class DelegatingClickListener implements android.view.View.OnClickListener{
        /**
         * Target of the forwarding. It is replaced on each rebind that has a non-null handler and
         * is left unchanged when the handler becomes null.
         */
        public android.view.View.OnClickListener value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

    /**
     * Slots in the mapped array are 0 for the root layout, 1 for the primary text, 2 for the
     * secondary text and 3 for the toolbar binding.
     */
    public GrievanceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private GrievanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SmartCardToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the toolbar binding as contained in this one.
        setContainedBinding(this.includedLayout);
        this.primaryText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryText.setTag(null);
        // Tags the root with this instance, so the binding can be looked up from the view.
        root.setTag(R.id.dataBinding,this);
        // The all-ones field value that is in place after super returns is replaced here by only
        // the initial bit 0x4, so the first pass sets both the listeners and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full refresh also redraws the toolbar.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts as pending for this binding.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 17 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits for the next rebind instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        DelegatingClickListener clickHandlerDelegatingListener = null;

        // Mask 0x6 is the handler bit 0x2 plus the initial bit 0x4. A handler change alone gives
        // dirty 0x2, which passes here but fails the 0x4 test below, so the title is not set
        // again.
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null handler the local listener stays null, so the two text views below
                // lose their listeners. Otherwise one DelegatingClickListener is created on first
                // use, and only its target is swapped afterwards.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerDelegatingListener = ((delegatingListener == null) ? (delegatingListener = new DelegatingClickListener()) : delegatingListener);
                    clickHandlerDelegatingListener.value = clickHandler;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.includedLayout.setClickListener(clickHandler);
            this.primaryText.setOnClickListener(clickHandlerDelegatingListener);
            this.secondaryText.setOnClickListener(clickHandlerDelegatingListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The title string is read from resources only when the initial bit is set.
            this.includedLayout.setTitle(getRoot().getResources().getString(R.string.submit_grievance));
        }
        // Runs the toolbar binding's pending updates now, after its listener and title have been
        // set above.
        executeBindingsOn(this.includedLayout);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 17. Any other id returns false and changes nothing. A value
        // that is not a View.OnClickListener makes the cast throw ClassCastException.
        if (variableId == 17) setClickHandler((android.view.View.OnClickListener) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
