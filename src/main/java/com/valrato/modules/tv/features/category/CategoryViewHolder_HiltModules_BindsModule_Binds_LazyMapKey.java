/*
 * Keeps the string key for BindsModule's lazy class-key binding, with a typed field that ties the
 * CategoryViewHolder type to that name.
 */
package com.valrato.modules.tv.features.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CategoryViewHolder_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.valrato.modules.tv.features.category.CategoryViewHolder";

  @KeepFieldType
  public static CategoryViewHolder classTypeHolder;
}
