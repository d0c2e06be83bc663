/*
 * Hilt entry point installed in FragmentComponent: the fragment component implements
 * injectWarningLoginDialog, which fills a WarningLoginDialog's injected fields from the bindings
 * that component can reach.
 */
package com.valrato.modules.tv.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WarningLoginDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WarningLoginDialog_GeneratedInjector {
  void injectWarningLoginDialog(WarningLoginDialog warningLoginDialog);
}
