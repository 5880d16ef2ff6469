package com.draladex.commuter.activity.smart_card.register_application;

import android.content.DialogInterface;

/**
 * "No" on the cancel-registration prompt: only closes the prompt.
 */
public class DismissCancelListener implements DialogInterface.OnClickListener {

    public DismissCancelListener(NewSmartCardRegistrationActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
