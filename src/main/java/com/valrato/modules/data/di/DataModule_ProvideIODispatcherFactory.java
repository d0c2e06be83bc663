/*
 * Supplies the coroutine dispatcher that DataModule.provideIODispatcher returns, as a Factory.
 * get() delegates to the static provideIODispatcher(), which rejects a null result, and create()
 * always hands out the one shared factory object.
 */
package com.valrato.modules.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIODispatcher();
  }

  public static DataModule_ProvideIODispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIODispatcher() {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideIODispatcher());
  }

  /**
   * Holds the single factory. The JVM builds INSTANCE once, when this class is first used, so
   * every create() call returns the same object.
   */
  public static final class InstanceHolder {
    static final DataModule_ProvideIODispatcherFactory INSTANCE = new DataModule_ProvideIODispatcherFactory();

    private InstanceHolder() {}
  }
}
