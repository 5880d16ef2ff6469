/*
 * Shows a searchable list of contacts, each row with a name, a number and a call button. contacts
 * keeps the full list and filteredContacts holds what is on screen. They start as the same list;
 * the filter builds a new list of name matches from contacts and swaps it into filteredContacts.
 * Every count, bind and dial click reads filteredContacts, so all of them follow the current
 * search.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import common.helper.ViewUtils;

import com.draladex.R;
import com.draladex.commuter.api.bean.RTCContactsList;

import java.util.ArrayList;

public class RtcContactsAdapter extends RecyclerView.Adapter<RtcContactsAdapter.ContactViewHolder> implements Filterable {
    public final ContactClickListener clickListener;
    public ArrayList<RTCContactsList> contacts, filteredContacts;
    /**
     * One filter instance is created with the adapter and returned by every getFilter call.
     */
    public ContactsFilter filter = new ContactsFilter();

    public RtcContactsAdapter(Context context, ArrayList<RTCContactsList> contacts, ContactClickListener listener) {
        this.contacts = contacts;
        // Both fields point to the same list until the first filter result replaces
        // filteredContacts. The filter never changes contacts, so a later search can rebuild the
        // full list.
        this.filteredContacts = contacts;
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return filteredContacts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        RTCContactsList contact = filteredContacts.get(position);
        holder.nameText.setText(AppUtils.toNAIfBlank(contact.getName()));
        holder.numberText.setText(AppUtils.toNAIfBlank(contact.getMobileNo()));
        // A new dial listener per bind holds the holder, so it resolves the position only when
        // tapped.
        holder.callLayout.setOnClickListener(new RtcContactDialClickListener(this, holder));
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.rtccontacts_list, parent, false);
        return new ContactViewHolder(view);
    }

    public interface ContactClickListener {
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, numberText;
        public LinearLayout callLayout;

        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_personName);
            numberText = itemView.findViewById(R.id.tv_contactNumber);
            callLayout = itemView.findViewById(R.id.ll_call);
        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public class ContactsFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Lowercasing once here lets each name be checked with a single lowercase contains. An
            // empty query matches every contact, because every string contains "".
            constraint = constraint.toString().toLowerCase();

            FilterResults result = new FilterResults();
            ArrayList<RTCContactsList> source = contacts;
            final int count = source.size();
            // Sized to the full count, so adding matches never needs to grow the list.
            final ArrayList<RTCContactsList> dataFiltered = new ArrayList<>(count);

            RTCContactsList filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = source.get(i);
                // This is a substring match, not a prefix match: "ra" matches both "Ramesh" and
                // "Karan".
                if (filterableString.getName().toLowerCase().contains(constraint)) {
                    dataFiltered.add(filterableString);
                }
            }

            result.values = dataFiltered;
            result.count = dataFiltered.size();

            return result;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            filteredContacts = (ArrayList<RTCContactsList>) results.values;
            RtcContactsAdapter.this.notifyDataSetChanged();
        }
    }
}
