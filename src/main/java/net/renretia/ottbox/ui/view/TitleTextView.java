/*
 * Makes a TextView use one font file at a fixed path, loaded through FontUtils. Every constructor
 * applies it, so the font takes effect whether the view is created in code or from a layout.
 */
package net.renretia.ottbox.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import common.FontUtils;

public class TitleTextView extends TextView
{

    public TitleTextView(Context context)
    {
        super(context);
        applyCustomFont(context);
    }

    public TitleTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyCustomFont(context);
    }

    public TitleTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    /**
     * The four-argument TextView constructor exists only from API 21, which this annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TitleTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context)
    {
        String font = "font/SFDisplay-Medium.ttf";

        Typeface customFont = FontUtils.loadTypeface(font, context);
        // If loading yields null, the default typeface stays in place instead of being replaced.
        if (customFont != null)
        {
            setTypeface(customFont);
        }
    }
}
