/*
 * Opens a ticket's attachment in ShowImageActivity when its button is tapped, passing the file
 * path under the extra key "args1". The adapter supplies itself and the ticket. On a click the
 * listener reads the adapter's attachment host and casts it to MyGrievanceActivity, and that
 * activity starts the image screen.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.draladex.commuter.activity.grievance.MyGrievanceActivity;
import com.draladex.commuter.activity.grievance.ShowImageActivity;
import com.draladex.commuter.api.bean.GetRaiseTicketResponse.RaiseTicketData;

public class AttachmentClickListener implements View.OnClickListener {

    public final GrievanceExpandableAdapter host;
    public final RaiseTicketData attachment;

    public AttachmentClickListener(GrievanceExpandableAdapter host, RaiseTicketData attachment) {
        this.host = host;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View view) {
        // A null or empty path means there is no attachment, so the tap does nothing.
        if (!TextUtils.isEmpty(attachment.getFullFilePath())) {
            GrievanceExpandableAdapter.AttachmentHost attachmentHost = host.attachmentHost;
            String fullFilePath = attachment.getFullFilePath();
            Activity activity = (MyGrievanceActivity) attachmentHost;
            Intent intent = new Intent(activity, ShowImageActivity.class);
            intent.putExtra("args1", fullFilePath);
            activity.startActivity(intent);
        }
    }

}
