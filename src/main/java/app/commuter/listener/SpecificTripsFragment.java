/*
 * Shows the favourites of type 4 saved for this device in a ListView, or an empty-state label when
 * there are none, and does all of this inside onCreateView. The repository is queried only while
 * trips is still empty, so a view recreated for the same fragment instance reuses the earlier
 * results. A FavouriteRoutesAdapter is built over trips with the two listener fields.
 */
package app.commuter.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.adapter.FavouriteRoutesAdapter;
import app.adapter.MarkerInterface;
import app.data.dao.FavouriteRepository;
import app.util.SessionHelper;

import com.draladex.R;
import com.draladex.commuter.api.bean.FavouriteMaster;

import java.util.ArrayList;
import java.util.List;

public class SpecificTripsFragment extends Fragment {
    public ListView listView;
    public FavouriteRoutesAdapter adapter;
    public TextView emptyView;
    public ArrayList<FavouriteMaster> trips = new ArrayList<>();

    public MarkerInterface tripListener = new MarkerInterface() {
    };

    public FavouriteRoutesAdapter.FavouriteActionListener tripActionListener = new FavouriteRoutesAdapter.FavouriteActionListener() {
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_specific_trips_, container, false);
        listView = (ListView) rootView.findViewById(R.id.favouttripslist);
        emptyView = (TextView) rootView.findViewById(R.id.tvnoroutesfavourites);

        // This is read on every view creation, even when trips is already filled. It falls back to
        // "0", and parseInt throws on a stored value that is not a whole number.
        String deviceId = SessionHelper.getEncryptedPrefs(getActivity()).getString("DEVICE_ID", "0");
        if (trips.isEmpty()) {
            // This call runs before RepositoryHolder.instance is read on the next line, and its
            // return value is not kept.
            FavouriteRepository.getInstance(requireContext());
            List<FavouriteMaster> favouriteTrips = FavouriteRepository.RepositoryHolder.instance.getFavourites(Integer.parseInt(deviceId), 4);
            // A null result leaves trips empty, which leads to the empty-state branch below.
            if (favouriteTrips != null) {
                trips.addAll(favouriteTrips);
            }
        }
        if (trips.size() > 0) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter = new FavouriteRoutesAdapter(getActivity(), trips, tripListener, tripActionListener);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }
}
