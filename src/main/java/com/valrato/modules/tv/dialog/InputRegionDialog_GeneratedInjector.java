/*
 * Entry point in FragmentComponent. Hilt_InputRegionDialog.inject casts its component to this type
 * and calls injectInputRegionDialog on the dialog.
 */
package com.valrato.modules.tv.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InputRegionDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InputRegionDialog_GeneratedInjector {
  void injectInputRegionDialog(InputRegionDialog inputRegionDialog);
}
