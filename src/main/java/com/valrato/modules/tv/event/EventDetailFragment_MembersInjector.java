/*
 * Fills the injected fields of an EventDetailFragment from eleven providers held by one injector
 * instance. The component builds the injector through create(), passing one provider per field.
 * injectMembers() then pulls a value from each provider at call time and hands it to a setter. The
 * first seven values go through the static setters of IFragment_MembersInjector, which
 * EventPlayerFragment_MembersInjector also uses. The last four go through this class's own static
 * setters, each of which writes one field of the fragment directly.
 */
package com.valrato.modules.tv.event;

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
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EventDetailFragment_MembersInjector implements MembersInjector<EventDetailFragment> {
  /**
   * The injector holds providers rather than values, so nothing is resolved until injectMembers()
   * runs. Whether a get() yields a fresh or a shared object depends on the binding behind the
   * provider, not on this class.
   */
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider;

  public final Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider;

  /**
   * Only stores the providers, without calling them or checking them for null. A null provider
   * therefore shows up only as a NullPointerException once injectMembers() calls get() on it.
   */
  public EventDetailFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider,
      Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider) {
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
    this.videoCodecConfigManagerProvider = videoCodecConfigManagerProvider;
  }

  /**
   * Static factory the component uses; it takes the providers in the constructor's order and
   * returns a new injector on every call.
   */
  public static MembersInjector<EventDetailFragment> create(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider,
      Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider) {
    return new EventDetailFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider, pairingServiceHandlerProvider, chromeCastServiceHandlerProvider, videoCodecConfigManagerProvider);
  }

  /**
   * Each provider's get() is called once per injection, and its result is written at once. If a
   * get() throws, the fields set before it stay set and the later ones are left untouched. The
   * seven fields handled by IFragment_MembersInjector are filled before the four this class writes
   * itself.
   */
  @Override
  public void injectMembers(EventDetailFragment instance) {
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    // From here on the setters are declared in this class and write fields of EventDetailFragment
    // directly.
    injectPlatform(instance, platformProvider.get());
    injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectChromeCastServiceHandler(instance, chromeCastServiceHandlerProvider.get());
    injectVideoCodecConfigManager(instance, videoCodecConfigManagerProvider.get());
  }

  /**
   * Assigns the argument as is, with no null check, so passing null leaves the field null; the
   * InjectedFieldSignature names the exact field written.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.event.EventDetailFragment.platform")
  public static void injectPlatform(EventDetailFragment instance, Platform platform) {
    instance.platform = platform;
  }

  /**
   * Same plain assignment as injectPlatform, for the pairing handler field.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.event.EventDetailFragment.pairingServiceHandler")
  public static void injectPairingServiceHandler(EventDetailFragment instance,
      PairingServiceHandler pairingServiceHandler) {
    instance.pairingServiceHandler = pairingServiceHandler;
  }

  /**
   * Same plain assignment, for the Chromecast handler field.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.event.EventDetailFragment.chromeCastServiceHandler")
  public static void injectChromeCastServiceHandler(EventDetailFragment instance,
      ChromeCastServiceHandler chromeCastServiceHandler) {
    instance.chromeCastServiceHandler = chromeCastServiceHandler;
  }

  /**
   * Last setter called by injectMembers(); it writes the codec config manager field.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.event.EventDetailFragment.videoCodecConfigManager")
  public static void injectVideoCodecConfigManager(EventDetailFragment instance,
      VideoCodecConfigManager videoCodecConfigManager) {
    instance.videoCodecConfigManager = videoCodecConfigManager;
  }
}
