/*
 * Shows the favourites of type 3 stored for this device in a ListView, or an empty-state label
 * when there are none. onCreateView only inflates the layout and finds both views. onResume does
 * the loading each time the fragment comes back: it clears the list, reloads it from
 * FavouriteRepository using the device ID from encrypted prefs, and attaches a new
 * FavouriteStopsAdapter built with the two listener fields.
 */
package app.commuter.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.adapter.FavouriteStopsAdapter;
import app.adapter.MarkerInterface;
import app.data.dao.FavouriteRepository;
import app.util.SessionHelper;

import com.draladex.R;
import com.draladex.commuter.api.bean.FavouriteMaster;

import java.util.ArrayList;
import java.util.List;

public class FavouriteRouteFragment extends Fragment {

    public ListView listView;
    public TextView emptyView;
    /**
     * The adapter is handed this same list, and onResume refills it on every resume.
     */
    public ArrayList<FavouriteMaster> favourites = new ArrayList<>();
    public FavouriteStopsAdapter adapter;

    public FavouriteStopsAdapter.FavouriteStopListener routeListener = new FavouriteStopsAdapter.FavouriteStopListener() {
    };

    public MarkerInterface actionListener = new MarkerInterface() {
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.favorite_searchbyroute_fragment, container, false);
        try {
            listView = (ListView) rootView.findViewById(R.id.favoutlist);
            emptyView = (TextView)rootView.findViewById(R.id.tvnoroutesfavourites);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing here makes the isEmpty check below always pass, so every resume queries the
        // repository again instead of reusing the earlier results.
        if (favourites.size() > 0) {
            favourites.clear();
        }
        // The ID falls back to "0" when none is stored, and Integer.parseInt throws if the stored
        // value is not a whole number.
        String deviceID = SessionHelper.getEncryptedPrefs(getActivity()).getString("DEVICE_ID", "0");
        if (favourites.isEmpty()){
            // The return value is unused; the next line reads FavouriteRepository.RepositoryHolder.instance.
            FavouriteRepository.getInstance(requireContext());
            List<FavouriteMaster> routeStops =  FavouriteRepository.RepositoryHolder.instance.getFavourites(Integer.parseInt(deviceID), 3);
            favourites.addAll(routeStops);
        }

        // Only one of the list and the label is left visible, depending on whether the reload
        // found anything.
        if (favourites.size()>0){
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter = new FavouriteStopsAdapter(getActivity(),favourites,actionListener, routeListener);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }
}
