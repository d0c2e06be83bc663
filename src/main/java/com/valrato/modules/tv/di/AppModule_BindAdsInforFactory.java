/*
 * Dagger factory that supplies AdsInfor by taking a SharedPreferences and a Platform from its
 * providers and passing them to AppModule.INSTANCE.bindAdsInfor. The Singleton scope is only
 * recorded as metadata here, and the class keeps no built instance, so every get() runs the module
 * method again.
 */
package com.valrato.modules.tv.di;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_BindAdsInforFactory implements Factory<AdsInfor> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<Platform> platformProvider;

  public AppModule_BindAdsInforFactory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Platform> platformProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.platformProvider = platformProvider;
  }

  @Override
  public AdsInfor get() {
    return bindAdsInfor(sharedPreferencesProvider.get(), platformProvider.get());
  }

  public static AppModule_BindAdsInforFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Platform> platformProvider) {
    return new AppModule_BindAdsInforFactory(sharedPreferencesProvider, platformProvider);
  }

  /**
   * Static path usable without a factory instance; checkNotNullFromProvides throws a
   * NullPointerException if the module method returns null, so a null AdsInfor is never handed
   * out.
   */
  public static AdsInfor bindAdsInfor(SharedPreferences sharedPreferences, Platform platform) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindAdsInfor(sharedPreferences, platform));
  }
}
