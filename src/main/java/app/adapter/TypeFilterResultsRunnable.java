/*
 * Runnable that applies a published filter result: it replaces the adapter's filtered list with
 * the result and notifies the adapter so that visible rows rebind.
 */
package app.adapter;

import com.draladex.commuter.api.bean.TypeResponse;

import java.util.ArrayList;

public class TypeFilterResultsRunnable implements Runnable {
        public final TypeFilter filter;
        public final Object results;

        public TypeFilterResultsRunnable(TypeFilter filter, Object results) {
            this.filter = filter;
            this.results = results;
        }

        @Override
        public void run() {
            // For an empty query this is the adapter's allTypes instance itself, not a copy.
            filter.adapter.filteredTypes = (ArrayList<TypeResponse.TypeData>) results;
            filter.adapter.notifyDataSetChanged();
        }
    }
