/*
 * Shows a list of ticket history entries in a RecyclerView, each row inflated from
 * view_ticket_items into a TicketViewHolder that caches its views. Binding colors a row's texts
 * and labels by the ticket's state, fills the texts from the ticket's getters and attaches a new
 * TicketClickListener to the row layout. The list, callback and context are public fields because
 * TicketClickListener reads them directly to find the tapped ticket and to launch the QR screen.
 */
package app.ticket.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import common.helper.ViewUtils;

import com.draladex.R;
import com.draladex.commuter.api.bean.TicketHistoryModal;

import java.util.ArrayList;

/**
 * Extends the raw RecyclerView.Adapter, so each use of the holder in onBindViewHolder needs a cast
 * to TicketViewHolder.
 */
public class TicketHistoryAdapter extends RecyclerView.Adapter {


    /**
     * Held by reference, not copied, and must not be null, since getItemCount and every bind read
     * it directly; an empty list shows no rows, and changes appear only after the adapter is
     * notified.
     */
    public ArrayList<TicketHistoryModal.TicketHistory> tickets;
    /**
     * Stored only to be passed on: TicketClickListener casts it to ViewTicketClickHandler to reach
     * its activity.
     */
    public TicketClickCallback clickCallback;
    /**
     * Used for color lookups during binding and as the toast context in TicketClickListener.
     */
    public Context context;


    public TicketHistoryAdapter(Context context, ArrayList<TicketHistoryModal.TicketHistory> tickets, TicketClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        this.tickets = tickets;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }


    /**
     * Every text goes through AppUtils.emptyToZero before display, and the route shows as number,
     * dash, then name, e.g. "12 - Central". A new listener is built on each bind and reads the
     * adapter position only when tapped, so a recycled holder acts on the ticket it shows at that
     * moment.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The state check is the same test TicketClickListener uses. For example, isExpired 0 with
        // used false gives black rows, while isExpired 1 or used true gives gray rows.
        int isExpired = tickets.get(position).getIsExpired();
        boolean isUsed = tickets.get(position).getUsed();


        // Valid tickets are shown in black, expired or used ones in gray
        if (isExpired != 1 && !isUsed) {
            // Colors are set in both branches on every bind because holders are recycled; a gray
            // row reused for a valid ticket would otherwise keep its gray text.
            ViewUtils.setTextColor(context, R.color.black, ((TicketViewHolder) holder).routeText);
            ViewUtils.setTextColor(context, R.color.black, ((TicketViewHolder) holder).fromStationText);
            ViewUtils.setTextColor(context, R.color.black, ((TicketViewHolder) holder).toStationText);
            ViewUtils.setTextColor(context, R.color.black, ((TicketViewHolder) holder).purchasedAtText);
            ViewUtils.setTextColor(context, R.color.black, ((TicketViewHolder) holder).expireAtText);
            ViewUtils.setTextColor(context, R.color.black, ((TicketViewHolder) holder).busTypeText);
            ViewUtils.setTextColor(context, R.color.black, ((TicketViewHolder) holder).ticketTypeText);
            ViewUtils.setTextColor(context, R.color.black, ((TicketViewHolder) holder).txnNoText);
            ViewUtils.setTextColor(context, R.color.black, ((TicketViewHolder) holder).ticketQtyText);

            // Labels take the same color as their values. ticketPriceText is recolored in neither
            // branch, so it keeps the color from the layout.
            ViewUtils.setTextColor(context, R.color.black, ((TicketViewHolder) holder).fromStationLabel);
            ViewUtils.setTextColor(context, R.color.black, ((TicketViewHolder) holder).toStationLabel);
            ViewUtils.setTextColor(context, R.color.black, ((TicketViewHolder) holder).purchasedAtLabel);
            ViewUtils.setTextColor(context, R.color.black, ((TicketViewHolder) holder).expireAtLabel);
            ViewUtils.setTextColor(context, R.color.black, ((TicketViewHolder) holder).busTypeLabel);
            ViewUtils.setTextColor(context, R.color.black, ((TicketViewHolder) holder).ticketTypeLabel);
            ViewUtils.setTextColor(context, R.color.black, ((TicketViewHolder) holder).txnNoLabel);
            ViewUtils.setTextColor(context, R.color.black, ((TicketViewHolder) holder).ticketQtyLabel);

        } else {
            ViewUtils.setTextColor(context, R.color.gray, ((TicketViewHolder) holder).routeText);
            ViewUtils.setTextColor(context, R.color.gray, ((TicketViewHolder) holder).fromStationText);
            ViewUtils.setTextColor(context, R.color.gray, ((TicketViewHolder) holder).toStationText);
            ViewUtils.setTextColor(context, R.color.gray, ((TicketViewHolder) holder).purchasedAtText);
            ViewUtils.setTextColor(context, R.color.gray, ((TicketViewHolder) holder).expireAtText);
            ViewUtils.setTextColor(context, R.color.gray, ((TicketViewHolder) holder).busTypeText);
            ViewUtils.setTextColor(context, R.color.gray, ((TicketViewHolder) holder).ticketTypeText);
            ViewUtils.setTextColor(context, R.color.gray, ((TicketViewHolder) holder).txnNoText);
            ViewUtils.setTextColor(context, R.color.gray, ((TicketViewHolder) holder).ticketQtyText);

            ViewUtils.setTextColor(context, R.color.gray, ((TicketViewHolder) holder).fromStationLabel);
            ViewUtils.setTextColor(context, R.color.gray, ((TicketViewHolder) holder).toStationLabel);
            ViewUtils.setTextColor(context, R.color.gray, ((TicketViewHolder) holder).purchasedAtLabel);
            ViewUtils.setTextColor(context, R.color.gray, ((TicketViewHolder) holder).expireAtLabel);
            ViewUtils.setTextColor(context, R.color.gray, ((TicketViewHolder) holder).busTypeLabel);
            ViewUtils.setTextColor(context, R.color.gray, ((TicketViewHolder) holder).ticketTypeLabel);
            ViewUtils.setTextColor(context, R.color.gray, ((TicketViewHolder) holder).txnNoLabel);
            ViewUtils.setTextColor(context, R.color.gray, ((TicketViewHolder) holder).ticketQtyLabel);
        }


        ((TicketViewHolder) holder).routeText.setText(AppUtils.emptyToZero(tickets.get(position).getRouteNo()) + " - " + AppUtils.emptyToZero(tickets.get(position).getRouteName()));
        ((TicketViewHolder) holder).fromStationText.setText(AppUtils.emptyToZero(tickets.get(position).getFrom_Station()));
        ((TicketViewHolder) holder).toStationText.setText(AppUtils.emptyToZero(tickets.get(position).getTo_Station()));
        ((TicketViewHolder) holder).purchasedAtText.setText(AppUtils.emptyToZero(tickets.get(position).getTransaction_Date()));
        ((TicketViewHolder) holder).expireAtText.setText(AppUtils.emptyToZero(tickets.get(position).getDtExpiryDate()));
        ((TicketViewHolder) holder).busTypeText.setText(AppUtils.emptyToZero(tickets.get(position).getTransportName()));
        ((TicketViewHolder) holder).ticketTypeText.setText(AppUtils.emptyToZero(tickets.get(position).getTicketCategoryAndQty()));
        ((TicketViewHolder) holder).txnNoText.setText(AppUtils.emptyToZero(tickets.get(position).getTransactionReferenceNo()));
        ((TicketViewHolder) holder).ticketQtyText.setText(AppUtils.emptyToZero(tickets.get(position).getTicketQty()));
        ((TicketViewHolder) holder).ticketPriceText.setText(AppUtils.emptyToZero(tickets.get(position).getTOTAL_FARE()));
        ((TicketViewHolder) holder).layout.setOnClickListener(new TicketClickListener(TicketHistoryAdapter.this, (TicketViewHolder) holder));
    }

    /**
     * The row is inflated with attach set to false, since the RecyclerView adds the row itself.
     * viewType is ignored because all rows share one layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.view_ticket_items, parent, false);
        return new TicketViewHolder(view);
    }

    /**
     * Has no methods; it only types the callback passed through the adapter, and
     * TicketClickListener depends on the concrete ViewTicketClickHandler behind it.
     */
    public interface TicketClickCallback {
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter, and the adapter
     * reads the private fields below directly.
     */
    public class TicketViewHolder extends RecyclerView.ViewHolder {
        /**
         * These value views hold route, stations, dates, bus type, category, transaction number,
         * quantity and price, and are rewritten on every bind.
         */
        private TextView routeText;
        private TextView fromStationText;
        private TextView toStationText;
        private TextView purchasedAtText;
        private TextView expireAtText;
        private TextView busTypeText;
        private TextView ticketTypeText;
        private TextView txnNoText;
        private TextView ticketQtyText;
        private TextView ticketPriceText;

        /**
         * These are the caption views beside the values; binding only recolors them and never
         * changes their text.
         */
        private TextView fromStationLabel;
        private TextView toStationLabel;
        private TextView purchasedAtLabel;
        private TextView expireAtLabel;
        private TextView busTypeLabel;
        private TextView ticketTypeLabel;
        private TextView txnNoLabel;
        private TextView ticketQtyLabel;

        /**
         * The row container that receives the click listener, so a tap anywhere in the row is
         * handled.
         */
        private LinearLayout layout;

        public TicketViewHolder(View view) {
            super(view);

            // Views are looked up once here so that binding avoids repeated findViewById calls.
            // Each id must exist in view_ticket_items, or the field stays null and binding throws.
            routeText = view.findViewById(R.id.tv_TicketHistoryAdapter_Route);
            fromStationText = view.findViewById(R.id.tv_TicketHistoryAdapter_FromStation);
            toStationText = view.findViewById(R.id.tv_TicketHistoryAdapter_ToStation);
            purchasedAtText = view.findViewById(R.id.tv_TicketHistoryAdapter_PurchasedAt);
            expireAtText = view.findViewById(R.id.tv_TicketHistoryAdapter_ExpireAt);
            busTypeText = view.findViewById(R.id.tv_TicketHistoryAdapter_BusType);
            ticketTypeText = view.findViewById(R.id.tv_TicketHistoryAdapter_TicketType);
            txnNoText = view.findViewById(R.id.tv_TicketHistoryAdapter_TxnNo);
            ticketQtyText = view.findViewById(R.id.tv_TicketHistoryAdapter_TicketQty);
            ticketPriceText = view.findViewById(R.id.tv_TicketHistoryAdapter_TicketPrice);

            fromStationLabel = view.findViewById(R.id.tv_TicketHistoryAdapter_FromStationLable);
            toStationLabel = view.findViewById(R.id.tv_TicketHistoryAdapter_ToStationLable);
            purchasedAtLabel = view.findViewById(R.id.tv_TicketHistoryAdapter_PurchasedAtLable);
            expireAtLabel = view.findViewById(R.id.tv_TicketHistoryAdapter_ExpireAtLable);
            busTypeLabel = view.findViewById(R.id.tv_TicketHistoryAdapter_BusTypeLable);
            ticketTypeLabel = view.findViewById(R.id.tv_TicketHistoryAdapter_TicketTypeLable);
            txnNoLabel = view.findViewById(R.id.tv_TicketHistoryAdapter_TxnNoLable);
            ticketQtyLabel = view.findViewById(R.id.tv_TicketHistoryAdapter_TicketQtyLable);

            layout = view.findViewById(R.id.ll_TicketHistoryAdapter_Layout);
        }
    }
}
