package app.adapter;

import android.os.Handler;
import android.widget.Filter;

import com.draladex.commuter.api.bean.TypeResponse;

import java.util.ArrayList;

/**
 * Matches the search text anywhere in getData, ignoring case. Empty text shows every item.
 */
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
            if (filterPattern.isEmpty()) {
                // performFiltering runs on the Filter's worker thread, and this writes
                // filteredTypes there before the results are published.
                adapter.filteredTypes = adapter.allTypes;
            }
            else {
                ArrayList<TypeResponse.TypeData> filteredList = new ArrayList<>();
                for (TypeResponse.TypeData log : adapter.allTypes) {
                    if (log.getData().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredList.add(log);
                    }
                }
                adapter.filteredTypes = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = adapter.filteredTypes;
            filterResults.count = adapter.filteredTypes.size();
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // new Handler() uses the looper of the thread calling publishResults, so the list
            // update runs in a later message.
            new Handler().post(new TypeFilterResultsRunnable(this, results.values));
        }
    }
