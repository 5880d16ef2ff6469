/*
 * Turns the service type response into the choices of the pass form's spinner. A status code of
 * 200 stores the list on the activity, binds it through an ArrayAdapter and attaches the selection
 * listener. Any other code shows the server message. Errors and responses that fail to parse show
 * a generic not-found toast.
 */
package app.ralrivel;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.api.JsonPostTask;

import common.helper.ViewUtils;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.activity.digital_pass.ApplyOneDayPassActivity;
import com.draladex.commuter.api.bean.PassServiceTypeModal;

/**
 * Processes service type.
 */
public class ApplyOneDayPassCallback implements JsonPostTask.JsonPostCallback {

    public final ApplyOneDayPassActivity activity;

    public ApplyOneDayPassCallback(ApplyOneDayPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String s, String api) {
        ViewUtils.printApiName("apiName : ", api, System.out);
        Toast.makeText(activity.hostActivity,
                activity.getResources().getString(R.string.response_not_found),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response, String api) {
        ViewUtils.printJoined("apiName : ", api, " response : ", response, System.out);
        // A null response is ignored: no toast and no change to the spinner.
        if (response != null) {
            try {
                PassServiceTypeModal data = new Gson().fromJson(response, PassServiceTypeModal.class);
                int statusCode = data.getStatusCode();
                String mesg = data.getMessage();
                if (statusCode == 200) {
                    activity.serviceTypeList = data.getData();
                    // ArrayAdapter shows each item's toString(), and the spinner position it
                    // reports is the same index in serviceTypeList.
                    ArrayAdapter serviceTypeArrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, activity.serviceTypeList);
                    serviceTypeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.serviceTypeSpinner.setAdapter(serviceTypeArrayAdapter);
                    // Attached only after serviceTypeList has been stored, since the listener
                    // reads that list by position.
                    activity.serviceTypeSpinner.setOnItemSelectedListener(new ServiceTypeSelectedListener(activity));
                } else {
                    Toast.makeText(activity.hostActivity, mesg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Reached on Gson parse failures and on any exception while filling the spinner;
                // both end in the generic toast.
                e.printStackTrace();
                Toast.makeText(activity.hostActivity,
                        activity.getResources().getString(R.string.response_not_found),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
