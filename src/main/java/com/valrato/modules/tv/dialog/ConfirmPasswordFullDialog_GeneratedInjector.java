package com.valrato.modules.tv.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated class from base class
 * {@link com.valrato.modules.tv.dialog.ConfirmPasswordFullDialog}. Calls back to the base class to
 * perform field injection.
 */
@OriginatingElement(
    topLevelClass = ConfirmPasswordFullDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConfirmPasswordFullDialog_GeneratedInjector {
  /**
   * The FragmentComponent implements this, so the dialog's Hilt base class can cast its component
   * to it and inject ConfirmPasswordFullDialog.
   */
  void injectConfirmPasswordFullDialog(ConfirmPasswordFullDialog confirmPasswordFullDialog);
}
