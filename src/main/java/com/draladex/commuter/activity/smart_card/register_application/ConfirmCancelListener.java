package com.draladex.commuter.activity.smart_card.register_application;

import android.content.DialogInterface;

/**
 * "Yes" on the cancel-registration prompt: closes the prompt and leaves the registration.
 */
public class ConfirmCancelListener implements DialogInterface.OnClickListener {
    public final NewSmartCardRegistrationActivity activity;

    public ConfirmCancelListener(NewSmartCardRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
