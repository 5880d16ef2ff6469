/*
 * Feeds a list view with timetable entries, one row per item, showing only each entry's
 * arrival-at-source text in the row's text view. Rows are inflated from the layout id given to the
 * constructor, and a row the list hands back is reused as it is.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.draladex.R;
import com.draladex.commuter.api.bean.BuTimeTableList;

import java.util.ArrayList;
import java.util.List;

public class BuTimeTableAdapter extends ArrayAdapter<BuTimeTableList> {

    /**
     * Holds the same list reference given to the constructor, so changes the caller makes to that
     * list show on the next redraw; getCount reads its size.
     */
    public List<BuTimeTableList> items = new ArrayList<BuTimeTableList>();
    public  int layoutResId;
    public BuTimeTableAdapter(Context context, int layoutResourceId, List<BuTimeTableList> items) {
        super(context,layoutResourceId, items);
        this.items =items;
        this.layoutResId = layoutResourceId;
    }

    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layoutResId, null);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.textView);
        textView.setText(items.get(position).getArrivalatsource());
        return convertView;
    }
}
