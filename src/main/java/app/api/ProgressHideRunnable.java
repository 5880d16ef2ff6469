/*
 * Hides the owning task's progress bar when it is present, then reports onError with an empty tag
 * and message.
 */
package app.api;

import android.view.View;

public class ProgressHideRunnable implements Runnable {

    public final JsonPostTask.UiProgressHandler owner;

    public ProgressHideRunnable(JsonPostTask.UiProgressHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.task.progressBar != null) {
            owner.task.progressBar.setVisibility(View.GONE);
        }
        owner.task.callback.onError("", "");
    }
}
