/*
 * Fills IDialog's platform and pairingServiceHandler fields from two providers. injectMembers
 * calls get() once on each provider per call and passes the values to the static setters. Those
 * setters can also be called on their own to set a single field.
 */
package com.valrato.modules.tv.dialog;

import com.valrato.modules.tv.handler.PairingServiceHandler;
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
public final class IDialog_MembersInjector implements MembersInjector<IDialog> {
  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public IDialog_MembersInjector(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider) {
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
  }

  public static MembersInjector<IDialog> create(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider) {
    return new IDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider);
  }

  @Override
  public void injectMembers(IDialog instance) {
    // Platform is assigned before the pairing handler, so a provider that throws leaves the later
    // field unset.
    injectPlatform(instance, platformProvider.get());
    injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.IDialog.platform")
  public static void injectPlatform(IDialog instance, Platform platform) {
    // Direct assignment, so IDialog's fields must be visible from this package, and no null check
    // is made on the value.
    instance.platform = platform;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.IDialog.pairingServiceHandler")
  public static void injectPairingServiceHandler(IDialog instance,
      PairingServiceHandler pairingServiceHandler) {
    instance.pairingServiceHandler = pairingServiceHandler;
  }
}
