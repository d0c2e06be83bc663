/*
 * Fills the injected fields of a ConfirmPasswordDialog from seven providers. Platform and
 * PairingServiceHandler are handed to IDialog_MembersInjector; the static setters of this class
 * assign the other five directly. injectMembers resolves each provider once per call and writes
 * the fields in a fixed order, with the IDialog values first. Nothing is resolved when the
 * injector is built; all provider work happens inside injectMembers.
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
 * The qualifier metadata is empty, so each field is matched by its plain type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class ConfirmPasswordDialog_MembersInjector implements MembersInjector<ConfirmPasswordDialog> {
  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<SharedPreferences> sharePreferenceProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  /**
   * Infor is the tracking model type, the same type that AppModule's tracking base binding
   * returns, and is separate from AdsInfor despite the similar name.
   */
  public final Provider<Infor> trackingInforProvider;

  public ConfirmPasswordDialog_MembersInjector(Provider<Platform> platformProvider,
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
   * create() only stores the providers. A failing or missing binding therefore shows up when
   * injectMembers runs, not here.
   */
  public static MembersInjector<ConfirmPasswordDialog> create(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<SharedPreferences> sharePreferenceProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider) {
    return new ConfirmPasswordDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider, sharePreferenceProvider, notificationRoomsFirestoreProvider, adsInforProvider, trackingProxyProvider, trackingInforProvider);
  }

  @Override
  public void injectMembers(ConfirmPasswordDialog instance) {
    // The IDialog values are written first. If any later provider throws, the fields already set
    // keep their new values, and the rest keep whatever they held before.
    IDialog_MembersInjector.injectPlatform(instance, platformProvider.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    // Each provider's get() is called exactly once per injectMembers call. Whether the same object
    // comes back each time depends on the provider's scoping, not on this class.
    injectSharePreference(instance, sharePreferenceProvider.get());
    injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    injectAdsInfor(instance, adsInforProvider.get());
    injectTrackingProxy(instance, trackingProxyProvider.get());
    injectTrackingInfor(instance, trackingInforProvider.get());
  }

  /**
   * The annotation records the target field by its fully qualified name. The direct assignment
   * requires ConfirmPasswordDialog.sharePreference to be reachable from this package, so that
   * field cannot be private.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.dialog.ConfirmPasswordDialog.sharePreference")
  public static void injectSharePreference(ConfirmPasswordDialog instance,
      SharedPreferences sharePreference) {
    instance.sharePreference = sharePreference;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.ConfirmPasswordDialog.notificationRoomsFirestore")
  public static void injectNotificationRoomsFirestore(ConfirmPasswordDialog instance,
      NotificationRoomsFirestore notificationRoomsFirestore) {
    instance.notificationRoomsFirestore = notificationRoomsFirestore;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.ConfirmPasswordDialog.adsInfor")
  public static void injectAdsInfor(ConfirmPasswordDialog instance, AdsInfor adsInfor) {
    instance.adsInfor = adsInfor;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.ConfirmPasswordDialog.trackingProxy")
  public static void injectTrackingProxy(ConfirmPasswordDialog instance,
      TrackingProxy trackingProxy) {
    instance.trackingProxy = trackingProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.dialog.ConfirmPasswordDialog.trackingInfor")
  public static void injectTrackingInfor(ConfirmPasswordDialog instance, Infor trackingInfor) {
    // Plain assignment with no null check. Calling injectMembers a second time replaces this and
    // the other four fields with newly provided objects.
    instance.trackingInfor = trackingInfor;
  }
}
