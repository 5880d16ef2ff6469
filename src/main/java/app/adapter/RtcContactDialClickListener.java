/*
 * Opens the phone dialer with a contact's number when that contact's call button is tapped. The
 * contact comes from the adapter's filtered list at the holder's current position.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import common.helper.ViewUtils;

import com.draladex.commuter.api.bean.RTCContactsList;

import java.io.PrintStream;

public class RtcContactDialClickListener implements View.OnClickListener {
    public final RtcContactsAdapter adapter;
    public final RtcContactsAdapter.ContactViewHolder holder;

    public RtcContactDialClickListener(RtcContactsAdapter adapter, RtcContactsAdapter.ContactViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition gives -1 when the row has no adapter position, such as while it is
        // being removed; the tap is ignored then.
        if (position < 0) {
            return;
        }
        // Reads filteredContacts, not contacts, because the holder's position indexes the list
        // currently shown.
        RTCContactsList contact = adapter.filteredContacts.get(position);
        String mobileNo = contact.getMobileNo();
        try {
            // open the dialer with the contact's number filled in
            Intent intent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", mobileNo, null));
            v.getContext().startActivity(intent);
        } catch (Exception e) {
            PrintStream out = System.out;
            ViewUtils.printError(e, ViewUtils.newBuilder("ERROR==>"), out);
        }
    }
}
