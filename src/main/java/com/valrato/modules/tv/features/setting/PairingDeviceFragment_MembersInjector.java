/*
 * Fills the injected fields of a PairingDeviceFragment from ten providers that the injector holds
 * for its lifetime. injectMembers pulls one value from each provider in a fixed order. First come
 * the seven fields shared with other fragments, written through IFragment_MembersInjector's static
 * helpers. Then come platform, pairingServiceHandler and chromeCastServiceHandler, written by this
 * class's own static helpers. The constructor and create only store providers, so nothing is built
 * until injection. The same injector can serve any number of fragments.
 */
package com.valrato.modules.tv.features.setting;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
import com.valrato.modules.tv.handler.ChromeCastServiceHandler;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
import com.valrato.modules.tv.handler.PairingServiceHandler;
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PairingDeviceFragment_MembersInjector implements MembersInjector<PairingDeviceFragment> {
  /**
   * Each provider is asked for a value only inside injectMembers, once per injected fragment;
   * whether repeated calls return one shared object depends on the binding's scope.
   */
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  public final Provider<Platform> platformProvider;

  /**
   * Supplies the pairing handler; like chromeCastServiceHandlerProvider, it is used only by this
   * fragment among the injectors shown, not through the shared base helpers.
   */
  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider;

  /**
   * Stores the ten providers unchanged; any provider passed here is dereferenced only later, in
   * injectMembers.
   */
  public PairingDeviceFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider) {
    this.adsInforProvider = adsInforProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationRoomsFirestoreProvider = notificationRoomsFirestoreProvider;
    this.notificationPaymentResultProvider = notificationPaymentResultProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.chromeCastServiceHandlerProvider = chromeCastServiceHandlerProvider;
  }

  /**
   * Static factory mirroring the constructor parameter for parameter. Every type in the list is
   * different, so a swapped argument fails to compile instead of miswiring a field.
   */
  public static MembersInjector<PairingDeviceFragment> create(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider) {
    return new PairingDeviceFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider, pairingServiceHandlerProvider, chromeCastServiceHandlerProvider);
  }

  @Override
  public void injectMembers(PairingDeviceFragment instance) {
    // The base fields are injected before the fragment's own fields. A provider that throws stops
    // injection at that point, leaving later fields such as the two service handlers unset.
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    injectPlatform(instance, platformProvider.get());
    // The two handlers come last. Code in the fragment that relies on both must not run before
    // injectMembers returns.
    injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectChromeCastServiceHandler(instance, chromeCastServiceHandlerProvider.get());
  }

  /**
   * Writes platform straight into the instance, so the field must be visible to this package; the
   * annotation records the exact field targeted.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.setting.PairingDeviceFragment.platform")
  public static void injectPlatform(PairingDeviceFragment instance, Platform platform) {
    instance.platform = platform;
  }

  /**
   * Assigns pairingServiceHandler directly, with the same visibility requirement as platform.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.setting.PairingDeviceFragment.pairingServiceHandler")
  public static void injectPairingServiceHandler(PairingDeviceFragment instance,
      PairingServiceHandler pairingServiceHandler) {
    instance.pairingServiceHandler = pairingServiceHandler;
  }

  /**
   * Assigns chromeCastServiceHandler directly. It is the last field filled, so once it is set,
   * injection of this fragment has finished.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.setting.PairingDeviceFragment.chromeCastServiceHandler")
  public static void injectChromeCastServiceHandler(PairingDeviceFragment instance,
      ChromeCastServiceHandler chromeCastServiceHandler) {
    instance.chromeCastServiceHandler = chromeCastServiceHandler;
  }
}
