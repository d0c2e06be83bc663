/*
 * Fills the six injected fields of an AppStoreDialog by pulling one value from each Provider and
 * writing it into the instance. Platform and PairingServiceHandler are set through
 * IDialog_MembersInjector, the injector of the IDialog base type. The other four fields are
 * written by this class's own static setters. Providers are stored unresolved, and get() runs only
 * inside injectMembers, so each injection receives whatever its provider yields at that moment.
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
public final class AppStoreDialog_MembersInjector implements MembersInjector<AppStoreDialog> {
  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  /**
   * Supplies the UpgradeAppHandler that ends up in AppStoreDialog.installAppHandler.
   */
  public final Provider<UpgradeAppHandler> installAppHandlerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public AppStoreDialog_MembersInjector(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<UpgradeAppHandler> installAppHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider) {
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.installAppHandlerProvider = installAppHandlerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
  }

  /**
   * Only forwards to the constructor; no provider is queried until injectMembers runs.
   */
  public static MembersInjector<AppStoreDialog> create(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<UpgradeAppHandler> installAppHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider) {
    return new AppStoreDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider, installAppHandlerProvider, sharedPreferencesProvider, trackingProxyProvider, trackingInforProvider);
  }

  @Override
  public void injectMembers(AppStoreDialog instance) {
    // Base-type fields are set first, then the dialog's own. Each get() runs once per injection,
    // so a scoped provider hands back its shared object while an unscoped one builds a new one
    // here.
    IDialog_MembersInjector.injectPlatform(instance, platformProvider.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectInstallAppHandler(instance, installAppHandlerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectTrackingProxy(instance, trackingProxyProvider.get());
    injectTrackingInfor(instance, trackingInforProvider.get());
  }

  /**
   * Each static setter is a plain assignment. The target field must be visible from this package,
   * and whatever value is passed, including null, is stored without any check.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.home.AppStoreDialog.installAppHandler")
  public static void injectInstallAppHandler(AppStoreDialog instance,
      UpgradeAppHandler installAppHandler) {
    instance.installAppHandler = installAppHandler;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.home.AppStoreDialog.sharedPreferences")
  public static void injectSharedPreferences(AppStoreDialog instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.home.AppStoreDialog.trackingProxy")
  public static void injectTrackingProxy(AppStoreDialog instance, TrackingProxy trackingProxy) {
    instance.trackingProxy = trackingProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.home.AppStoreDialog.trackingInfor")
  public static void injectTrackingInfor(AppStoreDialog instance, Infor trackingInfor) {
    instance.trackingInfor = trackingInfor;
  }
}
