/*
 * Gson target for a card history reply. lstTopUpHistory and lstTicketHistory fill two lists of the
 * same row type, and plain getters return them.
 */
package com.draladex.commuter.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A card's top-up and ticket history, as two lists.
 */
public class ViewAllTransactionHistory {

    /**
     * Either list is null when its key is missing from the reply.
     */
    @SerializedName("lstTopUpHistory")
    private List<CommonTransactionHistory> topUpHistoryData;

    @SerializedName("lstTicketHistory")
    private List<CommonTransactionHistory> ticketHistoryData;

    public List<CommonTransactionHistory> getTopUpHistoryData() {
        return topUpHistoryData;
    }

    public List<CommonTransactionHistory> getTicketHistoryData() {
        return ticketHistoryData;
    }
}
