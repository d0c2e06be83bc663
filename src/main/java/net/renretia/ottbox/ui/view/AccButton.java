package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The button of the payment screens' forms, as their layouts inflate it.
 */
public class AccButton extends Button {

    public AccButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
