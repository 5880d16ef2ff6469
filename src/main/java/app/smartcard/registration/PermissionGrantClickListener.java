/*
 * Positive-button handler of the storage rationale dialog; it forwards the click to the request's
 * proceed, which for ImagePickPermissionCallback asks for the storage permission with request code
 * 5.
 */
package app.smartcard.registration;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

public class PermissionGrantClickListener implements DialogInterface.OnClickListener {
    public final PermissionRequest callback;

    public PermissionGrantClickListener(CardRegistrationStepThreeFragment fragment, PermissionRequest callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.proceed();
    }
}
