/*
 * Pairs a ticket category id with a quantity in public fields that have setters but no getters;
 * unset values stay 0.
 */
package com.draladex.commuter.api.bean;

public class TicketFareDetailsModal {
    public int TicketCategoryID;
    public int Qty;

    public void setQty(int qty) {
        Qty = qty;
    }

    public void setTicketCategoryID(int ticketCategoryID) {
        TicketCategoryID = ticketCategoryID;
    }
}
