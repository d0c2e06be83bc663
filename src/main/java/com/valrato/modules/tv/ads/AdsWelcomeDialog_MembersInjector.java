/*
 * Dagger members injector for AdsWelcomeDialog. It keeps providers for the ads info and the shared
 * preferences; injectMembers takes one value from each and writes it into the dialog's fields, ads
 * info first. The static per-field methods can also be called separately.
 */
package com.valrato.modules.tv.ads;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdsWelcomeDialog_MembersInjector implements MembersInjector<AdsWelcomeDialog> {
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public AdsWelcomeDialog_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.adsInforProvider = adsInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  // Stores the providers without calling them, so values are resolved only during injection.
  public static MembersInjector<AdsWelcomeDialog> create(Provider<AdsInfor> adsInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AdsWelcomeDialog_MembersInjector(adsInforProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AdsWelcomeDialog instance) {
    // The providers are called on every injection, so a second call fetches fresh values instead
    // of reusing earlier ones.
    injectAdsInfor(instance, adsInforProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.ads.AdsWelcomeDialog.adsInfor")
  public static void injectAdsInfor(AdsWelcomeDialog instance, AdsInfor adsInfor) {
    // The value is assigned directly with no null check, and the target field has to be visible
    // from this package.
    instance.adsInfor = adsInfor;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.ads.AdsWelcomeDialog.sharedPreferences")
  public static void injectSharedPreferences(AdsWelcomeDialog instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
