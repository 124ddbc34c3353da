/*
 * Reaches Huawei's notch classes by reflection, so the app builds and runs without them. hasNotch
 * asks HwNotchSizeUtil, and the window setter adds a Huawei flag to the window's layout params
 * through LayoutParamsEx. Any reflection failure is swallowed and turns into false or a log line.
 */
package meta_233.utils;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Huawei's notch API before API 28. Its classes are on Huawei devices only; elsewhere there is no
 * notch and nothing changes.
 */
public class HwNotchUtils {
    /** Lets the window use the notch area. */
    private static final int FLAG_NOTCH_SUPPORT = 0x00010000;

    public static boolean hasNotch(Context context) {
        try {
            // Loaded through the context's class loader; where the class is absent this throws
            // ClassNotFoundException, which the catch below turns into false.
            Class<?> notchSizeUtil = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // A static method, hence the null receiver; the boxed Boolean result is unboxed on
            // return.
            return (Boolean) notchSizeUtil.getMethod("hasNotchInScreen").invoke(null);
        } catch (Exception e) {
            return false;
        }
    }

    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        try {
            Class<?> layoutParamsEx = Class.forName("com.huawei.android.view.LayoutParamsEx");
            // The flag is added through a wrapper built on params, and setAttributes below then
            // hands params back to the window.
            Object paramsEx = layoutParamsEx.getConstructor(WindowManager.LayoutParams.class).newInstance(params);
            layoutParamsEx.getMethod("addHwFlags", int.class).invoke(paramsEx, FLAG_NOTCH_SUPPORT);
            // Changed attributes only reach the window once they are passed back through
            // setAttributes.
            window.setAttributes(params);
        } catch (Exception e) {
            LogUtil.e("HwNotchUtils", "no notch support: " + e);
        }
    }
}
