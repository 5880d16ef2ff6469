/*
 * Keeps at most one toast on screen: each call cancels the previous toast before showing a new
 * short one.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static Toast currentToast;

    public static void showToast(Context context, String message) {
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
        currentToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        currentToast.show();

    }

}
