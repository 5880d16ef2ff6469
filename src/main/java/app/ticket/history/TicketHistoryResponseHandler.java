/*
 * Turns the ticket history API reply into the list state of ViewTicketActivity. On success the
 * JSON object is parsed with Gson into TicketHistoryModal. A status of 200 with at least one
 * ticket hides the not-found text, shows the list and hands the tickets to
 * ViewTicketActivity.populateTicketList. The other non-null outcomes, including onError and parse
 * failures, show the not-found text and hide the list, so exactly one of the two views is visible.
 */
package app.ticket.history;

import android.view.View;

import app.api.JsonApiRequest;

import com.google.gson.Gson;
import com.draladex.commuter.activity.view_ticket.ViewTicketActivity;
import com.draladex.commuter.api.bean.TicketHistoryModal;

import java.util.ArrayList;

import org.json.JSONObject;

public class TicketHistoryResponseHandler implements JsonApiRequest.FareResponseCallback {
    private final ViewTicketActivity activity;

    public TicketHistoryResponseHandler(ViewTicketActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(JSONObject response, String apiName) {
        System.out.println(apiName + " : " + response);
        // A null response leaves both views unchanged.
        if (response != null) {
            try {
                Gson gson = new Gson();
                // The JSONObject is turned back into a string because the Gson call here parses
                // text.
                TicketHistoryModal ticketHistory = gson.fromJson(response.toString(), TicketHistoryModal.class);
                int statusCode = ticketHistory.getStatusCode();
                if (statusCode == 200) {
                    ArrayList<TicketHistoryModal.TicketHistory> tickets = ticketHistory.getData();
                    if (tickets != null && tickets.size() > 0) {
                        activity.tv_NotFoundfound.setVisibility(View.GONE);
                        activity.rv_TicketHistory.setVisibility(View.VISIBLE);
                        ViewTicketActivity.populateTicketList(activity, tickets);
                    } else {
                        activity.tv_NotFoundfound.setVisibility(View.VISIBLE);
                        activity.rv_TicketHistory.setVisibility(View.GONE);
                    }
                } else {
                    activity.tv_NotFoundfound.setVisibility(View.VISIBLE);
                    activity.rv_TicketHistory.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Bad JSON or a null model ends up here and is shown the same way as an empty
                // history.
                e.printStackTrace();
                activity.tv_NotFoundfound.setVisibility(View.VISIBLE);
                activity.rv_TicketHistory.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void onError(String response, String apiName) {
        System.out.println("apiName : " + apiName);
        activity.tv_NotFoundfound.setVisibility(View.VISIBLE);
        activity.rv_TicketHistory.setVisibility(View.GONE);


    }
}
