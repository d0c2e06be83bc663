/*
 * Dagger members injector for AdsIdleDialog. It holds providers for the ads info and the shared
 * preferences, and injectMembers reads one value from each and assigns it to the dialog's fields,
 * ads info first. The static per-field methods let injection run one field at a time.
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
public final class AdsIdleDialog_MembersInjector implements MembersInjector<AdsIdleDialog> {
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public AdsIdleDialog_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.adsInforProvider = adsInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  // Only stores the providers; no value is fetched until injectMembers runs.
  public static MembersInjector<AdsIdleDialog> create(Provider<AdsInfor> adsInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AdsIdleDialog_MembersInjector(adsInforProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AdsIdleDialog instance) {
    // Every injection calls get() anew rather than reusing values from an earlier call.
    injectAdsInfor(instance, adsInforProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.ads.AdsIdleDialog.adsInfor")
  public static void injectAdsInfor(AdsIdleDialog instance, AdsInfor adsInfor) {
    // Direct assignment with no null check, so whatever the provider returns lands in the field as
    // is.
    instance.adsInfor = adsInfor;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.ads.AdsIdleDialog.sharedPreferences")
  public static void injectSharedPreferences(AdsIdleDialog instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
