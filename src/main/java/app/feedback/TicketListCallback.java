package app.feedback;

import app.adapter.TypeListAdapter;

import com.draladex.commuter.activity.grievance.RaiseTicketActivity;

/**
 * Holds the screen, title and item it was given; it declares no method of its own.
 */
public class TicketListCallback  implements TypeListAdapter.TypeSelectionListener{

    public final RaiseTicketActivity activity;
    public final String title;
    public final c.e.a.b.f.b_2 item;

    public TicketListCallback(RaiseTicketActivity activity, String title, c.e.a.b.f.b_2 item) {
        this.activity = activity;
        this.title = title;
        this.item = item;
    }
}
