/*
 * Text field drawn in the regular SF Display font loaded through FontUtils.
 */
package net.renretia.ottbox.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import common.FontUtils;

/**
 * The Regular font is applied in every constructor.
 */
public class RegularEditText extends EditText {
    public RegularEditText(Context context) {
        super(context);
        applyFont(context);
    }

    public RegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public RegularEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    /**
     * The defStyleRes form of the EditText constructor exists only from API 21.
     */
    @TargetApi(21)
    public RegularEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyFont(context);
    }

    /**
     * The font is looked up by asset path on each construction; when FontUtils returns null, the
     * field keeps its default typeface.
     */
    private void applyFont(Context context) {
        Typeface myTypeface = FontUtils.getTypeface("font/SFDisplay-Regular.ttf", context);
        if (myTypeface != null) setTypeface(myTypeface);
    }
}
