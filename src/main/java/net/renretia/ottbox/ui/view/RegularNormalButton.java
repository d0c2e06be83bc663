/*
 * Button that uses the regular SF Display font when built with layout attributes, the
 * regular-weight counterpart of NormalButton.
 */
package net.renretia.ottbox.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import common.FontUtils;

public class RegularNormalButton extends Button {
    /**
     * This constructor skips applyFont, so a button built from code alone keeps the default
     * typeface.
     */
    public RegularNormalButton(Context context) {
        super(context);
    }

    public RegularNormalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public RegularNormalButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    @TargetApi(21)
    public RegularNormalButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyFont(context);
    }

    private void applyFont(Context context) {
        Typeface myTypeface = FontUtils.getTypeface("font/SFDisplay-Regular.ttf", context);
        // When FontUtils returns null, the default typeface stays.
        if (myTypeface != null) setTypeface(myTypeface);
    }
}
