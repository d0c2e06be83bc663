/*
 * Turns a PlatformConfig into the Platform binding. get() takes the config from its single
 * provider and passes it through bindPlatformForTear to AppModule.INSTANCE, whose result must not
 * be null.
 */
package com.valrato.modules.tv.di;

import com.valrato.modules.util.fplay.platform.Platform;
import com.valrato.modules.util.fplay.platform.PlatformConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty qualifier metadata means the input carries no qualifier, unlike the factories here
 * that take an application Context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_BindPlatformForTearFactory implements Factory<Platform> {
  public final Provider<PlatformConfig> platformConfigProvider;

  public AppModule_BindPlatformForTearFactory(Provider<PlatformConfig> platformConfigProvider) {
    this.platformConfigProvider = platformConfigProvider;
  }

  @Override
  public Platform get() {
    return bindPlatformForTear(platformConfigProvider.get());
  }

  public static AppModule_BindPlatformForTearFactory create(
      Provider<PlatformConfig> platformConfigProvider) {
    return new AppModule_BindPlatformForTearFactory(platformConfigProvider);
  }

  public static Platform bindPlatformForTear(PlatformConfig platformConfig) {
    // A null from the module throws NullPointerException before it can reach any injected field.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindPlatformForTear(platformConfig));
  }
}
