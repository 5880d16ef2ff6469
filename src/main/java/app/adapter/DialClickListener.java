/*
 * Handles a tap on a contact row by opening the phone dialer for that station's number. It reads
 * the row's current position from the holder, takes the contact from the adapter's filtered list,
 * and launches the dial intent through the activity held by the adapter's listener, which must be
 * a CallBusStationsItemListener.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.draladex.commuter.api.bean.BusStationContactListResponse;

import app.listeners.about.CallBusStationsItemListener;

public class DialClickListener implements View.OnClickListener {

    public final ContactListAdapter adapter;

    public final ContactListAdapter.ContactViewHolder holder;

    public DialClickListener(final ContactListAdapter adapterRef, final ContactListAdapter.ContactViewHolder holderRef) {
        this.adapter = adapterRef;
        this.holder = holderRef;
    }

    @Override
    public void onClick(final View view) {
        ContactListAdapter.ContactClickListener listener = this.adapter.listener;
        int position = this.holder.getAdapterPosition();
        // A negative position means the holder is no longer bound to a row, so there is no contact
        // to dial.
        if (position < 0) {
            return;
        }
        final BusStationContactListResponse contact = this.adapter.filteredContacts.get(position);
        CallBusStationsItemListener callListener = (CallBusStationsItemListener) listener;
        // Prefers the mobile number, falls back to the landline number
        String number = contact.getMobileNo().length() > 0 ? contact.getMobileNo()
                : contact.getLandLineNo().length() > 0 ? contact.getLandLineNo() : "";
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
            callListener.activity.startActivity(intent);
        } catch (Exception e) {
            System.out.println("ERROR==>" + e.getMessage());
        }
    }
}
