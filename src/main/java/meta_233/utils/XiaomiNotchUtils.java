/*
 * Reads MIUI's notch property and sets MIUI's notch flags through reflection on platform methods
 * that are not public API. On other systems the reflection fails, and that failure turns into
 * false or a log line.
 */
package meta_233.utils;

import android.content.Context;
import android.view.Window;

/**
 * Xiaomi's notch API before API 28: the system property ro.miui.notch and Window.addExtraFlags,
 * which only MIUI has; elsewhere there is no notch and nothing changes.
 */
public class XiaomiNotchUtils {
    /** Lets the window use the notch area in portrait and in landscape. */
    private static final int FLAG_NOTCH_FULL = 0x00000100 | 0x00000200 | 0x00000400;

    public static boolean hasNotch(Context context) {
        try {
            Class<?> systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
            // getInt falls back to the default 0 when the property is absent, so only a value of
            // exactly 1 reports a notch.
            return (Integer) systemProperties.getMethod("getInt", String.class, int.class)
                    .invoke(null, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        try {
            // getMethod finds addExtraFlags only where Window declares it publicly, as on MIUI;
            // elsewhere it throws NoSuchMethodException, which is logged.
            Window.class.getMethod("addExtraFlags", int.class).invoke(window, FLAG_NOTCH_FULL);
        } catch (Exception e) {
            LogUtil.e("XiaomiNotchUtils", "no notch support: " + e);
        }
    }
}
