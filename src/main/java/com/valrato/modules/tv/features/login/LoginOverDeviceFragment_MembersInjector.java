/*
 * Sets the one injected field of a LoginOverDeviceFragment, its shared preferences. The provider
 * is kept from construction, and each injectMembers call takes a value from it and assigns it
 * through the static setter.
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
public final class LoginOverDeviceFragment_MembersInjector implements MembersInjector<LoginOverDeviceFragment> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public LoginOverDeviceFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<LoginOverDeviceFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LoginOverDeviceFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LoginOverDeviceFragment instance) {
    // Only one field is injected, so a failing get() leaves the fragment with no injected state at
    // all.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.login.LoginOverDeviceFragment.sharedPreferences")
  public static void injectSharedPreferences(LoginOverDeviceFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
