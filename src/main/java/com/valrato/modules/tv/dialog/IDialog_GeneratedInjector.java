/*
 * Entry point installed in FragmentComponent. Hilt_IDialog.inject calls its injectIDialog to fill
 * IDialog's injected fields.
 */
package com.valrato.modules.tv.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IDialog_GeneratedInjector {
  void injectIDialog(IDialog iDialog);
}
