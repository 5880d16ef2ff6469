/*
 * Robolectric tests of two helper rules. The first writes four kinds of values through
 * EncryptedPreferences, reads them back through a new instance over the same file and secret,
 * checks that the raw SharedPreferences text holds neither the key names nor the values, that a
 * different secret finds nothing, and that remove reaches the encrypted key. The second asks
 * SessionHelper.showNoInternetDialog for a dialog on a finished activity and then on a new one,
 * and expects the new one to show a dialog.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The rules of the app's helpers that jobs rest on: stored secrets, one dialog at a time. */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    @Test
    public void encryptedPreferencesReadBackWhatWasWrittenAndStoreNoPlainText() {
        Context context = RuntimeEnvironment.getApplication();
        // The last argument is the same in every instance here, so all instances read the file in
        // the same mode.
        new EncryptedPreferences(context, "rules", "secret-1", true).edit()
                .putString("Auth", "token-abc").putInt("USER_ID", 1001).putBoolean("IS_LOGIN", true).putLong("t", 42L).apply();

        // a new instance over the same file with the same secret, as after a restart
        EncryptedPreferences prefs = new EncryptedPreferences(context, "rules", "secret-1", true);
        assertEquals("token-abc", prefs.getString("Auth", ""));
        assertEquals(1001, prefs.getInt("USER_ID", 0));
        assertTrue(prefs.getBoolean("IS_LOGIN", false));
        assertEquals(42L, prefs.getLong("t", 0));
        // A key never written returns the caller's default.
        assertEquals("none", prefs.getString("missing", "none"));

        // The plain SharedPreferences of the same name expose the stored map as it is, and its
        // toString shows every stored key and value.
        String stored = context.getSharedPreferences("rules", Context.MODE_PRIVATE).getAll().toString();
        assertFalse(stored, stored.contains("Auth") || stored.contains("token-abc") || stored.contains("1001"));

        // another secret finds nothing; removal hits the encrypted key
        assertEquals("", new EncryptedPreferences(context, "rules", "secret-2", true).getString("Auth", ""));
        prefs.edit().remove("Auth").commit();
        assertFalse(prefs.contains("Auth"));
    }

    @Test
    public void aDialogAskedForByAClosingScreenLeavesTheNextScreensDialogFree() {
        AppCompatActivity closing = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        closing.finish();
        // Idling the main looper runs any posted work, so a deferred dialog for the finished
        // screen would appear now.
        SessionHelper.showNoInternetDialog(closing);
        ShadowLooper.idleMainLooper();

        AppCompatActivity next = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SessionHelper.showNoInternetDialog(next);
        ShadowLooper.idleMainLooper();
        // The dialog is closed so it isn't left open when the test ends.
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
    }
}
