/*
 * Gathers static helpers for formatting times and strings, checking password shape, reading the
 * device ID, showing dialogs and building map marker icons. The only shared state is
 * currentDialog, which keeps the no-internet dialog from being shown twice until it is dismissed
 * or cancelled.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.draladex.R;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    public static AppUtils instance;


    /**
     * Lazily creates the single instance; synchronized so two first callers cannot each build one.
     * Every other member is static, so the instance is not needed to use them.
     */
    public static synchronized AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    /**
     * Parses the input as HH:mm and reformats it as hh:mm a, so 14:05 becomes 02:05 PM under an
     * English default locale; if parsing fails the stack trace is printed and the input comes back
     * unchanged.
     */
    public static String formatTime12h(String time24h) {
        String time12h = time24h;

        try {
            SimpleDateFormat dateFormat24 = new SimpleDateFormat("HH:mm");
            SimpleDateFormat dateFormat12 = new SimpleDateFormat("hh:mm a");
            Date date24 = dateFormat24.parse(time24h);
            System.out.println(date24);
            System.out.println(dateFormat12.format(date24));
            time12h = dateFormat12.format(date24);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time12h;
    }

    /**
     * Also treats the literal word null, in any letter case, as empty; a string of spaces is not
     * empty here.
     */
    public static boolean isNullOrEmptyString(String str) {
        if ((str == null) || (str.length() == 0) || (str.equalsIgnoreCase("null")))
            return true;
        return false;
    }

    /**
     * TextUtils.isEmpty covers null and zero length only, so unlike isNullOrEmptyString the word
     * null passes through unchanged here and in emptyToNA.
     */
    public static String emptyToZero(String s) {
        return TextUtils.isEmpty(s) ? "0" : s;
    }

    public static String emptyToNA(String s) {
        return TextUtils.isEmpty(s) ? "NA" : s;
    }

    /**
     * First requires at least one lowercase character, then a regex demanding a digit, an ASCII
     * uppercase letter, no whitespace and 6 to 40 characters. Abc123 passes, abc123 fails for
     * lacking an uppercase letter, and a null password throws NullPointerException at length().
     */
    public static boolean isValidPassword(final String password) {

        Pattern pattern;
        Matcher matcher;

        final String PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[A-Z])(?=\\S+$).{6,40}$";

        boolean isLowerCase = false;

        // Stops at the first lowercase character; an empty password leaves the flag false and
        // returns false before the regex runs.
        for (int p = 0; p < password.length(); p++) {
            if (Character.isLowerCase(password.charAt(p))) {
                isLowerCase = true;
            }

            if (isLowerCase) {
                break;
            }
        }

        if (!isLowerCase) {
            return false;
        } else {

            pattern = Pattern.compile(PASSWORD_PATTERN);
            matcher = pattern.matcher(password);
            return matcher.matches();

        }

    }

    /**
     * Same value as getAndroidId, the ANDROID_ID secure setting read through the content resolver.
     */
    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    public static void showInfoDialog(final Context context, String message) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setMessage(message);
        // A null listener means the button only closes the dialog.
        dialog.setPositiveButton(context.getString(R.string.okay), null);
        dialog.show();
    }

    /**
     * The id is inserted as given, without URL encoding, for example url /stop and id 7 give
     * /stop?id=7.
     */
    public static String appendIdParam(String url, String id) {
        return url + "?id=" + id;
    }

    /**
     * Maps null, empty and any-case NA to NA; emptyIfNA below maps the same three inputs to an
     * empty string instead.
     */
    public static String toNAIfBlank(String s) {
        return s == null || s.equalsIgnoreCase("") || s.equalsIgnoreCase("NA") ? "NA" : s;
    }

    public static String emptyIfNA(String s) {
        return s == null || s.equalsIgnoreCase("") || s.equalsIgnoreCase("NA") ? "" : s;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver() , Settings.Secure.ANDROID_ID);
    }

    /**
     * Null and empty strings come back as they are; otherwise the final char is dropped, so 1,2,
     * becomes 1,2.
     */
    public static String removeLastChar(String s) {
        if (s == null || s.length() <= 0) {
            return s;
        }
        return s.substring(0, s.length() - 1);
    }

    /**
     * Non-null only while the dialog from showNoInternetDialogOnce is up; its dismiss and cancel
     * listeners reset it so the next call can show a new one.
     */
    public static AlertDialog currentDialog;

    /**
     * Posts to the UI thread so it can be called from background callbacks, but the context must
     * be an Activity or the cast throws ClassCastException. Calls made while the dialog is already
     * showing do nothing.
     */
    public static final void showNoInternetDialogOnce(final Context context) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (currentDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(context.getResources().getString(R.string.no_internet));
                    builder.setMessage(context.getResources().getString(R.string.no_internet_msg));
                    builder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            currentDialog = null;
                        }

                    });
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            currentDialog = null;
                        }
                    });

                    // When the activity is finishing nothing is shown and currentDialog stays
                    // null, so a later call can try again.
                    if (!((Activity) context).isFinishing()) {
                        currentDialog = builder.create();
                        //show dialog
                        currentDialog.show();
                    }


                }
            }
        });
    }
    /**
     * Creates a BitmapDescriptor from a drawable resource.
     */
    public static BitmapDescriptor createBitmapDescriptor(Context context, int vectorResId) {
        // retrieve the actual drawable
        Drawable drawable = context.getDrawable(vectorResId);
        // Bounds must be set before draw or nothing is painted; using the intrinsic size fills the
        // bitmap below exactly. A drawable with no intrinsic size reports -1, which makes
        // createBitmap throw.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap bm = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        // The canvas draws straight into bm, so once draw returns the bitmap holds the rendered
        // image that fromBitmap wraps as a map marker icon.
        Canvas canvas = new Canvas(bm);
        drawable.draw(canvas);

        return BitmapDescriptorFactory.fromBitmap(bm);
    }
}
