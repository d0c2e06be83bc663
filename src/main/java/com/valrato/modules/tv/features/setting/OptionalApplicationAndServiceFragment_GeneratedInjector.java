/*
 * Hilt entry point installed in FragmentComponent. Casting a fragment's component to this
 * interface and calling its one method fills the fields of an
 * OptionalApplicationAndServiceFragment.
 */
package com.valrato.modules.tv.features.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = OptionalApplicationAndServiceFragment.class
)
@InstallIn(FragmentComponent.class)
public interface OptionalApplicationAndServiceFragment_GeneratedInjector {
  /**
   * Takes the fragment instance and fills its fields in place; it returns nothing.
   */
  void injectOptionalApplicationAndServiceFragment(
      OptionalApplicationAndServiceFragment optionalApplicationAndServiceFragment);
}
