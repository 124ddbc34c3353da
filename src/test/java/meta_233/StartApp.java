/*
 * Launches PrivacyDialog through a full Robolectric lifecycle. It then takes the latest dialog
 * shown and prints the text of five of its views, each followed by a blank line.
 */
package meta_233;

import android.app.Dialog;
import android.widget.TextView;

import com.chot.tpfymnq.meta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import meta_233.activity.PrivacyDialog;

/**
 * The app's start, with Robolectric as the Android host; run by the README's start command, not
 * part of the test suite. Robolectric has created the manifest's application (MyApplication) before
 * this runs; it launches the launcher activity and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setup runs create, start, resume and the visible step, so the dialog is already showing
        // when the next line looks for it.
        Robolectric.buildActivity(PrivacyDialog.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : new int[] {R.id.tv_title, R.id.tv_content, R.id.tv_button, R.id.btn_agree, R.id.tv_disagree}) {
            // Every id must name a TextView (or a subclass such as Button) in the dialog's layout,
            // or the cast or the null lookup fails.
            System.out.println(((TextView) dialog.findViewById(id)).getText() + "\n");
        }
    }
}
