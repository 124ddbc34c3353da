/*
 * Keeps one private preferences file per app, named after its package, and writes booleans to it
 * synchronously.
 */
package meta_233.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences, named after its package.
 */
public class SPUtils {
    private final SharedPreferences sp;

    public SPUtils(Context context) {
        sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /** Written at once, so that the value is kept even when the app is closed right after. */
    public void putBoolean(String key, boolean value) {
        // commit blocks until the write is stored, unlike apply; its boolean success result is
        // dropped.
        sp.edit().putBoolean(key, value).commit();
    }
}
