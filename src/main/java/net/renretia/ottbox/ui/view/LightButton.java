/*
 * A Button that loads a light typeface through FontUtils and applies it whenever it is built with
 * layout attributes, while the code-only constructor keeps the default typeface.
 */
package net.renretia.ottbox.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

import common.FontUtils;

public class LightButton extends Button {
    /**
     * Unlike the other constructors, this one applies no font.
     */
    public LightButton(Context context) {
        super(context);
    }

    public LightButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyLightFont(context);
    }

    public LightButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyLightFont(context);
    }

    /**
     * The four-argument super constructor exists only from Lollipop on; TargetApi marks this
     * constructor for that level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LightButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyLightFont(context);
    }

    /**
     * If loadTypeface returns null, the button keeps its current typeface and setTypeface is not
     * called.
     */
    private void applyLightFont(Context context) {
        Typeface typeface = FontUtils.loadTypeface("font/SFDisplay-Light.ttf", context);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
