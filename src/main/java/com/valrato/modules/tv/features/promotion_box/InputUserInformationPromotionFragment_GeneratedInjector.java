/*
 * Entry point installed in the fragment component;
 * Hilt_InputUserInformationPromotionFragment.inject() casts the component to this type and calls
 * its single method to fill the fragment's fields.
 */
package com.valrato.modules.tv.features.promotion_box;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InputUserInformationPromotionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InputUserInformationPromotionFragment_GeneratedInjector {
  void injectInputUserInformationPromotionFragment(
      InputUserInformationPromotionFragment inputUserInformationPromotionFragment);
}
