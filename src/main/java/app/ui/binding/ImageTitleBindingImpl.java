/*
 * Binds a title string into a toolbar's text view and attaches PositionClickListener callbacks to
 * the back image (id 1) and the share image (id 2), which report back through onItemClick.
 * setTitle sets dirty bit 0x1 and invalidateAll sets 0x4. executeBindings installs the click
 * callbacks only on a full bind and sets the title on either bit.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;

import app.ui.listeners.PositionClickListener;

public class ImageTitleBindingImpl extends ImageTitleBinding implements PositionClickListener.ItemClickCallback {

    public final Toolbar mboundView0;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;

    public long mDirtyFlags = -1L;

    public ImageTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No includes and no views located by id: four slots, 0 the Toolbar root, 1 the back
        // image, 2 the title text and 3 the share image, all found by their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ImageTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.ivBusEditCardBack.setTag(null);
        this.ivBusEditCardDetailShare.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.Toolbar) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBusEditCardScreenTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        // onItemClick receives source id 1 for the back image and 2 for the share image.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks in executeBindings (0x4 and 0x5), so the next pass installs
            // the callbacks and sets the title.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a bit set by a concurrent setTitle
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Example: after only setTitle the flags are 0x1; 0x1 & 0x4 is zero, so the click
        // callbacks stay as installed, while 0x1 & 0x5 is nonzero, so the title text is updated.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBusEditCardBack.setOnClickListener(mCallback1);
            this.ivBusEditCardDetailShare.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null title is passed straight through to the text view.
            TextViewBindingAdapter.setText(this.tvBusEditCardScreenTitle, title);
        }
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable routes to setTitle.
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 33 is accepted; any other id returns false.
        if (variableId == 33) setTitle((String) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
