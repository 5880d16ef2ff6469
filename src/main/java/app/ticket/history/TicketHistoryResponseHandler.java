package app.ticket.history;

import android.view.View;

import app.api.JsonApiRequest;

import com.google.gson.Gson;
import com.draladex.commuter.activity.view_ticket.ViewTicketActivity;
import com.draladex.commuter.api.bean.TicketHistoryModal;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The not-found text and the ticket list are always switched as a pair, so exactly one of them is
 * visible.
 */
public class TicketHistoryResponseHandler implements JsonApiRequest.FareResponseCallback {
    private final ViewTicketActivity activity;

    public TicketHistoryResponseHandler(ViewTicketActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(JSONObject response, String apiName) {
        System.out.println(apiName + " : " + response);
        // A null response leaves both views as they were.
        if (response != null) {
            try {
                Gson gson = new Gson();
                // The JSONObject is turned back into a string because Gson parses text here.
                TicketHistoryModal ticketHistory = gson.fromJson(response.toString(), TicketHistoryModal.class);
                int statusCode = ticketHistory.getStatusCode();
                // Any status other than 200 is treated the same as an empty list.
                if (statusCode == 200) {
                    ArrayList<TicketHistoryModal.TicketHistory> tickets = ticketHistory.getData();
                    if (tickets != null && tickets.size() > 0) {
                        // The list is made visible before it is filled.
                        activity.notFoundText.setVisibility(View.GONE);
                        activity.ticketRecyclerView.setVisibility(View.VISIBLE);
                        ViewTicketActivity.populateTicketList(activity, tickets);
                    } else {
                        activity.notFoundText.setVisibility(View.VISIBLE);
                        activity.ticketRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    activity.notFoundText.setVisibility(View.VISIBLE);
                    activity.ticketRecyclerView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any parse or field error ends in the not-found state.
                e.printStackTrace();
                activity.notFoundText.setVisibility(View.VISIBLE);
                activity.ticketRecyclerView.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void onError(String response, String apiName) {
        System.out.println("apiName : " + apiName);
        activity.notFoundText.setVisibility(View.VISIBLE);
        activity.ticketRecyclerView.setVisibility(View.GONE);


    }
}
