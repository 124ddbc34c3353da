/*
 * Wraps android.util.Log behind one static switch, and every call is dropped until init turns it
 * on.
 */
package meta_233.utils;

import android.util.Log;

/**
 * Logs through android.util.Log once init has enabled it. The app's package name is taken for the
 * call site only: Android already files each log line under the app's process.
 */
public class LogUtil {
    /**
     * False by default, so nothing is logged before init.
     */
    private static boolean sEnabled;

    /**
     * packageName is ignored; only enabled is kept.
     */
    public static void init(String packageName, boolean enabled) {
        sEnabled = enabled;
    }

    public static void d(String tag, String msg) {
        if (sEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (sEnabled) {
            Log.e(tag, msg);
        }
    }
}
