/*
 * Sets the one injected field of an AccountPackageUserFragment, sharedPreferences, from a provider
 * stored at construction. injectMembers fetches that single value and writes it directly, with no
 * call to IFragment_MembersInjector.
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
public final class AccountPackageUserFragment_MembersInjector implements MembersInjector<AccountPackageUserFragment> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public AccountPackageUserFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Only stores the provider; nothing is fetched yet.
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AccountPackageUserFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AccountPackageUserFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AccountPackageUserFragment instance) {
    // get() runs on every injectMembers call, so repeated injection replaces the field's value.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  // A direct assignment, so the sharedPreferences field must be reachable from this package.
  @InjectedFieldSignature("com.valrato.modules.tv.features.account.accountinformation.AccountPackageUserFragment.sharedPreferences")
  public static void injectSharedPreferences(AccountPackageUserFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
