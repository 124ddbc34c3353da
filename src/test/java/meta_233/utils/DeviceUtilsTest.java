/*
 * Checks the device helpers under Robolectric. RomUtils matches maker names regardless of case,
 * and both notch probes report no notch where the vendor class or property is absent.
 */
package meta_233.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

    @Test
    public void romFollowsDeviceMaker() {
        // ShadowBuild sets Build.MANUFACTURER only for this test, and Robolectric resets it
        // between tests.
        ShadowBuild.setManufacturer("HUAWEI");
        assertTrue(RomUtils.isHuawei());
        assertFalse(RomUtils.isXiaomi());
        ShadowBuild.setManufacturer("Xiaomi");
        assertTrue(RomUtils.isXiaomi());
        assertFalse(RomUtils.isHuawei());
    }

    @Test
    public void noNotchWhereVendorApiIsMissing() {
        // On the Robolectric host there is neither Huawei's class nor a MIUI notch value of 1, so
        // both probes fall back to false.
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(HwNotchUtils.hasNotch(context));
        assertFalse(XiaomiNotchUtils.hasNotch(context));
    }
}
