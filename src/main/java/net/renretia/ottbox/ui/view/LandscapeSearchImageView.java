/*
 * ImageView with a fixed measured size taken from the _165sdp and _100sdp dimension resources, so
 * layout params and measure specs do not change its size.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import common.ScreenUtils;

import net.renretia.ottbox.R;

public class LandscapeSearchImageView extends ImageView {
    Context context;

    public LandscapeSearchImageView(Context context) {
        super(context);
        this.context=context;
    }

    public LandscapeSearchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public LandscapeSearchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Both branches set the same size, so the ScreenUtils values decide only which branch
        // runs, not the result. Both dimension values are truncated to ints.
        if (ScreenUtils.screenWidth == 0 || ScreenUtils.screenHeight == 0) {
            context.getResources().getDisplayMetrics();
            setMeasuredDimension((int)context.getResources().getDimension(R.dimen._165sdp), (int) context.getResources().getDimension(R.dimen._100sdp));

        }else{
            setMeasuredDimension((int)context.getResources().getDimension(R.dimen._165sdp), (int) context.getResources().getDimension(R.dimen._100sdp));

        }



    }
}
