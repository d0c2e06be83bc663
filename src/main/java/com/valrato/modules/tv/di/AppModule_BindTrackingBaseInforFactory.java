/*
 * Produces the tracking Infor binding from four inputs: application Context, SharedPreferences,
 * Platform and PlatformConfig. get() resolves each provider once per call, in that order. It
 * forwards the values to the static bindTrackingBaseInfor, which calls
 * AppModule.INSTANCE.bindTrackingBaseInfor and rejects null. Platform and PlatformConfig arrive
 * through separate providers, so the module method receives both.
 */
package com.valrato.modules.tv.di;

import android.content.Context;

import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;
import com.valrato.modules.util.fplay.platform.PlatformConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_BindTrackingBaseInforFactory implements Factory<Infor> {
  public final Provider<Context> appContextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<Platform> platformProvider;

  public final Provider<PlatformConfig> platformConfigProvider;

  public AppModule_BindTrackingBaseInforFactory(Provider<Context> appContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Platform> platformProvider,
      Provider<PlatformConfig> platformConfigProvider) {
    this.appContextProvider = appContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.platformProvider = platformProvider;
    this.platformConfigProvider = platformConfigProvider;
  }

  @Override
  public Infor get() {
    // Every call builds a new Infor through the module and keeps no reference to earlier results.
    // Reuse under the Singleton scope therefore depends on the component that holds this factory.
    return bindTrackingBaseInfor(appContextProvider.get(), sharedPreferencesProvider.get(), platformProvider.get(), platformConfigProvider.get());
  }

  public static AppModule_BindTrackingBaseInforFactory create(
      Provider<Context> appContextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Platform> platformProvider, Provider<PlatformConfig> platformConfigProvider) {
    return new AppModule_BindTrackingBaseInforFactory(appContextProvider, sharedPreferencesProvider, platformProvider, platformConfigProvider);
  }

  public static Infor bindTrackingBaseInfor(Context appContext,
      SharedPreferences sharedPreferences, Platform platform, PlatformConfig platformConfig) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindTrackingBaseInfor(appContext, sharedPreferences, platform, platformConfig));
  }
}
