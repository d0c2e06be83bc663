/*
 * Dagger factory that produces a ChromeCastServiceHandler from the application Context,
 * SharedPreferences and Platform, delegating to AppModule.INSTANCE.bindChromeCastServiceHandler.
 * The ApplicationContext qualifier in the metadata marks the Context input as the application-wide
 * one, not an Activity. Each get() asks all three providers for a value and calls the module
 * method again, since nothing is cached here.
 */
package com.valrato.modules.tv.di;

import android.content.Context;

import com.valrato.modules.tv.handler.ChromeCastServiceHandler;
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
public final class AppModule_BindChromeCastServiceHandlerFactory implements Factory<ChromeCastServiceHandler> {
  /**
   * Expected to yield the application Context, matching the qualifier recorded on the class.
   */
  public final Provider<Context> appContextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<Platform> platformProvider;

  public AppModule_BindChromeCastServiceHandlerFactory(Provider<Context> appContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Platform> platformProvider) {
    this.appContextProvider = appContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.platformProvider = platformProvider;
  }

  @Override
  public ChromeCastServiceHandler get() {
    // Arguments are fetched left to right (context, preferences, platform), and this order must
    // match the parameter order of the module method.
    return bindChromeCastServiceHandler(appContextProvider.get(), sharedPreferencesProvider.get(), platformProvider.get());
  }

  public static AppModule_BindChromeCastServiceHandlerFactory create(
      Provider<Context> appContextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Platform> platformProvider) {
    return new AppModule_BindChromeCastServiceHandlerFactory(appContextProvider, sharedPreferencesProvider, platformProvider);
  }

  /**
   * A null handler from the module method is turned into a NullPointerException by
   * checkNotNullFromProvides.
   */
  public static ChromeCastServiceHandler bindChromeCastServiceHandler(Context appContext,
      SharedPreferences sharedPreferences, Platform platform) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindChromeCastServiceHandler(appContext, sharedPreferences, platform));
  }
}
