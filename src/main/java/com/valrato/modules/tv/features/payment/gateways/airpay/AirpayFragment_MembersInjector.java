/*
 * Sets AirpayFragment's sharedPreferences field from a provider. injectMembers takes a value from
 * the provider on each call and passes it to the static injectSharedPreferences. That method
 * writes the field directly and can also be called on its own with a ready value.
 */
package com.valrato.modules.tv.features.payment.gateways.airpay;

import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AirpayFragment_MembersInjector implements MembersInjector<AirpayFragment> {
  /**
   * Source of the value. It is consulted anew on every injectMembers call.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public AirpayFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AirpayFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AirpayFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AirpayFragment instance) {
    // One get() per injection. Whether each call returns the same instance depends on how the
    // provider is bound.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.payment.gateways.airpay.AirpayFragment.sharedPreferences")
  public static void injectSharedPreferences(AirpayFragment instance,
      SharedPreferences sharedPreferences) {
    // This is a plain field assignment, so the field cannot be private and must be reachable from
    // this package.
    instance.sharedPreferences = sharedPreferences;
  }
}
