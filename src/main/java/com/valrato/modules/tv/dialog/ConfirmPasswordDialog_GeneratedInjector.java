package com.valrato.modules.tv.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated class from base class
 * {@link com.valrato.modules.tv.dialog.ConfirmPasswordDialog}. Calls back to the base class to
 * perform field injection.
 */
@OriginatingElement(
    topLevelClass = ConfirmPasswordDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConfirmPasswordDialog_GeneratedInjector {
  /**
   * The FragmentComponent implements this. That lets Hilt_ConfirmPasswordDialog cast its generated
   * component and fill in the dialog's fields.
   */
  void injectConfirmPasswordDialog(ConfirmPasswordDialog confirmPasswordDialog);
}
