/*
 * Handles "yes" in the cancel prompt: closes the dialog, then finishes the host activity, leaving
 * registration instead of only this step.
 */
package app.smartcard.registration;

import android.content.DialogInterface;

public class ExitDialogListener implements DialogInterface.OnClickListener {

    public final CardRegistrationStepFourFragment fragment;

    public ExitDialogListener(CardRegistrationStepFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.activity.finish();
    }
}
