package net.renretia.ottbox.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import common.FontUtils;

/**
 * The Regular font is applied only in the constructors that take attributes. The one-argument
 * constructor keeps the default typeface.
 */
public class RegularEditText extends EditText {
    public RegularEditText(Context context) {
        super(context);
    }

    public RegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public RegularEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    @TargetApi(21)
    public RegularEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyFont(context);
    }

    private void applyFont(Context context) {
        Typeface myTypeface = FontUtils.getTypeface("font/SFDisplay-Regular.ttf", context);
        // If the font cannot be loaded, the field keeps its current typeface.
        if (myTypeface != null) setTypeface(myTypeface);
    }
}
