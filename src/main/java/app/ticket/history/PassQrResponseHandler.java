/*
 * Receives the reply of a JSON POST request for a pass QR code and feeds it into the QR screen. On
 * success the body is parsed with Gson into PassQrModal. A status of 200 with a non-empty data
 * list stores the first entry's QR text in the activity's ticketQrString and then calls
 * TicketQrActivity.handleQrAttempt, so that field is set before that call runs. The failure paths
 * show a short toast: the server's message for a non-200 status, and the qr_not_found string
 * otherwise.
 */
package app.ticket.history;

import android.widget.Toast;

import app.api.JsonPostTask;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.activity.view_ticket.TicketQrActivity;
import com.draladex.commuter.api.bean.PassQrModal;

import java.util.ArrayList;

public class PassQrResponseHandler implements JsonPostTask.JsonPostCallback {
    private final  TicketQrActivity activity;

    public PassQrResponseHandler(TicketQrActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onError(String response, String apiName) {
        System.out.println("apiName : " + apiName);
        Toast.makeText(activity, activity.getResources().getString(R.string.qr_not_found), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response, String apiName) {
        System.out.println("apiName : " + apiName + " response : " + response);
        // A null body is ignored without a toast, so the screen stays as it was.
        if (response != null) {
            try {
                System.out.println(apiName + " : " + response);
                Gson gson = new Gson();
                PassQrModal passQrModal = gson.fromJson(response, PassQrModal.class);
                int statusCode = passQrModal.getStatusCode();
                String Message = passQrModal.getMessage();
                if (statusCode == 200) {
                    ArrayList<PassQrModal.PassQr> passQe = passQrModal.getData();
                    if (passQe != null && passQe.size() > 0) {
                        // Only the first entry is used, and any further entries in the list are
                        // dropped.
                        activity.ticketQrString = passQe.get(0).getQR();
                        TicketQrActivity.handleQrAttempt(activity);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.qr_not_found), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, Message, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Reached on malformed JSON or a missing model. For example, Gson yields null for
                // an empty body, so getStatusCode throws and the user gets the generic not-found
                // toast.
                System.out.println("Error=>" + e);
                Toast.makeText(activity, activity.getResources().getString(R.string.qr_not_found), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
