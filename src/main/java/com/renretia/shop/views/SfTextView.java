package com.renretia.shop.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The shop's text view: the TextView its layouts and adapters use for labels.
 */
public class SfTextView extends AppCompatTextView {

    public SfTextView(@NonNull Context context) {
        super(context);
    }

    public SfTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SfTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
