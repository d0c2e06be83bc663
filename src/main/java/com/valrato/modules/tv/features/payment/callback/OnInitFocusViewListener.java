/*
 * Single-method callback whose onInitFocusView takes no arguments and returns nothing.
 */
package com.valrato.modules.tv.features.payment.callback;

public interface OnInitFocusViewListener {
    void onInitFocusView();
}
