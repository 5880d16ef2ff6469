package app.smartcard.registration;

import android.content.DialogInterface;

/**
 * Dialog button that forwards a cancel to the pending permission callback.
 */
public class PermissionCancelClickListener implements DialogInterface.OnClickListener {

    public final h.a.b_2 callback;

    public PermissionCancelClickListener(CardRegistrationStepThreeFragment fragment, h.a.b_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.cancel();
    }
}
