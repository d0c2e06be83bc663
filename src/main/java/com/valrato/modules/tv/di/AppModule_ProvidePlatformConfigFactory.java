/*
 * Supplies PlatformConfig, which needs no inputs. Because of that, one shared factory object
 * serves every create() call, and get() just delegates to AppModule.INSTANCE with a null check.
 */
package com.valrato.modules.tv.di;

import com.valrato.modules.util.fplay.platform.PlatformConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidePlatformConfigFactory implements Factory<PlatformConfig> {
  @Override
  public PlatformConfig get() {
    return providePlatformConfig();
  }

  public static AppModule_ProvidePlatformConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlatformConfig providePlatformConfig() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlatformConfig());
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE only when create() first touches this class, and
   * class initialization is thread-safe.
   */
  public static final class InstanceHolder {
    public static final AppModule_ProvidePlatformConfigFactory INSTANCE = new AppModule_ProvidePlatformConfigFactory();
  }
}
