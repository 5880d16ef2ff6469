/*
 * Base binding for a single text view that shows one TypeResponse.TypeData item. The subclass
 * implements setData, which stores the item in the data field for its binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draladex.commuter.api.bean.TypeResponse;

public abstract class TypeDataBinding extends ViewDataBinding {

    public TypeDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTypeData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = tvTypeData;
    }

    public abstract void setData(@Nullable TypeResponse.TypeData data);

    @NonNull
    public final TextView labelText;
    @Nullable
    public TypeResponse.TypeData data;
}
