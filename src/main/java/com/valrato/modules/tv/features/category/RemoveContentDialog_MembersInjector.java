/*
 * Fills RemoveContentDialog's injected fields from three providers. injectMembers first sets the
 * platform and pairing handler through IDialog_MembersInjector's static setters. It then sets the
 * dialog's own sharedPreferences through injectSharedPreferences, and each provider is queried on
 * every call.
 */
package com.valrato.modules.tv.features.category;

import com.valrato.modules.tv.dialog.IDialog_MembersInjector;
import com.valrato.modules.tv.handler.PairingServiceHandler;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RemoveContentDialog_MembersInjector implements MembersInjector<RemoveContentDialog> {
  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public RemoveContentDialog_MembersInjector(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * create returns the injector typed as MembersInjector, so callers depend only on injectMembers.
   */
  public static MembersInjector<RemoveContentDialog> create(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RemoveContentDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RemoveContentDialog instance) {
    // The values for IDialog_MembersInjector's setters go in before the dialog's own field.
    IDialog_MembersInjector.injectPlatform(instance, platformProvider.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static, so the field can be set directly with a value already in hand; the annotation records
   * the exact field it writes.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.category.RemoveContentDialog.sharedPreferences")
  public static void injectSharedPreferences(RemoveContentDialog instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
