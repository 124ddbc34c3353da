/*
 * Puts an activity into full-screen immersive mode through a window flag and the decor view's
 * system UI flags.
 */
package meta_233.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class ScreenAdapterUtil {

    /**
     * Hides the status bar and the virtual navigation keys. It sets window flags and the decor view's
     * system UI visibility and adds no content, so it may run after requestFeature and before
     * setContentView.
     */
    public static void hideStatusAndVirKey(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // IMMERSIVE_STICKY lets a swipe show the bars only for a moment before they hide again;
        // without it, HIDE_NAVIGATION is cleared on the first touch.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
