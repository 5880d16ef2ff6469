package com.draladex.commuter.activity.search_bus_stops_near_me;

import android.content.SearchRecentSuggestionsProvider;

/**
 * Displays recent Strings used for finding bus stop. Automatic suggestions
 */


public class StopRecentSuggestionProvider extends SearchRecentSuggestionsProvider {

    /**
     * The authority must match this provider's manifest entry and the one used when saving
     * queries. Only query text is stored (DATABASE_MODE_QUERIES), one suggestion line each.
     */
    public StopRecentSuggestionProvider() {
        setupSuggestions("com.nashik.nmpml.activity.search_bus_stops_near_me.StopRecentSuggestionProvider", DATABASE_MODE_QUERIES);
    }
}
