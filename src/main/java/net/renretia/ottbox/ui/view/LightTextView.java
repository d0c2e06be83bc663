/*
 * Loads a light typeface through FontUtils from every constructor, including the code-only one,
 * and applies it only when it is found.
 */
package net.renretia.ottbox.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import common.FontUtils;

/**
 * A TextView that sets a light typeface, whether it is inflated from a layout or built in code.
 */
public class LightTextView extends TextView {
    /**
     * Unlike LightButton, a view built in code also gets the light font.
     */
    public LightTextView(Context context) {
        super(context);
        applyLightFont(context);
    }

    public LightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyLightFont(context);
    }

    public LightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyLightFont(context);
    }

    /**
     * The four-argument super constructor exists only from Lollipop on; TargetApi marks this
     * constructor for that level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LightTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyLightFont(context);
    }

    /**
     * A null typeface from FontUtils leaves the inherited typeface in place.
     */
    private void applyLightFont(Context context) {
        Typeface typeface = FontUtils.loadTypeface("font/SFDisplay-Light.ttf", context);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
