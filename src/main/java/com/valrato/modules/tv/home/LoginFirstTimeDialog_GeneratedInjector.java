/*
 * Entry point installed into FragmentComponent. Its single method lets that component inject a
 * LoginFirstTimeDialog's fields.
 */
package com.valrato.modules.tv.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginFirstTimeDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LoginFirstTimeDialog_GeneratedInjector {
  void injectLoginFirstTimeDialog(LoginFirstTimeDialog loginFirstTimeDialog);
}
