/*
 * Sizes an ImageView independently of its layout. The height is one tenth of the screen height and
 * the width is that height divided by 1.49, whatever measure specs the parent passes. For a
 * 1080-pixel-high screen, 1080 / 10 = 108 high, and 108 / 1.49 = 72.48, truncated to 72 wide.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import common.ScreenUtils;

public class StandingSeachImageView extends ImageView
{
    Context context;

    public StandingSeachImageView(Context context)
    {
        super(context);
        this.context = context;
    }

    public StandingSeachImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    public StandingSeachImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int heightPix = 0, widthPix = 0;
        int desireSize = 0;
        // When either cached size in ScreenUtils is zero, the height comes from the context's
        // display metrics instead; both branches then compute the size the same way.
        if ((ScreenUtils.screenWidth == 0) || (ScreenUtils.screenHeight == 0))
        {
            heightPix = context.getResources().getDisplayMetrics().heightPixels;

            desireSize = heightPix / 10;
            widthPix = (int) (desireSize / 1.49);

            setMeasuredDimension(widthPix, desireSize);
        } else
        {
            heightPix = ScreenUtils.screenHeight;

            desireSize = heightPix / 10;

            widthPix = (int) (desireSize / 1.49);

            setMeasuredDimension(widthPix, desireSize);
        }
    }
}
