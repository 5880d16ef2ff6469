/*
 * Shows route search results in a RecyclerView with data-bound row_searched_route rows.
 * onBindViewHolder hands each SearchedRouteData to the row's binding, and each holder is its own
 * click listener. A tap stores the trip's source and destination names in encrypted preferences,
 * then opens TripDetailsActivity for that trip.
 */
package app.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchedRouteItemBindingBase;

import androidx.databinding.DataBindingUtil;

import com.draladex.R;
import com.draladex.commuter.activity.TripDetailsActivity;
import com.draladex.commuter.activity.track_by_route_number.SearchedRouteListActivity;
import com.draladex.commuter.api.bean.SearchedRouteData;

import app.util.EncryptedPreferences;
import app.util.SessionHelper;

import java.util.ArrayList;

public class SearchedRouteAdapter extends RecyclerView.Adapter<SearchedRouteAdapter.SearchedRouteHolder> {
  public interface SearchedRouteCallback {

  }

  public ArrayList<SearchedRouteData> routes;
  public SearchedRouteCallback listener;

  public SearchedRouteAdapter(
      ArrayList<SearchedRouteData> routes,
      SearchedRouteCallback listener) {
    this.routes = routes;
    this.listener = listener;
  }


  @Override
  public SearchedRouteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_searched_route, parent, false);
    return new SearchedRouteHolder(view);
  }

  @Override
  public void onBindViewHolder(SearchedRouteHolder holder, int position) {
    holder.binding.setRouteData(routes.get(position));
  }

  @Override
  public int getItemCount() {
    return routes.size();
  }

  public class SearchedRouteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public SearchedRouteItemBindingBase binding;

    public SearchedRouteHolder(View itemView) {
      super(itemView);
      // DataBindingUtil.bind attaches the generated binding to the already inflated row. The
      // holder registers itself as the row's click listener once, when it is created.
      binding = (SearchedRouteItemBindingBase) DataBindingUtil.bind(itemView);
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      SearchedRouteCallback callback = listener;
      SearchedRouteData data = routes.get(getAdapterPosition());
      // The listener given to the constructor must be a SearchedRouteListActivity. It is the
      // Context for the preferences and the screen that starts the next one.
      Activity activity = (SearchedRouteListActivity) callback;
      // Remember the chosen stations before opening the trip details
      EncryptedPreferences prefs = SessionHelper.getEncryptedPrefs(activity);
      SharedPreferences.Editor editor = prefs.preferences.edit();
      String sourcename = data.getSourcename();
      // Both the key and the value pass through prefs.encrypt, so a reader must look up the
      // encrypted form of STATIONNAME and decrypt the value.
      editor.putString(prefs.encrypt("STATIONNAME"), prefs.encrypt(sourcename));
      // commit writes synchronously, so the source name is stored before the destination is added
      // and committed again.
      editor.commit();
      String destinationname = data.getDestinationname();
      editor.putString(prefs.encrypt("TOSTATIONNAME"), prefs.encrypt(destinationname));
      editor.commit();
      activity.startActivity(TripDetailsActivity.createIntent(activity, data.getTripid()));
    }
  }
}
