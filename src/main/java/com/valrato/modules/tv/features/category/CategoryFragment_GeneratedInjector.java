/*
 * Entry point in the fragment component; Hilt_CategoryFragment.inject casts the fragment's
 * component to it and calls injectCategoryFragment to fill the fragment's fields.
 */
package com.valrato.modules.tv.features.category;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CategoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CategoryFragment_GeneratedInjector {
  void injectCategoryFragment(CategoryFragment categoryFragment);
}
