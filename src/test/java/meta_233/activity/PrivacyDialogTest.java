/*
 * Tests the privacy dialog under Robolectric. Each test starts a fresh PrivacyDialog and captures
 * the dialog it shows. The tests check the dialog's text, clickable links and window size, and the
 * stored choice and process end for both buttons. They also check the two screens the links open
 * and the asset reader.
 */
package meta_233.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.chot.tpfymnq.meta.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import meta_233.Constants;
import meta_233.widget.MyClickSpan;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {
    /**
     * Both fields are set fresh before every test by launch.
     */
    private PrivacyDialog activity;
    private Dialog dialog;

    @Before
    public void launch() {
        // setup drives the whole start lifecycle, so the application's SDK init and the dialog
        // have both happened before any test body runs.
        activity = Robolectric.buildActivity(PrivacyDialog.class).setup().get();
        dialog = ShadowDialog.getLatestDialog();
    }

    private TextView view(int id) {
        return dialog.findViewById(id);
    }

    /**
     * Reads the same package-named file that SPUtils writes. missing is returned when the key was
     * never written, so each caller passes the opposite of what it expects, which proves that a
     * write happened.
     */
    private boolean storedChoice(boolean missing) {
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean(Constants.SP_PRIVACY_KEY, missing);
    }

    @Test
    public void startLogsSdkInit() {
        // MetaAdApi.init calls onInitSuccess when the app key is non-empty, and the first log line
        // under this tag shows that path was taken.
        assertEquals("onInitSuccess SDK初始化成功", ShadowLog.getLogsForTag("MetaAdApi").get(0).msg);
    }

    @Test
    public void dialogShowsPolicyAtLaunch() {
        assertTrue(dialog.isShowing());
        assertEquals("用户隐私政策", view(R.id.tv_title).getText().toString());
        assertEquals(Constants.privacy_big_description1 + activity.getString(R.string.app_name)
                + Constants.privacy_big_description2, view(R.id.tv_content).getText().toString());
        assertEquals(Constants.privacy_small_description, view(R.id.tv_button).getText().toString());
    }

    @Test
    public void linksCoverTheirTitles() {
        Spanned consent = (Spanned) view(R.id.tv_button).getText();
        MyClickSpan[] spans = consent.getSpans(0, consent.length(), MyClickSpan.class);
        assertEquals(2, spans.length);
        // The test relies on the spans coming back agreement first, then policy.
        assertEquals("《用户协议》", consent.subSequence(consent.getSpanStart(spans[0]), consent.getSpanEnd(spans[0])).toString());
        assertEquals("《隐私政策》", consent.subSequence(consent.getSpanStart(spans[1]), consent.getSpanEnd(spans[1])).toString());
    }

    @Test
    public void windowIsFourFifthsWideAndHalfHigh() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Integer arithmetic: a 1080-pixel-wide screen gives 1080 * 4 / 5 = 864, and a
        // 1920-pixel-high one gives 960.
        assertEquals(dm.widthPixels * 4 / 5, params.width);
        assertEquals(dm.heightPixels / 2, params.height);
    }

    @Test
    public void agreeStoresTrueAndClosesDialog() {
        view(R.id.btn_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(storedChoice(false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeStoresFalseAndEndsProcess() {
        view(R.id.tv_disagree).performClick();
        // ShadowProcess records the kill instead of ending the test JVM.
        assertFalse(storedChoice(true));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Taps the link that covers the given title and returns the screen it starts, set up. */
    private Activity openLink(String title, Class<? extends Activity> expected) {
        Spanned consent = (Spanned) view(R.id.tv_button).getText();
        // indexOf finds where the title starts, and the span over the single character [at, at +
        // 1) is the one that covers that title.
        int at = consent.toString().indexOf(title);
        // The span is clicked directly, bypassing the TextView's touch handling.
        consent.getSpans(at, at + 1, MyClickSpan.class)[0].onClick(view(R.id.tv_button));
        // The shadow records the started intent instead of launching the screen.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // Builds the started screen from the recorded intent, so it receives the same extras.
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    private static void assertClosesWithNoResult(Activity screen) {
        screen.findViewById(R.id.iv_delete).performClick();
        assertTrue(screen.isFinishing());
        // RESULT_CANCELED is what an activity reports when setResult was never called.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void userAgreementLinkOpensAgreement() {
        Activity screen = openLink("《用户协议》", UserAgreeActivity.class);
        String text = ((TextView) screen.findViewById(R.id.tv_privacy_desc)).getText().toString();
        assertEquals(screen.getString(R.string.text_user_agreement, screen.getString(R.string.text_company_name)), text);
        assertClosesWithNoResult(screen);
    }

    @Test
    public void privacyLinkOpensPolicy() {
        Activity screen = openLink("《隐私政策》", PrivacyActivity.class);
        String text = ((TextView) screen.findViewById(R.id.tv_privacy_desc)).getText().toString();
        String email = screen.getString(R.string.text_email);
        assertTrue(text.contains(screen.getString(R.string.text_company_name)));
        // split with limit -1 keeps trailing empty parts, so the part count minus one equals the
        // number of times the email appears, and it must appear twice.
        assertEquals(2, text.split(email, -1).length - 1);
        assertTrue(text.contains("发布时间：" + screen.getString(R.string.text_privacy_release_time)));
        assertTrue(text.contains("更新时间：" + screen.getString(R.string.text_privacy_update_time)));
        // The policy screen lets its content extend into the cutout on the short edges.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                screen.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertClosesWithNoResult(screen);
    }

    @Test
    public void readsTextLineByLine() {
        // Every line, the last one included, is followed by a literal backslash and n, two
        // characters, not a newline.
        assertEquals("第一行\\n第二行\\n", PrivacyDialog.getString(
                new ByteArrayInputStream("第一行\n第二行".getBytes(StandardCharsets.UTF_8))));
        // A missing asset gives null rather than an exception.
        assertNull(activity.initAssets("missing.txt"));
    }
}
