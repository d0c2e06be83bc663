/*
 * Fills the injectable fields of a WarningLogoutDialog from five Dagger providers, the same set
 * WarningFullDialog's injector uses. create wraps the providers, and injectMembers pulls one value
 * from each and writes it into the given dialog. Platform and pairing handler are passed to
 * IDialog_MembersInjector, while tracking proxy, tracking info and shared preferences are set by
 * the static setters below. Because the setters only assign, they can also be called directly with
 * chosen values.
 */
package com.valrato.modules.tv.dialog;

import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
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
public final class WarningLogoutDialog_MembersInjector implements MembersInjector<WarningLogoutDialog> {
  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  /**
   * Supplies the value for the dialog's sharedPreferences field, written last in injectMembers.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Keeps the providers as given; resolving them is left to injectMembers, so building this
   * injector creates no dependencies.
   */
  public WarningLogoutDialog_MembersInjector(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<WarningLogoutDialog> create(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new WarningLogoutDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(WarningLogoutDialog instance) {
    // Order is shared fields through IDialog_MembersInjector first, then tracking proxy, tracking
    // info and shared preferences; each get() happens once per injection.
    IDialog_MembersInjector.injectPlatform(instance, platformProvider.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectTrackingProxy(instance, trackingProxyProvider.get());
    injectTrackingInfor(instance, trackingInforProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.WarningLogoutDialog.trackingProxy")
  public static void injectTrackingProxy(WarningLogoutDialog instance,
      TrackingProxy trackingProxy) {
    // Direct assignment with no null check; the target field must be accessible from this package.
    instance.trackingProxy = trackingProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.WarningLogoutDialog.trackingInfor")
  public static void injectTrackingInfor(WarningLogoutDialog instance, Infor trackingInfor) {
    instance.trackingInfor = trackingInfor;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.WarningLogoutDialog.sharedPreferences")
  public static void injectSharedPreferences(WarningLogoutDialog instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
