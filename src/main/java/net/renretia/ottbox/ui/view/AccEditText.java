package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field of the payment screens' forms, as their layouts inflate it.
 */
public class AccEditText extends EditText {

    public AccEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
