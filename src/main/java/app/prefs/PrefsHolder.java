/*
 * Wraps the app's default SharedPreferences. They are fetched once from the given Context at
 * construction and exposed as a public field.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHolder {

    public SharedPreferences prefs;


    public PrefsHolder(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }
    
}
