/*
 * Sets up an application card with fixed ratio, shadow and zoom values on the base card view, plus
 * a 16:9 width-to-height shape.
 */
package ca.pelrafen.atvlauncher.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import net.renretia.ottbox.R;

public final class ApplicationCardView extends BaseCardView {
    public ApplicationCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        setRatio(0.15f);
        setShadowRadius(10);
        setShadowColor(ContextCompat.getColor(context, R.color.shadow_color));
        setZoomFactor(0.2f);
        setRatioDatumMode(ratioDatumMode);
        // 16:9 aspect ratio
        ratioWidth = 16f;
        ratioHeight = 9f;

        // The ratio fields are set directly after the setters run, so a redraw and relayout are
        // requested here to apply them.
        invalidate();
        requestLayout();
    }
}
