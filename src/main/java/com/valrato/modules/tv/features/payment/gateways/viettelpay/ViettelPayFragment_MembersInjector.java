/*
 * Fills the sharedPreferences field of a ViettelPayFragment from a Provider. injectMembers asks
 * the provider for a value on each call and passes it to the static injectSharedPreferences.
 * Dagger can also call injectSharedPreferences directly with a value it already holds.
 */
package com.valrato.modules.tv.features.payment.gateways.viettelpay;

import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ViettelPayFragment_MembersInjector implements MembersInjector<ViettelPayFragment> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public ViettelPayFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ViettelPayFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ViettelPayFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ViettelPayFragment instance) {
    // Calls get() once per injection, so whether fragments share one SharedPreferences instance
    // depends on the provider's scope.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.payment.gateways.viettelpay.ViettelPayFragment.sharedPreferences")
  public static void injectSharedPreferences(ViettelPayFragment instance,
      SharedPreferences sharedPreferences) {
    // Writes the field directly, so the field must not be private.
    instance.sharedPreferences = sharedPreferences;
  }
}
