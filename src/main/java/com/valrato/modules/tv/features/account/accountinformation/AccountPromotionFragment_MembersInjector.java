/*
 * Sets three fields of an AccountPromotionFragment (sharedPreferences, manufactureProxy and
 * platform), each from its own provider stored at construction. injectMembers fetches the values
 * and writes each one through a public static setter, so any single field can also be set alone.
 * No value passes through IFragment_MembersInjector.
 */
package com.valrato.modules.tv.features.account.accountinformation;

import com.valrato.modules.tv.manufacture.ManufactureProxy;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountPromotionFragment_MembersInjector implements MembersInjector<AccountPromotionFragment> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<ManufactureProxy> manufactureProxyProvider;

  public final Provider<Platform> platformProvider;

  // Stores the three providers untouched; get() is not called until injection.
  public AccountPromotionFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ManufactureProxy> manufactureProxyProvider, Provider<Platform> platformProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.manufactureProxyProvider = manufactureProxyProvider;
    this.platformProvider = platformProvider;
  }

  // Static factory using the constructor's parameter order and returning a new injector on each
  // call.
  public static MembersInjector<AccountPromotionFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ManufactureProxy> manufactureProxyProvider, Provider<Platform> platformProvider) {
    return new AccountPromotionFragment_MembersInjector(sharedPreferencesProvider, manufactureProxyProvider, platformProvider);
  }

  @Override
  public void injectMembers(AccountPromotionFragment instance) {
    // The order here is sharedPreferences, then manufactureProxy, then platform, which differs
    // from the order in which the setters are declared below.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectManufactureProxy(instance, manufactureProxyProvider.get());
    injectPlatform(instance, platformProvider.get());
  }

  // Each setter below assigns straight into the field its annotation names, so those fields must
  // be visible from this package.
  @InjectedFieldSignature("com.valrato.modules.tv.features.account.accountinformation.AccountPromotionFragment.manufactureProxy")
  public static void injectManufactureProxy(AccountPromotionFragment instance,
      ManufactureProxy manufactureProxy) {
    instance.manufactureProxy = manufactureProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.account.accountinformation.AccountPromotionFragment.platform")
  public static void injectPlatform(AccountPromotionFragment instance, Platform platform) {
    instance.platform = platform;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.account.accountinformation.AccountPromotionFragment.sharedPreferences")
  public static void injectSharedPreferences(AccountPromotionFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
