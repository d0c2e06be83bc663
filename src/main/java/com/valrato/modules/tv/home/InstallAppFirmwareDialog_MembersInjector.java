/*
 * Fills the injectable fields of an InstallAppFirmwareDialog from six providers. injectMembers
 * sets the platform and pairing handler through IDialog_MembersInjector. It then sets the dialog's
 * own four fields with the static helpers below, which can also be called on their own.
 */
package com.valrato.modules.tv.home;

import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.dialog.IDialog_MembersInjector;
import com.valrato.modules.tv.handler.PairingServiceHandler;
import com.valrato.modules.tv.handler.UpgradeAppHandler;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class InstallAppFirmwareDialog_MembersInjector implements MembersInjector<InstallAppFirmwareDialog> {
  public final Provider<Platform> platform;

  public final Provider<PairingServiceHandler> pairingServiceHandler;

  public final Provider<UpgradeAppHandler> installAppHandler;

  public final Provider<SharedPreferences> sharedPreferences;

  public final Provider<TrackingProxy> trackingProxy;

  public final Provider<Infor> trackingInfor;

  /**
   * Keeps the providers as given. Nothing is resolved until injectMembers runs.
   */
  public InstallAppFirmwareDialog_MembersInjector(Provider<Platform> platform,
      Provider<PairingServiceHandler> pairingServiceHandler,
      Provider<UpgradeAppHandler> installAppHandler,
      Provider<SharedPreferences> sharedPreferences, Provider<TrackingProxy> trackingProxy,
      Provider<Infor> trackingInfor) {
    this.platform = platform;
    this.pairingServiceHandler = pairingServiceHandler;
    this.installAppHandler = installAppHandler;
    this.sharedPreferences = sharedPreferences;
    this.trackingProxy = trackingProxy;
    this.trackingInfor = trackingInfor;
  }

  /**
   * Same as the constructor, but returns the injector typed as MembersInjector.
   */
  public static MembersInjector<InstallAppFirmwareDialog> create(Provider<Platform> platform,
      Provider<PairingServiceHandler> pairingServiceHandler,
      Provider<UpgradeAppHandler> installAppHandler,
      Provider<SharedPreferences> sharedPreferences, Provider<TrackingProxy> trackingProxy,
      Provider<Infor> trackingInfor) {
    return new InstallAppFirmwareDialog_MembersInjector(platform, pairingServiceHandler, installAppHandler, sharedPreferences, trackingProxy, trackingInfor);
  }

  @Override
  public void injectMembers(InstallAppFirmwareDialog instance) {
    // Fields handled by IDialog_MembersInjector are set first, then this dialog's own. Each
    // provider is asked for a value on every injection, and nothing is cached here.
    IDialog_MembersInjector.injectPlatform(instance, platform.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandler.get());
    // The field named installAppHandler holds an UpgradeAppHandler value.
    injectInstallAppHandler(instance, installAppHandler.get());
    injectSharedPreferences(instance, sharedPreferences.get());
    injectTrackingProxy(instance, trackingProxy.get());
    // The tracking fields are set last. If a provider throws, the fields set before it keep their
    // new values.
    injectTrackingInfor(instance, trackingInfor.get());
  }

  /**
   * Each static helper assigns one field directly, so that field must stay visible to this
   * package. The annotation records the exact field being written.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.home.InstallAppFirmwareDialog.installAppHandler")
  public static void injectInstallAppHandler(InstallAppFirmwareDialog instance,
      UpgradeAppHandler installAppHandler) {
    instance.installAppHandler = installAppHandler;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.home.InstallAppFirmwareDialog.sharedPreferences")
  public static void injectSharedPreferences(InstallAppFirmwareDialog instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.home.InstallAppFirmwareDialog.trackingProxy")
  public static void injectTrackingProxy(InstallAppFirmwareDialog instance,
      TrackingProxy trackingProxy) {
    instance.trackingProxy = trackingProxy;
  }

  /**
   * Overwrites any value already in the field. Passing null leaves the field null.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.home.InstallAppFirmwareDialog.trackingInfor")
  public static void injectTrackingInfor(InstallAppFirmwareDialog instance, Infor trackingInfor) {
    instance.trackingInfor = trackingInfor;
  }
}
