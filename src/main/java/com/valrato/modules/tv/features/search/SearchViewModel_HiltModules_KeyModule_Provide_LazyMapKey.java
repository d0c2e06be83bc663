/*
 * Holds the class-name string used as the lazy key for SearchViewModel in the key module, plus a
 * typed field that keeps the named class.
 */
package com.valrato.modules.tv.features.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings({
      "",
      "unused"
  })
  @KeepFieldType
  public static SearchViewModel viewModelType;

  public static String lazyClassKeyName = "com.valrato.modules.tv.features.search.SearchViewModel";
}
