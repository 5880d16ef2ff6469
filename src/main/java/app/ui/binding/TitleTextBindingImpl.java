package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.draladex.R;

/**
 * Binding for a lone TextView with nothing bound. Its flag only tracks whether a pass is still
 * pending.
 */
public class TitleTextBindingImpl extends TitleTextBinding {
    
    public long dirtyFlags = -1L;
    
    public TitleTextBindingImpl(b.k.c_2 bindingComponent, View root) {
        // A single slot, where slot 0 is both the root and titleText.
        super(bindingComponent, root, 0,
                (android.widget.TextView) ViewDataBinding.l(bindingComponent, root, 1,
                        null,
                        null)[0]);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        i();
    }
    @Override
    public void c() {
        // no bound variables; only clears the pending flag
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void i() {
        synchronized (this) {
                // The only flag, which c() clears.
                dirtyFlags = 0x1L;
        }
        n();
    }
    
}
