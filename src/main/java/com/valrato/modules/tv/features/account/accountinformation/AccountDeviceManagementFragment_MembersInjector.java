/*
 * Sets the sharedPreferences field of an AccountDeviceManagementFragment from one stored provider.
 * Nothing here goes through IFragment_MembersInjector; injectMembers fetches a single value and
 * writes it directly.
 */
package com.valrato.modules.tv.features.account.accountinformation;

import com.valrato.modules.util.fplay.SharedPreferences;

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
public final class AccountDeviceManagementFragment_MembersInjector implements MembersInjector<AccountDeviceManagementFragment> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public AccountDeviceManagementFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The provider is stored as is, and no value is requested until injection.
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AccountDeviceManagementFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AccountDeviceManagementFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AccountDeviceManagementFragment instance) {
    // get() is called each time injectMembers runs, not when the injector is built.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  // A direct field write, so sharedPreferences must be visible from this package; the static form
  // lets it be set without an injector instance.
  @InjectedFieldSignature("com.valrato.modules.tv.features.account.accountinformation.AccountDeviceManagementFragment.sharedPreferences")
  public static void injectSharedPreferences(AccountDeviceManagementFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
