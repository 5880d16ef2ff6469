package app.smartcard.registration;

import android.content.DialogInterface;

/**
 * Dialog button that forwards the grant choice to the pending permission callback.
 */
public class PermissionGrantClickListener implements DialogInterface.OnClickListener {
    public final h.a.b_2 callback;

    public PermissionGrantClickListener(CardRegistrationStepThreeFragment fragment, h.a.b_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.a();
    }
}
