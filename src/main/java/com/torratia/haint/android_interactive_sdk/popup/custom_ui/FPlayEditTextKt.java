package com.torratia.haint.android_interactive_sdk.popup.custom_ui;

/**
 * Characters used as password mask.
 */
public final class FPlayEditTextKt {
  /**
   * Small bullet; BIGGER_DOT is the heavier alternative mask character.
   */
  public static final char DOT                    = '\u2022';
  public static final char BIGGER_DOT             = '\u25CF';
}
