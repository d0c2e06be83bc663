/*
 * Fills the two injected fields of an AccountAboutFragment. The constructor, or create, stores one
 * Provider per field. injectMembers then pulls a value from each Provider and hands it to the
 * matching static setter, which writes the field directly. The setters can also be called alone to
 * set one field without any Provider.
 */
package com.valrato.modules.tv.features.account.fptplayinformation;

import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AccountAboutFragment_MembersInjector implements MembersInjector<AccountAboutFragment> {
  public final Provider<SharedPreferences> sharePreferencesProvider;

  public final Provider<Platform> platformProvider;

  public AccountAboutFragment_MembersInjector(Provider<SharedPreferences> sharePreferencesProvider,
      Provider<Platform> platformProvider) {
    this.sharePreferencesProvider = sharePreferencesProvider;
    this.platformProvider = platformProvider;
  }

  public static MembersInjector<AccountAboutFragment> create(
      Provider<SharedPreferences> sharePreferencesProvider,
      Provider<Platform> platformProvider) {
    return new AccountAboutFragment_MembersInjector(sharePreferencesProvider, platformProvider);
  }

  @Override
  public void injectMembers(AccountAboutFragment instance) {
    // get() is called on every injection, so whether two fragments share an object depends on how
    // each Provider is bound; sharePreferences is written before platform.
    injectSharePreferences(instance, sharePreferencesProvider.get());
    injectPlatform(instance, platformProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.account.fptplayinformation.AccountAboutFragment.sharePreferences")
  public static void injectSharePreferences(AccountAboutFragment instance,
      SharedPreferences sharePreferences) {
    // Stores the argument as given, null included, with no check.
    instance.sharePreferences = sharePreferences;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.account.fptplayinformation.AccountAboutFragment.platform")
  public static void injectPlatform(AccountAboutFragment instance, Platform platform) {
    instance.platform = platform;
  }
}
