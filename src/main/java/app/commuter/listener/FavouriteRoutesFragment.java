/*
 * Lists the favourites of type 1 stored for this device in a RecyclerView, or an empty-state label
 * when there are none. Loading happens in onCreateView. The repository is queried only while
 * favourites is still empty, then the layout manager is set, and populateAdapter chooses which
 * view to show and attaches a new FavouriteRouteAdapter. Any exception in that sequence is
 * printed, and the root view is still returned.
 */
package app.commuter.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FavouriteRouteAdapter;
import app.adapter.MarkerInterface;
import app.data.dao.FavouriteRepository;
import app.util.SessionHelper;

import com.draladex.R;
import com.draladex.commuter.api.bean.FavouriteMaster;

import java.util.ArrayList;
import java.util.List;

public class FavouriteRoutesFragment extends Fragment {

    public RecyclerView recyclerView;
    public FavouriteRouteAdapter adapter;
    public TextView emptyView;
    public ArrayList<FavouriteMaster> favourites = new ArrayList<>();

    public FavouriteRouteAdapter.RouteClickListener routeListener = new FavouriteRouteAdapter.RouteClickListener() {
    };

    public MarkerInterface actionListener = new MarkerInterface() {
    };

    /**
     * Needs recyclerView and emptyView to be assigned first. With items, it builds a fresh adapter
     * over the shared favourites list; otherwise it hides the list and shows the label.
     */
    public final void populateAdapter() {
        if (favourites.size()>0){
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new FavouriteRouteAdapter(getActivity(),favourites,actionListener, routeListener);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_favourites_routes_, container, false);
        try {

            recyclerView = (RecyclerView) rootView.findViewById(R.id.favoutroutelist);
            emptyView = (TextView) rootView.findViewById(R.id.tvnoroutesfavourites);
            // The favourites field outlives the view, so when the view is recreated for the same
            // fragment instance the earlier results are reused and not fetched again.
            if (favourites.isEmpty()) {
                String deviceID = SessionHelper.getEncryptedPrefs(getActivity()).getString("DEVICE_ID", "0");
                FavouriteRepository.getInstance(requireContext());
                List<FavouriteMaster> routeStops =  FavouriteRepository.RepositoryHolder.instance.getFavourites(Integer.parseInt(deviceID), 1);
                favourites.addAll(routeStops);
            }
            // A RecyclerView lays out no rows without a layout manager, so one is set before
            // populateAdapter attaches the adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            populateAdapter();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }
}
