/*
 * String key naming PromotionBoxViewModel for the KeyModule key-set entry, paired with a typed
 * field that keeps the class referenced.
 */
package com.valrato.modules.tv.features.promotion_box;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PromotionBoxViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.valrato.modules.tv.features.promotion_box.PromotionBoxViewModel";

  @KeepFieldType
  public static PromotionBoxViewModel viewModelType;
}
