/*
 * Injects a DCBInputPhoneFragment by setting its sharedPreferences field. injectMembers takes an
 * instance from the stored Provider and passes it to the static setter, which other callers can
 * also use directly.
 */
package com.valrato.modules.tv.features.payment.gateways.dcb;

import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DCBInputPhoneFragment_MembersInjector implements MembersInjector<DCBInputPhoneFragment> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public DCBInputPhoneFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<DCBInputPhoneFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DCBInputPhoneFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DCBInputPhoneFragment instance) {
    // A fresh get() happens on each call. Whether the value is shared across fragments follows the
    // binding's scope.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.payment.gateways.dcb.DCBInputPhoneFragment.sharedPreferences")
  public static void injectSharedPreferences(DCBInputPhoneFragment instance,
      SharedPreferences sharedPreferences) {
    // The field is written as given, including null, and must be reachable from this package.
    instance.sharedPreferences = sharedPreferences;
  }
}
