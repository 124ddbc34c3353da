/*
 * Sets the link's look at draw time. updateDrawState replaces ClickableSpan's default, which takes
 * the paint's link colour and always underlines.
 */
package meta_233.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link drawn in the given colour, underlined or not. Subclasses open the link in onClick.
 */
public class MyClickSpan extends ClickableSpan {
    private final int color;
    private final boolean underline;

    /**
     * context is neither stored nor used.
     */
    public MyClickSpan(Context context, int color, boolean underline) {
        this.color = color;
        this.underline = underline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The fixed colour means the theme's link colour is never applied to these spans.
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }

    @Override
    public void onClick(View widget) {
        // The span itself opens nothing: each link's subclass starts its own screen.
    }
}
