/*
 * Fills the injectable fields of a WarningDialog from four Dagger providers. A component builds
 * this injector through create and then calls injectMembers on each dialog. That call takes one
 * value from every provider and writes it into the instance. Platform and pairing-handler values
 * go through IDialog_MembersInjector, and the two tracking values go through this class's own
 * static setters. Those setters only assign, so they can also be called directly with chosen
 * values.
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
public final class WarningDialog_MembersInjector implements MembersInjector<WarningDialog> {
  /**
   * Providers are stored rather than resolved, so nothing is obtained from them until
   * injectMembers runs.
   */
  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public WarningDialog_MembersInjector(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider) {
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it adds no checks, so a null
   * provider only fails later, when injectMembers calls get() on it.
   */
  public static MembersInjector<WarningDialog> create(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider) {
    return new WarningDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider, trackingProxyProvider, trackingInforProvider);
  }

  @Override
  public void injectMembers(WarningDialog instance) {
    // The two values handled by IDialog_MembersInjector are set first, then the fields declared
    // for WarningDialog itself; each provider's get() is called once per injection.
    IDialog_MembersInjector.injectPlatform(instance, platformProvider.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectTrackingProxy(instance, trackingProxyProvider.get());
    injectTrackingInfor(instance, trackingInforProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.WarningDialog.trackingProxy")
  public static void injectTrackingProxy(WarningDialog instance, TrackingProxy trackingProxy) {
    // Assigns directly with no null check, so the field must be visible from this package and a
    // null argument leaves it null.
    instance.trackingProxy = trackingProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.WarningDialog.trackingInfor")
  public static void injectTrackingInfor(WarningDialog instance, Infor trackingInfor) {
    instance.trackingInfor = trackingInfor;
  }
}
