/*
 * Builds the PairingServiceHandler binding from an application Context, SharedPreferences and a
 * Platform, each taken from its own provider when get() runs. The static bindPairingServiceHandler
 * does the work by calling AppModule.INSTANCE and rejecting a null result. get() only feeds it
 * freshly resolved values, so the factory holds no handler of its own.
 */
package com.valrato.modules.tv.di;

import android.content.Context;

import com.valrato.modules.tv.handler.PairingServiceHandler;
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
public final class AppModule_BindPairingServiceHandlerFactory implements Factory<PairingServiceHandler> {
  public final Provider<Context> appContextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<Platform> platformProvider;

  public AppModule_BindPairingServiceHandlerFactory(Provider<Context> appContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Platform> platformProvider) {
    this.appContextProvider = appContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.platformProvider = platformProvider;
  }

  @Override
  public PairingServiceHandler get() {
    // The three inputs are resolved in the order Context, SharedPreferences, Platform, and all of
    // them again on every call.
    return bindPairingServiceHandler(appContextProvider.get(), sharedPreferencesProvider.get(), platformProvider.get());
  }

  public static AppModule_BindPairingServiceHandlerFactory create(
      Provider<Context> appContextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Platform> platformProvider) {
    return new AppModule_BindPairingServiceHandlerFactory(appContextProvider, sharedPreferencesProvider, platformProvider);
  }

  /**
   * Because it is static, it can be called without a factory instance, with arguments that are
   * already resolved; a null from the module raises NullPointerException here.
   */
  public static PairingServiceHandler bindPairingServiceHandler(Context appContext,
      SharedPreferences sharedPreferences, Platform platform) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindPairingServiceHandler(appContext, sharedPreferences, platform));
  }
}
