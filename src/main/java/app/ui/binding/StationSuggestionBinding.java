/*
 * Abstract binding for a layout with a station-suggestion RecyclerView. Its constructor hands the
 * binding component, root and field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StationSuggestionBinding extends ViewDataBinding {
    public StationSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvStationSuggestion
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
