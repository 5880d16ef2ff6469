/*
 * Binds station contacts to RecyclerView rows, each showing a name, one preferred phone number and
 * a call area. The full list is kept in allContacts while rows read filteredContacts. On each
 * query the filter rebuilds filteredContacts from allContacts by a case-insensitive name match and
 * then refreshes the whole list. Tapping the call area is handled by a DialClickListener built
 * from this adapter and the row's holder.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.draladex.R;
import com.draladex.commuter.api.bean.BusStationContactListResponse;

import java.util.ArrayList;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ContactViewHolder> implements Filterable {

    public final ContactClickListener listener;
    public ArrayList<BusStationContactListResponse> allContacts;
    public ArrayList<BusStationContactListResponse> filteredContacts;
    public ContactFilter filter = new ContactFilter();

    public ContactListAdapter(Context context,
                              ArrayList<BusStationContactListResponse> contacts,
                              ContactClickListener listener) {
        allContacts = contacts;
        // Both references start at the caller's list; a published filter result later replaces
        // filteredContacts only.
        filteredContacts = contacts;
        this.listener = listener;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calbusstation_list, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        BusStationContactListResponse contact = filteredContacts.get(position);

        //Set the contact info
        holder.nameText.setText(AppUtils.toNAIfBlank(contact.getName()));
        // Prefers the mobile number, falls back to the landline, and keeps an empty string when
        // both are empty; e.g. mobile "" and landline "0221234" shows the landline. length() is
        // called on both getters, so each must return a non-null string.
        String preferredNumber = "";
        if (contact.getMobileNo().length() > 0){
            preferredNumber = contact.getMobileNo();
        } else if (contact.getLandLineNo().length() > 0) {
            preferredNumber = contact.getLandLineNo();
        }
        holder.numberText.setText(AppUtils.toNAIfBlank(preferredNumber));

        //Hide the call button if no number is available
        if (preferredNumber != null && preferredNumber.isEmpty()) {
            holder.callLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.callLayout.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind so it refers to the holder being bound now.
        holder.callLayout.setOnClickListener(new DialClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return filteredContacts.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView numberText;
        public LinearLayout callLayout;

        public ContactViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_personName);
            numberText = itemView.findViewById(R.id.tv_contactNumber);
            callLayout = itemView.findViewById(R.id.ll_call);
        }
    }

    public class ContactFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Lowercases the query and each name before the contains test; an empty query matches
            // every contact, and getName must not return null.
            constraint = constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();

            ArrayList<BusStationContactListResponse> localAllContacts = allContacts;
            final int localAllContactsSize = localAllContacts.size();
            // This local list hides the field of the same name; the field itself is only assigned
            // in publishResults.
            ArrayList<BusStationContactListResponse> filteredContacts =
                    new ArrayList<>(localAllContactsSize);

            for(int i = 0; i < localAllContactsSize; i++) {
                BusStationContactListResponse station = localAllContacts.get(i);
                String stationName = station.getName().toLowerCase();
                if (stationName.contains(constraint)){
                    filteredContacts.add(station);
                }
            }

            result.values = filteredContacts;
            result.count = filteredContacts.size();

            return result;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list and redraws every row through notifyDataSetChanged.
            filteredContacts = (ArrayList<BusStationContactListResponse>) results.values;
            notifyDataSetChanged();
        }
    }

    public interface ContactClickListener {
    }
}
