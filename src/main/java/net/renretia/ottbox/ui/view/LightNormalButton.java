/*
 * A Button whose typeface comes from a font asset named by the first NormalButton styleable
 * attribute, with Roboto-Light as the fallback. Only constructors that receive attributes try to
 * apply it. The code-only constructor and the layout editor preview keep the default typeface.
 */
package net.renretia.ottbox.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

import net.renretia.ottbox.R;

public class LightNormalButton extends Button {
    public LightNormalButton(Context context) {
        super(context);
    }

    public LightNormalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontFromStyle(context, attrs);
    }

    public LightNormalButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFontFromStyle(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LightNormalButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyFontFromStyle(context, attrs);
    }

    private void applyFontFromStyle(Context context, AttributeSet attrs) {
        // With null attributes there is nothing to read, and in edit mode the preview skips asset
        // loading entirely.
        if (context == null || attrs == null || isInEditMode()) return;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NormalButton);
        // Index 0 is the first NormalButton attribute; its string is a file name joined to the
        // font folder, so a value of Bold.ttf becomes font/Bold.ttf.
        String font = array.getString(0);
        if (font != null) {
            // A name that matches no asset makes createFromAsset throw, so the attribute must name
            // an existing file.
            setTypeface(Typeface.createFromAsset(context.getAssets(), "font/" + font));
        } else {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "font/Roboto-Light.ttf"));
        }
        // Returned to the pool once read; the array must not be used after this.
        array.recycle();
    }
}
