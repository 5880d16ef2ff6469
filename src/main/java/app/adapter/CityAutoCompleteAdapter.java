/*
 * Backs an auto-complete field of cities. The filter matches the typed text against each city's
 * default name and copies the matches into the adapter's list. getView then shows each row in
 * Gujarati, Hindi or the default name, according to the language code. The items list given to the
 * constructor is the list ArrayAdapter displays, so clear() and add() in publishResults rewrite
 * it. allItems keeps an untouched copy that every later search starts from.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.draladex.R;
import com.draladex.commuter.api.bean.QuickSearchModel;

import java.util.ArrayList;

public class CityAutoCompleteAdapter extends ArrayAdapter<QuickSearchModel> {
    public ArrayList<QuickSearchModel> items, allItems, filteredItems;
    public int layoutResId;
    public String language;

    public CityAutoCompleteAdapter(Context context, int viewResourceId, ArrayList<QuickSearchModel> items, String langValue) {
        super(context, viewResourceId, items);
        this.items = items;
        // This is a shallow copy taken once, so filtering always searches the full original set
        // even after items has been narrowed.
        this.allItems = (ArrayList<QuickSearchModel>) items.clone();
        this.filteredItems = new ArrayList<>();
        this.layoutResId = viewResourceId;
        this.language = langValue;
    }

    public Filter filter = new Filter() {
        @Override

        public CharSequence convertResultToString(Object resultValue) {
            // The text put into the field after a pick is always the default name, even when the
            // row showed a Gujarati or Hindi name.
            return ((QuickSearchModel) resultValue).getName();
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null constraint leaves values null and count 0, which publishResults treats as no
            // change.
            if (constraint != null) {
                filteredItems = new ArrayList<>();
                for (int i = 0, l = allItems.size(); i < l; i++) {
                    QuickSearchModel item = allItems.get(i);

                    // This is a case-insensitive substring match on the default name only: typing
                    // "pur" matches "Jaipur" and "Purnia". Localized names are not searched.
                    if (item.getName().toLowerCase().contains(constraint.toString().toLowerCase()))
                        filteredItems.add(item);
                }
                filterResults.values = filteredItems;
                filterResults.count = filteredItems.size();
            }
            return filterResults;
        }

        public void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<QuickSearchModel> filteredList = (ArrayList<QuickSearchModel>) results.values;
            // With no matches the old list is kept rather than emptied, so the dropdown keeps its
            // last results.
            if (results.count > 0) {
                clear();
                for (QuickSearchModel c : filteredList) {
                    add(c);
                }
                notifyDataSetChanged();
            }
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated without a parent, so layout params on the root of the row layout
            // are not applied.
            view = vi.inflate(layoutResId, null);
        }

        // Reads items, the list publishResults rewrites, so positions follow the current filtered
        // rows.
        QuickSearchModel stop = items.get(position);
        if (stop != null) {
            TextView lblName = (TextView) view.findViewById(R.id.txtCityName);
            if (lblName != null) {
                // Language codes other than "gu" or "hi" fall back to the default name.
                if (language.equalsIgnoreCase("gu")) {
                    lblName.setText(stop.getNameGujarati());
                } else if (language.equalsIgnoreCase("hi")) {
                    lblName.setText(stop.getNameHindi());
                } else {
                    lblName.setText(stop.getName());
                }
            }
        }

        return view;
    }
}
