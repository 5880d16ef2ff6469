/*
 * Finishes the sign-up activity it was built with when the bound view is clicked, closing the
 * form.
 */
package app.listeners;

import android.view.View;

import com.draladex.commuter.activity.SignUpActivity;

public class SignUpCloseListener implements View.OnClickListener {
    public final SignUpActivity activity;
    
    public SignUpCloseListener(final SignUpActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View v) {
        this.activity.finish();
    }
}
