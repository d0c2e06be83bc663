/*
 * Fills the sharedPreferences field of a VNPayFragment from a Provider. injectMembers fetches a
 * value for each injection and delegates to the static injectSharedPreferences. Dagger can also
 * call that static method directly with a value it already holds.
 */
package com.valrato.modules.tv.features.payment.gateways.vnpay;

import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VNPayFragment_MembersInjector implements MembersInjector<VNPayFragment> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public VNPayFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<VNPayFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VNPayFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(VNPayFragment instance) {
    // Calls get() once per injection; the provider's scope decides whether instances are shared.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.payment.gateways.vnpay.VNPayFragment.sharedPreferences")
  public static void injectSharedPreferences(VNPayFragment instance,
      SharedPreferences sharedPreferences) {
    // Assigns the field directly, so the field must not be private.
    instance.sharedPreferences = sharedPreferences;
  }
}
