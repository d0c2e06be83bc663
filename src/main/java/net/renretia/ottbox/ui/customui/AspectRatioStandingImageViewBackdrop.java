/*
 * Sizes an ImageView from the display height alone and ignores the measure specs its parent passes
 * in. The height is a third of the display height plus 80 pixels, and the width is that height
 * divided by 1.49, which gives an upright shape.
 */
package net.renretia.ottbox.ui.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AspectRatioStandingImageViewBackdrop extends ImageView {
    Context context;

    public AspectRatioStandingImageViewBackdrop(Context context) {
        super(context);
        this.context = context;
    }

    public AspectRatioStandingImageViewBackdrop(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AspectRatioStandingImageViewBackdrop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int item_screen_padding = 80; // px
        // For a 1080-pixel-high display, (1080 + 80) / 3 = 386 by integer division, and 386 / 1.49
        // ≈ 259.06, which the cast cuts to 259.
        int item_screen_height =(context.getResources().getDisplayMetrics().heightPixels+item_screen_padding)/3;
        int item_screen_width = (int) (item_screen_height/1.49);
        setMeasuredDimension(item_screen_width, item_screen_height);
    }
}
