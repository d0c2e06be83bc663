/*
 * Draws the view's text as an outlined number in place of the normal TextView rendering, because
 * onDraw never calls super. The text is drawn twice at a fixed point read from dimension
 * resources, first as a white stroke 7 pixels wide and then as a solid black fill with the same
 * size and bold typeface. The view's own gravity, padding and text color play no part in this
 * drawing.
 */
package fpt.rad.fbox.views.ott;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import net.renretia.ottbox.R;

public class TextViewBorder extends TextView {

    public TextViewBorder(Context context) {
        this(context, null);
    }

    public TextViewBorder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        Paint textPaint = new Paint();
        textPaint.setARGB(255, 255, 255, 255);
        // RIGHT alignment makes livetv_x the right edge of the text, so longer text grows to the
        // left.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTextSize(getResources().getDimension(R.dimen.size_number));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(7);

        Paint textPaint2 = new Paint();
        textPaint2.setARGB(255, 0, 0, 0);
        textPaint2.setTextAlign(Paint.Align.RIGHT);
        textPaint2.setTextSize(getResources().getDimension(R.dimen.size_number));
        textPaint2.setTypeface(Typeface.DEFAULT_BOLD);

        canvas.drawText(this.getText().toString(),
                getResources().getDimension(R.dimen.livetv_x),
                getResources().getDimension(R.dimen.livetv_y),
                textPaint);
        // The black fill is drawn after the white stroke and covers its inner half, leaving a
        // white outline around black glyphs.
        canvas.drawText(this.getText().toString(),
                getResources().getDimension(R.dimen.livetv_x),
                getResources().getDimension(R.dimen.livetv_y),
                textPaint2);
    }

}
