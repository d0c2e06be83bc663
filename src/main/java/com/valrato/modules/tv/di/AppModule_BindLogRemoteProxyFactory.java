/*
 * Dagger factory that supplies a LogRemoteProxy built from the application Context, a Platform and
 * SharedPreferences through AppModule.INSTANCE.bindLogRemoteProxy. The Context comes from the
 * ApplicationContext-qualified binding. The class holds only providers, so every get() resolves
 * them and calls the module method again.
 */
package com.valrato.modules.tv.di;

import android.content.Context;

import com.valrato.modules.log_remote.LogRemoteProxy;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_BindLogRemoteProxyFactory implements Factory<LogRemoteProxy> {
  public final Provider<Context> appContextProvider;

  /**
   * Here Platform comes before SharedPreferences in field, constructor and argument order, unlike
   * the neighbouring factories, so callers of create must pass providers in this order.
   */
  public final Provider<Platform> platformProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_BindLogRemoteProxyFactory(Provider<Context> appContextProvider,
      Provider<Platform> platformProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.appContextProvider = appContextProvider;
    this.platformProvider = platformProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LogRemoteProxy get() {
    return bindLogRemoteProxy(appContextProvider.get(), platformProvider.get(), sharedPreferencesProvider.get());
  }

  public static AppModule_BindLogRemoteProxyFactory create(Provider<Context> appContextProvider,
      Provider<Platform> platformProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_BindLogRemoteProxyFactory(appContextProvider, platformProvider, sharedPreferencesProvider);
  }

  /**
   * checkNotNullFromProvides makes a null LogRemoteProxy from the module fail immediately with a
   * NullPointerException instead of being injected.
   */
  public static LogRemoteProxy bindLogRemoteProxy(Context appContext, Platform platform,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindLogRemoteProxy(appContext, platform, sharedPreferences));
  }
}
