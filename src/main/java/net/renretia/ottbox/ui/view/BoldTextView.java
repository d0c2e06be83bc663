/*
 * Loads a font asset through FontUtils in every constructor and applies it with the bold style,
 * right after the superclass constructor runs.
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
 * TextView whose constructors all apply a custom font.
 */
public class BoldTextView extends TextView {

    public BoldTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    /**
     * The four-argument super constructor exists only from API 21, so this constructor is marked
     * for devices at that level or newer.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyFont(context);
    }

    /**
     * Passing Typeface.BOLD makes TextView derive a bold variant and fake any bold the font itself
     * lacks. A null result from loadTypeface skips the call and leaves the inherited typeface.
     */
    private void applyFont(Context context) {
        Typeface typeface = FontUtils.loadTypeface("font/SFDisplay-Medium.ttf", context);
        if (typeface != null) {
            setTypeface(typeface, Typeface.BOLD);
        }
    }
}
