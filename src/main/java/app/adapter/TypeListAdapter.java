/*
 * RecyclerView adapter for a searchable pick list of id and text entries that fill fields of the
 * ticket-raising form. Rows bind their entry through data binding. getFilter hands out a new
 * TypeFilter, whose results later replace filteredTypes. A tap reads the entry at the holder's
 * current position and takes the activity and the title from the listener, which is cast to
 * TicketListCallback. The title decides which form field gets the id and text, and the callback's
 * item is dismissed afterwards.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TypeDataBinding;
import app.feedback.TicketListCallback;

import com.draladex.R;
import com.draladex.commuter.activity.grievance.RaiseTicketActivity;
import com.draladex.commuter.api.bean.TypeResponse;

import java.util.ArrayList;
import java.util.List;

public class TypeListAdapter extends RecyclerView.Adapter<TypeListAdapter.TypeViewHolder> implements Filterable {

    public ArrayList<TypeResponse.TypeData> allTypes;
    /**
     * Starts as the same list as allTypes and is replaced by filter results; getItemCount treats
     * null as zero rows.
     */
    public List<TypeResponse.TypeData> filteredTypes;
    public TypeSelectionListener listener;

    public interface TypeSelectionListener {
    }

    public TypeListAdapter(ArrayList<TypeResponse.TypeData> log, TypeSelectionListener listener) {
        this.allTypes = log;
        this.filteredTypes = log;
        this.listener = listener;
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TypeDataBinding binding;

        public TypeViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // The holder is its own click listener, set once at creation, so each tap reads the
            // position at that moment.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Negative while the item is being removed or not yet laid out; such taps are ignored.
            if (position < 0) {
                return;
            }
            TypeResponse.TypeData data = filteredTypes.get(position);
            // listener must be a TicketListCallback, or the cast throws.
            TicketListCallback handler = (TicketListCallback) listener;
            RaiseTicketActivity activity = handler.activity;
            // The title holds the request address of the list that was loaded; each branch below
            // compares it as an exact, case-sensitive string, and no match leaves the form
            // unchanged.
            String apiUrl = handler.title;
            // the list that was shown decides which field of the ticket form gets the choice
            if (apiUrl.equals("https://transitapi.example/Transistservice/GetAllCategoryListportal")) {
                // Picking a different category clears the subcategory text; picking the same id
                // again keeps it.
                if (activity.categoryId != data.getId()) {
                    activity.binding.tieSubcategory.setEnabled(true);
                    activity.binding.tieSubcategory.setText("");
                }
                activity.categoryId = data.getId();
                activity.binding.tieSubcategory.setEnabled(true);
                activity.binding.tieCategory.setText(data.getData());
                int visibility;
                // A category whose getIsstoptoShow is 1 shows the bus-stop field; any other value
                // hides it.
                if (data.getIsstoptoShow() == 1) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }
                activity.binding.tilBusStop.setVisibility(visibility);
                // With the stop field shown, bus and route are disabled and their text and ids
                // reset to 0; otherwise both are re-enabled and keep their earlier values.
                if (visibility == View.VISIBLE) {
                    activity.binding.tilBus.setEnabled(false);
                    activity.binding.tilRoute.setEnabled(false);
                    activity.binding.tieBus.setText("");
                    activity.binding.tieRoute.setText("");
                    activity.busId = 0;
                    activity.routeId = 0;
                } else {
                    activity.binding.tilBus.setEnabled(true);
                    activity.binding.tilRoute.setEnabled(true);
                }
            } else if (apiUrl.equals("https://transitapi.example/Transistservice/GetAllBusList")) {
                // The other lists each set one id on the activity and the matching field text.
                activity.busId = data.getId();
                activity.binding.tieBus.setText(data.getData());
            } else if (apiUrl.equals("https://transitapi.example/Transistservice/GetRoutes")) {
                activity.routeId = data.getId();
                activity.binding.tieRoute.setText(data.getData());
            } else if (apiUrl.equals("https://transitapi.example/Transistservice/GetAllSubCategoryListportal")) {
                activity.subCategoryId = data.getId();
                activity.binding.tieSubcategory.setText(data.getData());
            } else if (apiUrl.equals("https://transitapi.example/Transistservice/GetStationListNew_v1")
                    || apiUrl.equals("https://transitapi.example/Transistservice/GetStopList")) {
                // Either of the two station lists fills the bus-stop field.
                activity.busStopId = data.getId();
                activity.binding.tieBusStop.setText(data.getData());
            }
            // Dismissed after every tap that gets past the position check, even when the title
            // matches none of the lists.
            handler.item.dismiss();
        }
    }

    @Override
    public TypeListAdapter.TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_type_list, parent, false);
        return new TypeViewHolder(view);
    }


    @Override
    public void onBindViewHolder(TypeListAdapter.TypeViewHolder holder, int position) {
        holder.binding.setData(filteredTypes.get(position));
    }

    @Override
    public int getItemCount() {
        return filteredTypes != null ? filteredTypes.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new TypeFilter holding this adapter; results from any of them land in
        // filteredTypes.
        return new TypeFilter(this);
    }
}
