/*
 * Entry point in the fragment component; Hilt_PromotionVerifyOtpFragment.inject() casts its
 * generated component to this type and calls this method once.
 */
package com.valrato.modules.tv.features.promotion_box;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PromotionVerifyOtpFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PromotionVerifyOtpFragment_GeneratedInjector {
  void injectPromotionVerifyOtpFragment(PromotionVerifyOtpFragment promotionVerifyOtpFragment);
}
