package app.emergency;

import android.text.TextUtils;

import com.draladex.commuter.api.bean.EmergencyMessageInfo;

import java.util.ArrayList;

public class EmergencyMessages {
    /**
     * Shared static list that every lookup searches in place.
     */
    public static ArrayList<EmergencyMessageInfo> emergencyMessageInfo = new ArrayList<>();

    /**
     * Receives the result of a display status lookup.
     */
    public interface DisplayStatusCallback {
        void onResult(String isDisplay, EmergencyMessageInfo messageInfo);
    }

    /**
     * Finds the display status for a given message ID and passes it to the callback.
     */
    public static void findDisplayStatus(String messageId, DisplayStatusCallback callback) {
        // With no match, the callback gets "0" and null info.
        String isDisplay = "0";
        EmergencyMessageInfo matchedInfo = null;

        // There is no break, so when ids repeat the last matching entry wins.
        for (int i = 0; i < emergencyMessageInfo.size(); i++) {
            // A null messageId matches an entry whose id is null.
            if (TextUtils.equals(emergencyMessageInfo.get(i).getId(), messageId)) {
                isDisplay = emergencyMessageInfo.get(i).getIsDisplay();
                matchedInfo = emergencyMessageInfo.get(i);
            }
        }

        // The callback runs exactly once, on the calling thread.
        callback.onResult(isDisplay, matchedInfo);
    }
}
