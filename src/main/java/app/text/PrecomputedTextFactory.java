/*
 * Creates a PrecomputedText.Params builder from a TextPaint, ready for further settings before
 * build.
 */
package app.text;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class PrecomputedTextFactory {
    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
}
