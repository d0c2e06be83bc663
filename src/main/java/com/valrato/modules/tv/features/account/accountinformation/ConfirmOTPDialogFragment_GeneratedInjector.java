/*
 * Declares the single entry point the FragmentComponent must implement, so a cast component can
 * inject a ConfirmOTPDialogFragment's dependencies.
 */
package com.valrato.modules.tv.features.account.accountinformation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConfirmOTPDialogFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface ConfirmOTPDialogFragment_GeneratedInjector {
  // Writes the dependencies directly into the given dialog fragment and returns nothing.
  void injectConfirmOTPDialogFragment(ConfirmOTPDialogFragment confirmOTPDialogFragment);
}
