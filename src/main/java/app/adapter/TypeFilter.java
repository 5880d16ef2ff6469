/*
 * Filter for TypeListAdapter. performFiltering builds a result from the adapter's full list: for
 * an empty query, that list itself; otherwise, a new list of entries whose text contains the
 * query, ignoring case. publishResults posts a TypeFilterResultsRunnable that writes the result
 * into the adapter and refreshes it.
 */
package app.adapter;

import android.os.Handler;
import android.widget.Filter;

import com.draladex.commuter.api.bean.TypeResponse;

import java.util.ArrayList;

public class TypeFilter extends Filter {
        public final TypeListAdapter adapter;

        public TypeFilter(TypeListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // A null constraint throws here.
            String filterPattern = constraint.toString();
            FilterResults filterResults = new FilterResults();
            if (filterPattern.isEmpty()) {
                // performFiltering runs on the Filter's worker thread, so the shown list
                // is only handed over through the results that are published.
                filterResults.values = adapter.allTypes;
                filterResults.count = adapter.allTypes.size();
            }
            else {
                ArrayList<TypeResponse.TypeData> filteredList = new ArrayList<>();
                for (TypeResponse.TypeData log : adapter.allTypes) {
                    // Both sides are lowercased, e.g. "bus" matches "Late Bus".
                    if (log.getData().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredList.add(log);
                    }
                }
                filterResults.values = filteredList;
                filterResults.count = filteredList.size();
            }
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // new Handler() binds to the calling thread's looper. Filter calls publishResults on
            // the UI thread, so the swap runs as a later main-thread message rather than
            // immediately.
            new Handler().post(new TypeFilterResultsRunnable(this, results.values));
        }
    }
