/*
 * Tells the device maker from Build.MANUFACTURER, ignoring case, so "HUAWEI" and "Huawei" both
 * match.
 */
package meta_233.utils;

import android.os.Build;

public class RomUtils {

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
