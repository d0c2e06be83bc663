/*
 * Fills the injectable fields of a UserProfileConfirmDeleteDialog from three providers, one per
 * dependency. The constructor and create only store the providers, and nothing is fetched until
 * injectMembers runs. That method calls get on each provider and assigns the result. Platform and
 * PairingServiceHandler go through IDialog_MembersInjector because those fields are declared on
 * the base dialog, while sharedPreferences is assigned here.
 */
package com.valrato.modules.tv.user_profile;

import com.valrato.modules.tv.dialog.IDialog_MembersInjector;
import com.valrato.modules.tv.handler.PairingServiceHandler;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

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
public final class UserProfileConfirmDeleteDialog_MembersInjector implements MembersInjector<UserProfileConfirmDeleteDialog> {
  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserProfileConfirmDeleteDialog_MembersInjector(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<UserProfileConfirmDeleteDialog> create(
      Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserProfileConfirmDeleteDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(UserProfileConfirmDeleteDialog instance) {
    // A get call is made on every injection, so whether instances are shared across dialogs
    // depends on each provider's scoping.
    IDialog_MembersInjector.injectPlatform(instance, platformProvider.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  // Static so the assignment can be reused without a MembersInjector instance; it writes the field
  // directly, so that field cannot be private.
  @InjectedFieldSignature("com.valrato.modules.tv.user_profile.UserProfileConfirmDeleteDialog.sharedPreferences")
  public static void injectSharedPreferences(UserProfileConfirmDeleteDialog instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
