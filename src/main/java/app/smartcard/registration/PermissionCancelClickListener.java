/*
 * Negative-button handler of the storage rationale dialog; it forwards the click to the request's
 * cancel, which for ImagePickPermissionCallback does nothing, so the picker is not opened.
 */
package app.smartcard.registration;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

public class PermissionCancelClickListener implements DialogInterface.OnClickListener {

    public final PermissionRequest callback;

    public PermissionCancelClickListener(CardRegistrationStepThreeFragment fragment, PermissionRequest callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.cancel();
    }
}
