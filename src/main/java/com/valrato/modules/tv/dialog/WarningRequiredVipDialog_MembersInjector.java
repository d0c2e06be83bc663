/*
 * Fills the injectable fields of a WarningRequiredVipDialog from four Dagger providers, the same
 * set WarningDialog's injector uses. A component obtains the injector through create and calls
 * injectMembers per dialog. That call takes one value from each provider, sends platform and
 * pairing handler to IDialog_MembersInjector, and sets the tracking proxy and tracking info
 * through the static setters.
 */
package com.valrato.modules.tv.dialog;

import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.handler.PairingServiceHandler;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WarningRequiredVipDialog_MembersInjector implements MembersInjector<WarningRequiredVipDialog> {
  /**
   * Providers are only held here; their values are obtained in injectMembers.
   */
  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public WarningRequiredVipDialog_MembersInjector(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider) {
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
  }

  /**
   * Static factory equivalent to the constructor, with no checks of its own.
   */
  public static MembersInjector<WarningRequiredVipDialog> create(
      Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider) {
    return new WarningRequiredVipDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider, trackingProxyProvider, trackingInforProvider);
  }

  @Override
  public void injectMembers(WarningRequiredVipDialog instance) {
    // The IDialog_MembersInjector calls run before the two tracking setters; each provider is
    // asked once per injection.
    IDialog_MembersInjector.injectPlatform(instance, platformProvider.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectTrackingProxy(instance, trackingProxyProvider.get());
    injectTrackingInfor(instance, trackingInforProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.WarningRequiredVipDialog.trackingProxy")
  public static void injectTrackingProxy(WarningRequiredVipDialog instance,
      TrackingProxy trackingProxy) {
    // Assigns the argument as given, with no null check, so a null leaves the field null.
    instance.trackingProxy = trackingProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.WarningRequiredVipDialog.trackingInfor")
  public static void injectTrackingInfor(WarningRequiredVipDialog instance, Infor trackingInfor) {
    instance.trackingInfor = trackingInfor;
  }
}
