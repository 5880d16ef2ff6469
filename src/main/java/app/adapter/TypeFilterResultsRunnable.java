package app.adapter;

import android.widget.Filter;

import com.draladex.commuter.api.bean.TypeResponse;

import java.util.ArrayList;

/**
 * Puts the filter results into the adapter and redraws the list.
 */
public class TypeFilterResultsRunnable implements Runnable {
        public final TypeFilter filter;
        public final Filter.FilterResults results;

        public TypeFilterResultsRunnable(TypeFilter filter, Filter.FilterResults results) {
            this.filter = filter;
            this.results = results;
        }

        @Override
        public void run() {
            // TypeFilter always stores an ArrayList in values, so this cast holds.
            filter.adapter.filteredTypes = (ArrayList<TypeResponse.TypeData>) results.values;
            filter.adapter.notifyDataSetChanged();
        }
    }
