/*
 * Fills the injectable fields of a WarningFullDialog from five Dagger providers. create builds the
 * injector around the providers, and injectMembers then takes one value from each and writes it
 * into the given dialog. Platform and pairing handler go to IDialog_MembersInjector, while
 * tracking proxy, tracking info and shared preferences are set through the static setters below.
 * Those setters only assign, so they can also be called directly with chosen values.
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
public final class WarningFullDialog_MembersInjector implements MembersInjector<WarningFullDialog> {
  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  /**
   * The one provider this injector has beyond WarningDialog's four; its value ends up in the
   * dialog's sharedPreferences field.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Only stores the five providers; no dependency is fetched until injectMembers runs.
   */
  public WarningFullDialog_MembersInjector(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<WarningFullDialog> create(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new WarningFullDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(WarningFullDialog instance) {
    // Values for IDialog_MembersInjector are set first, then the dialog's own three fields in the
    // order the providers are listed; each provider is asked once per call.
    IDialog_MembersInjector.injectPlatform(instance, platformProvider.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectTrackingProxy(instance, trackingProxyProvider.get());
    injectTrackingInfor(instance, trackingInforProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.WarningFullDialog.trackingProxy")
  public static void injectTrackingProxy(WarningFullDialog instance, TrackingProxy trackingProxy) {
    instance.trackingProxy = trackingProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.WarningFullDialog.trackingInfor")
  public static void injectTrackingInfor(WarningFullDialog instance, Infor trackingInfor) {
    instance.trackingInfor = trackingInfor;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.WarningFullDialog.sharedPreferences")
  public static void injectSharedPreferences(WarningFullDialog instance,
      SharedPreferences sharedPreferences) {
    // Plain field assignment with no null check; the field cannot be private, since this class
    // writes it directly.
    instance.sharedPreferences = sharedPreferences;
  }
}
