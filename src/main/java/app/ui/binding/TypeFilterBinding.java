/*
 * Abstract binding base for a type-filter screen with no variables. The constructor keeps the
 * filter text field, a clear-search image, the layout around the search, the type list, a no-data
 * text and a title text in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TypeFilterBinding extends ViewDataBinding {
    public final EditText filterEdit;
    public final ImageView clearSearchButton;
    public final LinearLayout searchVisibilityLayout;
    public final RecyclerView typeList;
    public final TextView noDataText;
    public final TextView titleText;
    /**
     * Views arrive in the order TypeFilterBindingImpl passes its slots: 3, 4, 2, 5, 6 and 1.
     */
    public TypeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                EditText filterEdit, ImageView clearSearchButton,
                                LinearLayout searchVisibilityLayout, RecyclerView typeList,
                                TextView noDataText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterEdit = filterEdit;
        this.clearSearchButton = clearSearchButton;
        this.searchVisibilityLayout = searchVisibilityLayout;
        this.typeList = typeList;
        this.noDataText = noDataText;
        this.titleText = titleText;
    }
}
