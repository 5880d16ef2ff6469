/*
 * Holds the default shared preferences of the given context, fetched once when the holder is
 * constructed.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesHolder {
    public SharedPreferences prefs;

    public PreferencesHolder(Context context){
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
