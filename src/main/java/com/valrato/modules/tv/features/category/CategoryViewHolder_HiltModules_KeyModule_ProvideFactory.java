/*
 * Supplies the Boolean key-set marker for CategoryViewHolder: get and the static provide both
 * delegate to KeyModule.provide, which returns true.
 */
package com.valrato.modules.tv.features.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CategoryViewHolder_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory holds no state, so create returns one shared instance instead of allocating a new
   * one.
   */
  public static CategoryViewHolder_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CategoryViewHolder_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays creating INSTANCE until create first touches it, through the JVM's
   * lazy class initialization.
   */
  public static final class InstanceHolder {
    public static final CategoryViewHolder_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryViewHolder_HiltModules_KeyModule_ProvideFactory();
  }
}
