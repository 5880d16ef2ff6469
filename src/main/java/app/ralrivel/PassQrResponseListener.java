/*
 * Handles the response to the pass QR request. The body is parsed with Gson into PassQrModal, and
 * on status 200 with a non-empty data list, that list is stored on the activity and shown in a
 * vertical RecyclerView through QrPassAdapter. Any other status shows the server's message in a
 * toast. An empty list, an exception while parsing or binding, and onError all show the same
 * not-found toast. A null body produces no toast at all.
 */
package app.ralrivel;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.QrPassAdapter;
import app.api.JsonPostTask;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.activity.digital_pass.OneDayPassQrActivity;
import com.draladex.commuter.api.bean.PassQrModal;

public class PassQrResponseListener implements JsonPostTask.JsonPostCallback {

    public final OneDayPassQrActivity activity;

    public PassQrResponseListener(OneDayPassQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String responseData, String apiName) {
        // The error body is not read. Only the API name is printed before the generic toast.
        System.out.println("apiName : " + apiName);

        Toast.makeText(activity, activity.getResources().getString(R.string.qr_not_found), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String responseData, String apiName) {
        System.out.println("apiName : " + apiName + " response : " + responseData);

        // A null body ends here silently, with neither the list nor a toast shown.
        if (responseData != null) {
            try {
                System.out.println(apiName + " : " + responseData);

                Gson gson = new Gson();
                // Malformed JSON throws here and ends in the catch. A body of JSON null, or an
                // empty one, yields a null modal, whose getStatusCode call then throws into the
                // same catch.
                PassQrModal modal = gson.fromJson(responseData, PassQrModal.class);

                int statusCode = modal.getStatusCode();

                String message = modal.getMessage();
                // Only 200 counts as success. Any other code, such as 404, shows the model's
                // message in a toast instead.
                if (statusCode == 200) {
                    // Assigned before the check, so in every 200 case the activity's earlier list
                    // is replaced, even by null or an empty list.
                    activity.qrList = modal.getData();

                    if (activity.qrList != null && activity.qrList.size() > 0) {
                        // A new adapter and layout manager are created on each successful response
                        // rather than updating the current ones.
                        final QrPassAdapter qrAdapter = new QrPassAdapter(
                                activity,
                                activity.qrList);

                        activity.qrRecycler.setVisibility(View.VISIBLE);
                        activity.qrRecycler.setAdapter(qrAdapter);
                        activity.qrRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.qr_not_found), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                // Catches parse failures and any exception from building the list, then shows the
                // same not-found toast as an empty result.
                System.out.println("Error=>" + e);

                Toast.makeText(activity, activity.getResources().getString(R.string.qr_not_found), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
