/*
 * Each constructor only passes its arguments to AppCompatButton, so the button behaves as that
 * class does.
 */
package com.renretia.shop.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

/**
 * The shop's button: the Button its dialogs use.
 */
public class SfButton extends AppCompatButton {

    public SfButton(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, passing the XML attributes.
     */
    public SfButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SfButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
