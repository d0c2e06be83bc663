/*
 * Resizes this SurfaceView so its measured shape matches the video's width-to-height ratio by
 * shrinking one side of what the parent allowed. setVideoWidthHeightRatio stores the ratio and
 * asks for a new layout pass, which onMeasure then uses; while the ratio is zero the parent's
 * measurement is kept as it is.
 */
package fpt.rad.fbox.exo.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class VideoSurfaceView extends SurfaceView {

    /**
     * Video width divided by height; zero means no ratio is known and turns the correction in
     * onMeasure off.
     */
    private float videoRatio;

    public VideoSurfaceView(Context context) {
        super(context);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if (videoRatio != 0) {
            float viewRatio = (float) width / (float) height;
            // Relative mismatch between the two ratios, e.g. a 16:9 video (about 1.778) in a
            // 1920x1200 view (1.6) gives about 0.111, so the height becomes 1920 / 1.778 = 1080;
            // mismatches within 1% keep the measured size.
            float delta = (videoRatio / viewRatio) - 1;
            if (delta > 0.01f) {
                height = (int) (width / videoRatio);
            } else if (delta < -0.01f) {
                width = (int) (height * videoRatio);
            }
        }
        setMeasuredDimension(width, height);
    }

    public void setVideoWidthHeightRatio(float ratio) {
        // Only a changed ratio triggers requestLayout, so repeated calls with the same value cost
        // no layout pass.
        if (this.videoRatio != ratio) {
            this.videoRatio = ratio;
            requestLayout();
        }
    }

}
