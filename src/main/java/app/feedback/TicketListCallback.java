/*
 * Holds the raise-ticket screen, a title and a BottomSheetDialog for use as a TypeListAdapter
 * selection listener; it declares no methods of its own.
 */
package app.feedback;

import app.adapter.TypeListAdapter;

import com.draladex.commuter.activity.grievance.RaiseTicketActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class TicketListCallback  implements TypeListAdapter.TypeSelectionListener{

    public final RaiseTicketActivity activity;
    public final String title;
    public final BottomSheetDialog item;

    public TicketListCallback(RaiseTicketActivity activity, String title, BottomSheetDialog item) {
        this.activity = activity;
        this.title = title;
        this.item = item;
    }
}
