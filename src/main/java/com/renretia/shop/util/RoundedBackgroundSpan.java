/*
 * Paints a span's text as a pill: a rounded rectangle in backgroundColor with the text on top in
 * textColor at textSize pixels. getSize and draw both measure through measureWidth, so the
 * reserved width and the painted width match, and both work on a copy of the given Paint.
 */
package com.renretia.shop.util;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundedBackgroundSpan extends ReplacementSpan {

   public final int backgroundColor;
   public final int textColor;
   public final float textSize;

   /**
    * Passed to drawRoundRect as raw pixels, so unlike the dp-based values below it does not scale
    * with density.
    */
   public static final int cornerRadius = 12;
   public static final float horizontalPadding = dpToPx(7);
   public static final float verticalGap = dpToPx(0.5f);
   public static final float baselineOffset = dpToPx(1);

   public RoundedBackgroundSpan(int backgroundColor, int textColor, float textSize) {
      this.backgroundColor = backgroundColor;
      this.textColor = textColor;
      this.textSize = textSize;
   }

   /**
    * At density 2, the 7 dp padding becomes 14 px.
    */
   public static float dpToPx(float dp) {
      return dp * Resources.getSystem().getDisplayMetrics().density;
   }

   public final int measureWidth(CharSequence text, int start, int end, Paint bgPaint) {
      String word = text.subSequence(start, end).toString();
      return Math.round(bgPaint.measureText(word) + horizontalPadding * 2);
   }

   @Override
   public void draw(Canvas canvas, CharSequence text, int start, int end,
                    float x, int top, int y, int bottom, Paint paint) {
      Paint bgPaint = new Paint(paint);
      bgPaint.setTextSize(textSize);
      bgPaint.setColor(backgroundColor);

      float vertical = dpToPx(4);
      float top1 = top;
      // The box grows down from top: at density 2 with textSize 28 the height is 8+1+28+1+8 = 46
      // px.
      float bottom1 = top1 + vertical + verticalGap + textSize + verticalGap + vertical;

      float right = measureWidth(text, start, end, bgPaint) + x;

      RectF rect = new RectF(x, top1, right, bottom1);
      canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint);

      bgPaint.setColor(textColor);
      // The baseline sits above the box bottom by vertical, verticalGap and baselineOffset; in the
      // same example that is top+46-8-1-2 = top+35.
      canvas.drawText(text, start, end, x + horizontalPadding, bottom1 - verticalGap - vertical - baselineOffset, bgPaint);
   }

   @Override
   public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      Paint bgPaint = new Paint(paint);
      bgPaint.setTextSize(textSize);

      return measureWidth(text, start, end, bgPaint);
   }
}
