/*
 * Button that draws its text in the medium SF Display font, loaded through FontUtils, when it is
 * built with layout attributes.
 */
package net.renretia.ottbox.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import common.FontUtils;

public class NormalButton extends Button {

    /**
     * Built from code alone it keeps the default typeface, because only the attribute-taking
     * constructors call applyFont.
     */
    public NormalButton(Context context) {
        super(context);
    }

    public NormalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public NormalButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    /**
     * The defStyleRes form of the Button constructor exists only from API 21.
     */
    @TargetApi(21)
    public NormalButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyFont(context);
    }

    private void applyFont(Context context) {
        Typeface myTypeface = FontUtils.getTypeface("font/SFDisplay-Medium.ttf", context);
        // When FontUtils returns null, the default typeface stays.
        if (myTypeface != null) setTypeface(myTypeface);
    }
}
