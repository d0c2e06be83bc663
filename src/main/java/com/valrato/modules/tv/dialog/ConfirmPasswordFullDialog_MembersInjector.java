/*
 * Performs field injection for ConfirmPasswordFullDialog with the same seven dependencies, in the
 * same order, as the ConfirmPasswordDialog injector. injectMembers resolves Platform and
 * PairingServiceHandler and passes them to IDialog_MembersInjector. It then resolves
 * SharedPreferences, NotificationRoomsFirestore, AdsInfor, TrackingProxy and the tracking Infor
 * and stores them through this class's static setters. Each setter assigns one field and can be
 * called on its own, without an injector instance.
 */
package com.valrato.modules.tv.dialog;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.handler.PairingServiceHandler;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Empty qualifier metadata: none of the seven bindings is qualified.
 */
@QualifierMetadata
@DaggerGenerated
public final class ConfirmPasswordFullDialog_MembersInjector implements MembersInjector<ConfirmPasswordFullDialog> {
  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<SharedPreferences> sharePreferenceProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public ConfirmPasswordFullDialog_MembersInjector(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<SharedPreferences> sharePreferenceProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider) {
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.sharePreferenceProvider = sharePreferenceProvider;
    this.notificationRoomsFirestoreProvider = notificationRoomsFirestoreProvider;
    this.adsInforProvider = adsInforProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
  }

  /**
   * The declared return type is the MembersInjector interface, but the object built is always this
   * class.
   */
  public static MembersInjector<ConfirmPasswordFullDialog> create(
      Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<SharedPreferences> sharePreferenceProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider) {
    return new ConfirmPasswordFullDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider, sharePreferenceProvider, notificationRoomsFirestoreProvider, adsInforProvider, trackingProxyProvider, trackingInforProvider);
  }

  @Override
  public void injectMembers(ConfirmPasswordFullDialog instance) {
    // Each provider is queried once here. Fields are written one at a time, not atomically. If a
    // get() throws, the fields before it are already assigned, and those after it keep their
    // previous values.
    IDialog_MembersInjector.injectPlatform(instance, platformProvider.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectSharePreference(instance, sharePreferenceProvider.get());
    injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    injectAdsInfor(instance, adsInforProvider.get());
    injectTrackingProxy(instance, trackingProxyProvider.get());
    // Once this returns, all seven injected fields on the dialog hold values from this call's
    // providers.
    injectTrackingInfor(instance, trackingInforProvider.get());
  }

  /**
   * Direct field write from the same package. Renaming the target field or making it private would
   * stop this setter from compiling, and the annotation string must match the field's qualified
   * name.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.dialog.ConfirmPasswordFullDialog.sharePreference")
  public static void injectSharePreference(ConfirmPasswordFullDialog instance,
      SharedPreferences sharePreference) {
    instance.sharePreference = sharePreference;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.ConfirmPasswordFullDialog.notificationRoomsFirestore")
  public static void injectNotificationRoomsFirestore(ConfirmPasswordFullDialog instance,
      NotificationRoomsFirestore notificationRoomsFirestore) {
    instance.notificationRoomsFirestore = notificationRoomsFirestore;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.ConfirmPasswordFullDialog.adsInfor")
  public static void injectAdsInfor(ConfirmPasswordFullDialog instance, AdsInfor adsInfor) {
    // Stores whatever the AdsInfor provider produced; this class does not check the value or copy
    // it.
    instance.adsInfor = adsInfor;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.ConfirmPasswordFullDialog.trackingProxy")
  public static void injectTrackingProxy(ConfirmPasswordFullDialog instance,
      TrackingProxy trackingProxy) {
    // No null check: a null from the provider is stored as is.
    instance.trackingProxy = trackingProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.ConfirmPasswordFullDialog.trackingInfor")
  public static void injectTrackingInfor(ConfirmPasswordFullDialog instance, Infor trackingInfor) {
    // Infor is the tracking model type and is separate from the AdsInfor field above despite the
    // similar name.
    instance.trackingInfor = trackingInfor;
  }
}
