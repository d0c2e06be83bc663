/*
 * Fills ZaloPayFragment's sharedPreferences field from a provider. Each injectMembers call asks
 * the provider for a value, so whether the same instance comes back depends on that provider's
 * scope.
 */
package com.valrato.modules.tv.features.payment.gateways.zalo;

import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ZaloPayFragment_MembersInjector implements MembersInjector<ZaloPayFragment> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public ZaloPayFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ZaloPayFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ZaloPayFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ZaloPayFragment instance) {
    // One get() call happens per injected instance; if the provider throws, the field stays unset.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.payment.gateways.zalo.ZaloPayFragment.sharedPreferences")
  public static void injectSharedPreferences(ZaloPayFragment instance,
      SharedPreferences sharedPreferences) {
    // Direct assignment, so the field cannot be private in ZaloPayFragment.
    instance.sharedPreferences = sharedPreferences;
  }
}
