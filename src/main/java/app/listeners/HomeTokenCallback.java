/*
 * Stores a fresh session token and user ID for HomeActivity after the token API answers. From the
 * first entry in the response data it writes both values to shared preferences, with key and value
 * each encrypted. It then replays the tap on the view the user pressed before, if one was
 * recorded. Errors show a connectivity toast.
 */
package app.listeners;

import android.content.SharedPreferences;

import app.api.ApiClient;
import app.api.UserLoginData;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;
import app.util.ToastHelper;
import com.draladex.R;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.api.bean.GenericApiResponse;

import java.util.List;

public class HomeTokenCallback implements ApiClient.TypedCallback<List<UserLoginData>> {
    public final HomeActivity activity;

    public HomeTokenCallback(HomeActivity activity) { this.activity = activity; }

    @Override
    public void onError(String message, String apiUrl) {
        ToastHelper.showToast(activity, activity.getString(R.string.internet_connectivity_error));
    }

    @Override
    public void onSuccess(GenericApiResponse<List<UserLoginData>> response, String apiUrl) {
        List<UserLoginData> list = response.getData();
        if (list != null && !list.isEmpty()) {
            // Keys and values are stored in encoded form
            EncryptedPreferences prefs = SessionHelper.getEncryptedPrefs(activity);
            SharedPreferences.Editor editor = prefs.preferences.edit();
            String token = list.get(0).getToken();
            // The key and the value are both encrypted, so readers must encrypt the name "token"
            // to find the entry and decrypt the stored value.
            editor.putString(prefs.encrypt("token"), prefs.encrypt(token));
            editor.commit();
            // The user ID is converted to text with String.valueOf before it is encrypted; for
            // example, 42 becomes "42".
            String userId = String.valueOf(list.get(0).getUserId());
            editor.putString(prefs.encrypt("USER_ID"), prefs.encrypt(userId));
            // The same editor is reused, so this second commit writes the USER_ID entry after the
            // token was already saved.
            editor.commit();

            // A clickedViewId of 0 means no tap is pending. Any other ID is looked up and clicked
            // again, so the action that needed the token runs now.
            if (activity.clickedViewId != 0) {
                activity.findViewById(activity.clickedViewId).performClick();
            }
        }
    }
}
