/*
 * ImageView that ignores the parent's measure specs and sizes itself from the screen width. It
 * prefers ScreenUtils' stored size and falls back to the display metrics when either stored
 * dimension is zero.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import common.ScreenUtils;

import net.renretia.ottbox.R;

public class LandscapeMoreHeightImageView extends ImageView {
    Context context;

    public LandscapeMoreHeightImageView(Context context) {
        super(context);
        this.context=context;
    }

    public LandscapeMoreHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public LandscapeMoreHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    // A third of the screen width, 16:9, plus a small extra height
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Example: a width of 1920 px gives 640 px wide and (int)(640 / 1.77) = 361 px high, and
        // then the _5sdp dimension is added after truncation to an int.
        if (ScreenUtils.screenWidth == 0 || ScreenUtils.screenHeight == 0) {
            int width = context.getResources().getDisplayMetrics().widthPixels / 3;
            int height = (int) (width / 1.77);
            setMeasuredDimension(width, height + (int) (context.getResources().getDimension(R.dimen._5sdp)));
        } else {
            int width = ScreenUtils.screenWidth / 3;
            int height = (int) (width / 1.77);


            setMeasuredDimension(width, height + (int) (context.getResources().getDimension(R.dimen._5sdp)));

        }

    }
}
