package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ParamMapFactory;
import app.listeners.qrcode.QrCodeEncoder;

/** The rules of the app's helpers that jobs rest on: stored secrets, ticket QR codes, the request language. */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    @Test
    public void encryptedPreferencesReadBackWhatWasWrittenAndStoreNoPlainText() {
        Context context = RuntimeEnvironment.getApplication();
        new EncryptedPreferences(context, "rules", "secret-1", true).edit()
                .putString("Auth", "token-abc").putInt("USER_ID", 1001).putBoolean("IS_LOGIN", true).putLong("t", 42L).apply();

        // a new instance over the same file with the same secret, as after a restart
        EncryptedPreferences prefs = new EncryptedPreferences(context, "rules", "secret-1", true);
        assertEquals("token-abc", prefs.getString("Auth", ""));
        assertEquals(1001, prefs.getInt("USER_ID", 0));
        assertTrue(prefs.getBoolean("IS_LOGIN", false));
        assertEquals(42L, prefs.getLong("t", 0));
        assertEquals("none", prefs.getString("missing", "none"));

        String stored = context.getSharedPreferences("rules", Context.MODE_PRIVATE).getAll().toString();
        assertFalse(stored, stored.contains("Auth") || stored.contains("token-abc") || stored.contains("1001"));

        // another secret finds nothing; removal hits the encrypted key
        assertEquals("", new EncryptedPreferences(context, "rules", "secret-2", true).getString("Auth", ""));
        prefs.edit().remove("Auth").commit();
        assertFalse(prefs.contains("Auth"));
    }

    @Test
    public void qrCodeDecodesBackToTheTicketToken() throws Exception {
        for (String token : new String[] {"TKT2024050100017|1001|Rajkot Bus Port-Trikon Baug|2",
                "टिकट ક્રમાંક 17"}) {
            Bitmap bitmap = new QrCodeEncoder(token, null, "TEXT_TYPE", "QR_CODE", 300).encodeAsBitmap();
            assertEquals(300, bitmap.getWidth());
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
            assertEquals(token, new MultiFormatReader().decode(image).getText());
        }
    }

    @Test
    public void requestLanguageFollowsTheSavedLanguage() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            SessionHelper.setLanguage(context, "gu");
            assertEquals("gu", ParamMapFactory.getLanguageCode());
            SessionHelper.getEncryptedPrefs(context).edit().remove("SELECT_LANGUAGE").commit();
            assertEquals("en", ParamMapFactory.getLanguageCode());
        } finally {
            SessionHelper.setLanguage(context, "en");
        }
    }
}
