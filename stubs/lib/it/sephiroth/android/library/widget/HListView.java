// Stand-in for hlistview 1.2.2's HListView: a horizontally scrolling list whose row is filled from a ListAdapter.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Every adapter item gets its view at once, in one row inside a scroll view; the real HListView is
 * an adapter view that creates only the visible items and recycles them.
 */
public class HListView extends HorizontalScrollView {

    private final LinearLayout row;
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();
    private ListAdapter adapter;
    private int choiceMode = AbsListView.CHOICE_MODE_NONE;
    private int[] viewTypes = new int[0];

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    private final OnClickListener itemClick = this::toggleChecked;

    private void toggleChecked(View v) {
        int position = row.indexOfChild(v);
        boolean check = choiceMode == AbsListView.CHOICE_MODE_MULTIPLE ? !checkedStates.get(position) : true;
        if (choiceMode == AbsListView.CHOICE_MODE_SINGLE) checkedStates.clear();
        checkedStates.put(position, check);
        for (int i = 0; i < row.getChildCount(); i++) showChecked(row.getChildAt(i), checkedStates.get(i));
    }

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        checkedStates.clear();
        if (adapter != null) adapter.registerDataSetObserver(observer);
        row.removeAllViews();
        fill();
    }

    public void setChoiceMode(int choiceMode) {
        this.choiceMode = choiceMode;
        checkedStates.clear();
        fill();
    }

    // Rebuilds the row from the adapter, handing back each position's old view when its view type still matches.
    private void fill() {
        View[] old = new View[row.getChildCount()];
        for (int i = 0; i < old.length; i++) old[i] = row.getChildAt(i);
        row.removeAllViews();
        int[] oldTypes = viewTypes;
        viewTypes = new int[adapter == null ? 0 : adapter.getCount()];
        for (int i = 0; i < viewTypes.length; i++) {
            viewTypes[i] = adapter.getItemViewType(i);
            View convert = i < old.length && viewTypes[i] >= 0 && viewTypes[i] == oldTypes[i] ? old[i] : null;
            View view = adapter.getView(i, convert, row);
            if (choiceMode != AbsListView.CHOICE_MODE_NONE) {
                if (!view.hasOnClickListeners()) view.setOnClickListener(itemClick);
                showChecked(view, checkedStates.get(i));
            }
            row.addView(view);
        }
    }

    private static void showChecked(View view, boolean checked) {
        if (view instanceof Checkable) ((Checkable) view).setChecked(checked);
        else view.setActivated(checked);
    }
}
