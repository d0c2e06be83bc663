/*
 * Entry point in FragmentComponent. Hilt_WarningDialog.inject casts the component to this type,
 * then calls injectWarningDialog with the dialog.
 */
package com.valrato.modules.tv.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WarningDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WarningDialog_GeneratedInjector {
  void injectWarningDialog(WarningDialog warningDialog);
}
