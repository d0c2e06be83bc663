/*
 * Dagger factory that supplies a ManufactureProxy from the application Context, SharedPreferences
 * and a LogRemoteProxy, delegating to AppModule.INSTANCE.bindManufactureProxy. Because one input
 * is itself a LogRemoteProxy binding, resolving this factory also resolves that proxy through its
 * provider. No built instance is held here, so each get() repeats the module call. The Singleton
 * scope appears only in metadata.
 */
package com.valrato.modules.tv.di;

import android.content.Context;

import com.valrato.modules.log_remote.LogRemoteProxy;
import com.valrato.modules.tv.manufacture.ManufactureProxy;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_BindManufactureProxyFactory implements Factory<ManufactureProxy> {
  public final Provider<Context> appContextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Dependency on another module binding; its provider is asked on each get(), so any failure
   * creating the LogRemoteProxy is raised from here.
   */
  public final Provider<LogRemoteProxy> logRemoteProxyProvider;

  public AppModule_BindManufactureProxyFactory(Provider<Context> appContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LogRemoteProxy> logRemoteProxyProvider) {
    this.appContextProvider = appContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.logRemoteProxyProvider = logRemoteProxyProvider;
  }

  @Override
  public ManufactureProxy get() {
    return bindManufactureProxy(appContextProvider.get(), sharedPreferencesProvider.get(), logRemoteProxyProvider.get());
  }

  public static AppModule_BindManufactureProxyFactory create(Provider<Context> appContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LogRemoteProxy> logRemoteProxyProvider) {
    return new AppModule_BindManufactureProxyFactory(appContextProvider, sharedPreferencesProvider, logRemoteProxyProvider);
  }

  /**
   * Throws NullPointerException if the module method yields null, so a ManufactureProxy is always
   * non-null when provided.
   */
  public static ManufactureProxy bindManufactureProxy(Context appContext,
      SharedPreferences sharedPreferences, LogRemoteProxy logRemoteProxy) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindManufactureProxy(appContext, sharedPreferences, logRemoteProxy));
  }
}
