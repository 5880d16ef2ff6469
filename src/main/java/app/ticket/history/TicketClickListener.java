/*
 * Handles a tap on one ticket row. It looks up the ticket at the holder's current position in the
 * adapter's list. If that ticket is neither expired nor used, it starts TicketQrActivity with the
 * ticket under the "TicketDetails" extra; otherwise it shows the ticket_expired toast.
 */
package app.ticket.history;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.draladex.R;
import com.draladex.commuter.activity.view_ticket.TicketQrActivity;
import com.draladex.commuter.api.bean.TicketHistoryModal;

public class TicketClickListener implements View.OnClickListener {
    private final TicketHistoryAdapter.TicketViewHolder holder;
    private final TicketHistoryAdapter adapter;


    public TicketClickListener(TicketHistoryAdapter adapter, TicketHistoryAdapter.TicketViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {
        // The position is read at tap time rather than captured at bind time, so the lookup
        // follows rows that moved after binding.
        int isExpired = adapter.tickets.get(holder.getAdapterPosition()).getIsExpired();
        boolean isUsed = adapter.tickets.get(holder.getAdapterPosition()).getUsed();
        // Only tickets that are neither expired nor used open the QR screen
        if (isExpired != 1 && !isUsed) {
            TicketHistoryAdapter.TicketClickCallback callback = adapter.clickCallback;
            TicketHistoryModal.TicketHistory ticketHistoryModal = adapter.tickets.get(holder.getAdapterPosition());
            // The adapter's callback must be a ViewTicketClickHandler, because its activity is
            // what launches the QR screen; any other callback type fails this cast.
            ViewTicketClickHandler clickHandler = (ViewTicketClickHandler) callback;
            if (ticketHistoryModal != null) {
                clickHandler.activity.startActivity(new Intent(clickHandler.activity, TicketQrActivity.class).putExtra("TicketDetails", ticketHistoryModal));
            }
        } else {
            // Used tickets that are not expired also get the ticket_expired message.
            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.ticket_expired), Toast.LENGTH_SHORT).show();
        }

    }
}
