/*
 * Parses a JSON array of alert contacts with Gson and keeps the result in a static list that every
 * parse replaces.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draladex.commuter.api.bean.AlertContact;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AlertContactStore {
    public static ArrayList<AlertContact> contacts = new ArrayList<>();

    public static ArrayList<AlertContact> parseContacts(String alertContactsString) {
        // The anonymous TypeToken subclass captures the generic list type, so Gson builds
        // AlertContact elements instead of untyped maps.
        Type listType = new TypeToken<ArrayList<AlertContact>>() {
        }.getType();
        contacts = new Gson().fromJson(alertContactsString, listType);

        if (contacts == null || contacts.size() <= 0) {
            return contacts;
        }
        return contacts;
    }
}
