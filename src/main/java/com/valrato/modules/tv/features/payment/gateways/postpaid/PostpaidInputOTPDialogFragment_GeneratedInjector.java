/*
 * Hilt entry point installed in the fragment component. Hilt_PostpaidInputOTPDialogFragment.inject
 * casts the component to it to fill a PostpaidInputOTPDialogFragment's fields.
 */
package com.valrato.modules.tv.features.payment.gateways.postpaid;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PostpaidInputOTPDialogFragment.class
)
public interface PostpaidInputOTPDialogFragment_GeneratedInjector {
  void injectPostpaidInputOTPDialogFragment(PostpaidInputOTPDialogFragment postpaidInputOTPDialogFragment);
}
