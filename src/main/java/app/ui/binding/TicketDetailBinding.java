/*
 * Declares six text views for a ticket row and the bound ticket record; TicketDetailBindingImpl
 * copies the record's strings into the views and colours the status view by the record's status
 * id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draladex.commuter.api.bean.GetRaiseTicketResponse;

public abstract class TicketDetailBinding extends ViewDataBinding {
  /**
   * Field names do not give the value each view shows: the implementation puts the item name in
   * the ticketcode view and the ticket code in the observation view.
   */
  public final TextView tvRtcTicketDetailAdapterticketcode;

  public final TextView tvRtcTicketDetailAdaptertvModulenname;

  public final TextView tvRtcTicketDetailAdaptertvOpenDate;

  public final TextView tvRtcTicketDetailAdaptertvStatus;

  public final TextView tvRtcTicketDetailAdapterviewjObservationitem;

  public final TextView tvRtcTicketDetailAdapterviewjttvclosedate;

  /**
   * Record last passed to setTicketData; when it is null, the next bind writes null into every
   * text view.
   */
  public GetRaiseTicketResponse.RaiseTicketData mTicketData;

  /**
   * Parameters are positional: TicketDetailBindingImpl passes views by slot index in exactly this
   * order, so reordering a parameter means changing the casts there.
   */
  public TicketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRtcTicketDetailAdapterticketcode, TextView tvRtcTicketDetailAdaptertvModulenname,
      LinearLayout llRtcTicketDetailAdapterlayStatus, TextView tvRtcTicketDetailAdaptertvOpenDate,
      TextView tvRtcTicketDetailAdaptertvStatus,
      TextView tvRtcTicketDetailAdapterviewjObservationitem,
      TextView tvRtcTicketDetailAdapterviewjttvclosedate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRtcTicketDetailAdapterticketcode = tvRtcTicketDetailAdapterticketcode;
    this.tvRtcTicketDetailAdaptertvModulenname = tvRtcTicketDetailAdaptertvModulenname;
    this.tvRtcTicketDetailAdaptertvOpenDate = tvRtcTicketDetailAdaptertvOpenDate;
    this.tvRtcTicketDetailAdaptertvStatus = tvRtcTicketDetailAdaptertvStatus;
    this.tvRtcTicketDetailAdapterviewjObservationitem = tvRtcTicketDetailAdapterviewjObservationitem;
    this.tvRtcTicketDetailAdapterviewjttvclosedate = tvRtcTicketDetailAdapterviewjttvclosedate;
  }

  public abstract void setTicketData(GetRaiseTicketResponse.RaiseTicketData ticketData);
}
