package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the payment screens' rows, as their layouts inflate it.
 */
public class AccTextView extends TextView {

    public AccTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
