/*
 * Turns a successful type-list reply into a category bottom sheet on the raise-ticket screen,
 * passing a copy of the type list and the packet id to showCategorySheet; errors become a toast.
 */
package app.feedback;

import app.api.ApiClient;
import app.api.ApiStatus;
import app.util.ToastHelper;

import com.draladex.commuter.activity.grievance.RaiseTicketActivity;
import com.draladex.commuter.api.bean.TypeResponse;

import java.util.ArrayList;

public class TicketTypeCallback implements ApiClient.ObjectCallback{

    public final RaiseTicketActivity activity;

    public TicketTypeCallback(RaiseTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message, String errorCode) {
        ToastHelper.showToast(activity, message);
    }

    @Override
    public void onSuccess(ApiStatus data, String packetId) {
        // A null or unsuccessful reply returns without opening a sheet.
        if(data==null || !data.isIssuccess()) return;
        TypeResponse typeResponse = (TypeResponse) data;
        // The items are copied into a new ArrayList, so the sheet works on its own list rather
        // than the response's; the raw type drops the element typing.
        ArrayList subTypeDataList = new ArrayList<>(typeResponse.getTypeDataList());
        // The packetId from the reply is forwarded unchanged to showCategorySheet.
        RaiseTicketActivity.showCategorySheet(
                activity,
                subTypeDataList,
                packetId
        );
    }
}
