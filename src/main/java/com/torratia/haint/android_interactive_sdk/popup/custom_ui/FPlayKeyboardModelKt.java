/*
 * Holds a single int constant, UNKNOW, equal to -10.
 */
package com.torratia.haint.android_interactive_sdk.popup.custom_ui;

public final class FPlayKeyboardModelKt {
  public static final int UNKNOW                   = -10;
}
