/*
 * Dismisses the cancel-confirmation dialog when "no" is pressed, so the user stays on the
 * registration step.
 */
package app.smartcard.registration;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(CardRegistrationStepFourFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
