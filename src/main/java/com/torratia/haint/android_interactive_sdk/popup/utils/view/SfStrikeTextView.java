/*
 * Provides a TextView that draws a horizontal line across its full width, on top of the text,
 * using the current text color. Each draw builds a fresh Paint with a stroke about 1dp wide.
 */
package com.torratia.haint.android_interactive_sdk.popup.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class SfStrikeTextView extends AppCompatTextView {

    @NonNull
    public final Paint getMyPaint()
    {
        Paint paint = new Paint();
        paint.setColor(getCurrentTextColor());
        // One dp in pixels; for example, density 3.0 gives a 3-pixel stroke.
        paint.setStrokeWidth(1.0f * getContext().getResources().getDisplayMetrics().density);
        return paint;
    }

    public SfStrikeTextView(@NonNull Context context) {
        super(context);
    }

    public SfStrikeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SfStrikeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onPreDraw() {
        getMyPaint().setColor(getCurrentTextColor());
        return super.onPreDraw();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw so it lies over the text. It sits at height / 1.8, so a
        // 90-pixel-tall view gets the line at y = 50, just below the middle.
        canvas.drawLine(0, (float) (getMeasuredHeight() / 1.8), getMeasuredWidth(), (float) (getMeasuredHeight() / 1.8), getMyPaint());
    }
}
