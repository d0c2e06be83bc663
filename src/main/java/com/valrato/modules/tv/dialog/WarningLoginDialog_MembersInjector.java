/*
 * Fills the injectable fields of a WarningLoginDialog from three Dagger providers; unlike the
 * other warning dialogs here, it injects no tracking objects. injectMembers takes one value from
 * each provider, hands platform and pairing handler to IDialog_MembersInjector, and stores the
 * shared preferences through injectSharePreferences.
 */
package com.valrato.modules.tv.dialog;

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
public final class WarningLoginDialog_MembersInjector implements MembersInjector<WarningLoginDialog> {
  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  /**
   * Named sharePreferences to match the field it fills and the field name recorded in the
   * annotation on injectSharePreferences.
   */
  public final Provider<SharedPreferences> sharePreferencesProvider;

  /**
   * Stores the providers without resolving them.
   */
  public WarningLoginDialog_MembersInjector(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<SharedPreferences> sharePreferencesProvider) {
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.sharePreferencesProvider = sharePreferencesProvider;
  }

  public static MembersInjector<WarningLoginDialog> create(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<SharedPreferences> sharePreferencesProvider) {
    return new WarningLoginDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider, sharePreferencesProvider);
  }

  @Override
  public void injectMembers(WarningLoginDialog instance) {
    IDialog_MembersInjector.injectPlatform(instance, platformProvider.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    // Runs after the two IDialog_MembersInjector calls; each provider's get() is called once per
    // injection.
    injectSharePreferences(instance, sharePreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.WarningLoginDialog.sharePreferences")
  public static void injectSharePreferences(WarningLoginDialog instance,
      SharedPreferences sharePreferences) {
    // Assigns the argument as given, with no null check.
    instance.sharePreferences = sharePreferences;
  }
}
