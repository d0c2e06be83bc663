/*
 * Hilt entry point installed in FragmentComponent: the fragment component implements
 * injectWarningFullDialog, which fills a WarningFullDialog's injected fields from that component's
 * bindings.
 */
package com.valrato.modules.tv.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WarningFullDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WarningFullDialog_GeneratedInjector {
  void injectWarningFullDialog(WarningFullDialog warningFullDialog);
}
