/*
 * Carries the ViewTicketActivity that TicketClickListener uses to start the QR screen, and adds no
 * methods of its own.
 */
package app.ticket.history;

import com.draladex.commuter.activity.view_ticket.ViewTicketActivity;

public class ViewTicketClickHandler implements TicketHistoryAdapter.TicketClickCallback {
    public final ViewTicketActivity activity;

    public ViewTicketClickHandler(ViewTicketActivity activity) {
        this.activity = activity;
    }

}
