/*
 * Keeps a card's shape, corners and focus zoom in step with a few setters: setRatioDatumMode and
 * setRatio store their value and call requestLayout or invalidateOutline, so the next measure pass
 * or outline query reads the new state. onMeasure derives one dimension from the other, the
 * outline provider rounds the corners when it is called, and onFocusChanged animates the scale.
 */
package ca.pelrafen.atvlauncher.widget.cardview;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A launcher card: it keeps the aspect ratio ratioWidth:ratioHeight from the side its datum mode names,
 * rounds its corners by ratio of its shorter side, casts a shadow of the given radius and colour, and
 * grows by zoomFactor while it has focus. Written from ApplicationCardView, its one subclass.
 */
public class BaseCardView extends FrameLayout {
    /**
     * Any value other than DATUM_WIDTH takes the height path in onMeasure.
     */
    public static final int DATUM_WIDTH = 0;
    public static final int DATUM_HEIGHT = 1;

    protected float ratioWidth = 1f;
    protected float ratioHeight = 1f;
    protected int ratioDatumMode = DATUM_WIDTH;
    /**
     * Corner radius as a fraction of the shorter side: 0.1 on a 300x200 card gives 20 px, and the
     * default 0 leaves square corners.
     */
    private float ratio;
    /**
     * Default 0, so focus leaves the scale at 1 until a factor is set.
     */
    private float zoomFactor;

    public BaseCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setFocusable(true);
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()),
                        ratio * Math.min(view.getWidth(), view.getHeight()));
            }
        });
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        invalidateOutline();
    }

    public void setShadowRadius(float radius) {
        setElevation(radius);
    }

    public void setShadowColor(int color) {
        // Shadow colours can only be set from Android P (API 28); older systems keep their default
        // shadow colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOutlineAmbientShadowColor(color);
            setOutlineSpotShadowColor(color);
        }
    }

    public void setZoomFactor(float zoomFactor) {
        this.zoomFactor = zoomFactor;
    }

    public void setRatioDatumMode(int ratioDatumMode) {
        this.ratioDatumMode = ratioDatumMode;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With DATUM_WIDTH and 16:9, a width of 320 becomes an EXACTLY height of round(320 * 9 /
        // 16) = 180, and the width spec passes on unchanged.
        if (ratioDatumMode == DATUM_WIDTH) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(width * ratioHeight / ratioWidth), MeasureSpec.EXACTLY);
        } else {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(height * ratioWidth / ratioHeight), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // A zoomFactor of 0.1 scales the card to 1.1 over 150 ms on focus, and back to 1 when
        // focus leaves.
        float scale = gainFocus ? 1f + zoomFactor : 1f;
        animate().scaleX(scale).scaleY(scale).setDuration(150).start();
    }
}
