/*
 * Forwards a tap on a route row to the adapter's listener, cast to SearchResultOpener. It passes
 * the item at the holder's current position, taken from whichever list searchType selects, along
 * with the search type itself.
 */
package app.bus.adapter;

import android.view.View;

import app.route.between.stations.SearchResultOpener;

public class SearchRouteClickListener implements View.OnClickListener {

    public final SearchRouteAdapter adapter;
    public final SearchRouteAdapter.SearchRouteViewHolder holder;

    public SearchRouteClickListener(SearchRouteAdapter adapter, SearchRouteAdapter.SearchRouteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Uses the same "1" test as the adapter, so the item passed is of the class that was bound
        // to the row.
        if (adapter.searchType.equals("1")) {
            ((SearchResultOpener) adapter.listener).openSearchResult(adapter.routes.get(holder.getAdapterPosition()), adapter.searchType);
        } else ((SearchResultOpener) adapter.listener).openSearchResult(adapter.endToEndRoutes.get(holder.getAdapterPosition()), adapter.searchType);
    }
}
