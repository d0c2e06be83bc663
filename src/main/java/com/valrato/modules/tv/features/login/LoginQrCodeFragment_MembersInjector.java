/*
 * Injects the shared preferences field of a LoginQrCodeFragment. create stores the provider;
 * injectMembers reads one value from it per call and writes it to the fragment through the static
 * setter.
 */
package com.valrato.modules.tv.features.login;

import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LoginQrCodeFragment_MembersInjector implements MembersInjector<LoginQrCodeFragment> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public LoginQrCodeFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<LoginQrCodeFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LoginQrCodeFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LoginQrCodeFragment instance) {
    // Calling this twice on the same fragment fetches a second value and replaces the first in the
    // field.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.login.LoginQrCodeFragment.sharedPreferences")
  public static void injectSharedPreferences(LoginQrCodeFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
