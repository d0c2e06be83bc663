/*
 * Fills the fourteen injected fields of an EventPlayerFragment. create() gathers one provider per
 * field, and injectMembers() calls each provider once per injection and passes the value to a
 * setter. The first seven values go through IFragment_MembersInjector's shared setters, in the
 * same order used for EventDetailFragment. The other seven are written by this class's static
 * setters straight into EventPlayerFragment's fields; besides the detail fragment's set, they
 * include the platform config, PingCCUProxy and LimitCcuTrackingProxy.
 */
package com.valrato.modules.tv.event;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.ping_ccu.PingCCUProxy;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
import com.valrato.modules.tv.handler.ChromeCastServiceHandler;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
import com.valrato.modules.tv.handler.PairingServiceHandler;
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade;
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager;
import com.valrato.modules.util.fplay.platform.Platform;
import com.valrato.modules.util.fplay.platform.PlatformConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EventPlayerFragment_MembersInjector implements MembersInjector<EventPlayerFragment> {
  /**
   * The providers are held and only asked for values during injectMembers(). Whether each get()
   * gives a new or shared object is set by the binding, not here.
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
   * This provider feeds a field that neither the detail nor the finish injector writes.
   */
  public final Provider<PlatformConfig> platformConfigProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider;

  /**
   * Among the three fragments handled in this package, PingCCUProxy and LimitCcuTrackingProxy are
   * injected only into EventPlayerFragment.
   */
  public final Provider<PingCCUProxy> pingCCUProxyProvider;

  public final Provider<LimitCcuTrackingProxy> limitCcuTrackingProxyProvider;

  public final Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider;

  /**
   * Stores the fourteen providers without calling or null-checking them. A null provider surfaces
   * only as a NullPointerException when injectMembers() reaches it.
   */
  public EventPlayerFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<PlatformConfig> platformConfigProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider,
      Provider<PingCCUProxy> pingCCUProxyProvider,
      Provider<LimitCcuTrackingProxy> limitCcuTrackingProxyProvider,
      Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider) {
    this.adsInforProvider = adsInforProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationRoomsFirestoreProvider = notificationRoomsFirestoreProvider;
    this.notificationPaymentResultProvider = notificationPaymentResultProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
    this.platformProvider = platformProvider;
    this.platformConfigProvider = platformConfigProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.chromeCastServiceHandlerProvider = chromeCastServiceHandlerProvider;
    this.pingCCUProxyProvider = pingCCUProxyProvider;
    this.limitCcuTrackingProxyProvider = limitCcuTrackingProxyProvider;
    this.videoCodecConfigManagerProvider = videoCodecConfigManagerProvider;
  }

  /**
   * Static factory the component uses; it takes the providers in the constructor's order and
   * returns a new injector per call.
   */
  public static MembersInjector<EventPlayerFragment> create(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<PlatformConfig> platformConfigProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider,
      Provider<PingCCUProxy> pingCCUProxyProvider,
      Provider<LimitCcuTrackingProxy> limitCcuTrackingProxyProvider,
      Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider) {
    return new EventPlayerFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider, platformConfigProvider, pairingServiceHandlerProvider, chromeCastServiceHandlerProvider, pingCCUProxyProvider, limitCcuTrackingProxyProvider, videoCodecConfigManagerProvider);
  }

  /**
   * Each value is fetched and written immediately, so a throwing provider leaves the earlier
   * fields set and the later ones untouched. The seven fields handled by IFragment_MembersInjector
   * come first, matching EventDetailFragment_MembersInjector.
   */
  @Override
  public void injectMembers(EventPlayerFragment instance) {
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    // From here on, this class's own setters write EventPlayerFragment fields.
    injectPlatform(instance, platformProvider.get());
    // The platform config is written right after platform, before the pairing and Chromecast
    // handlers.
    injectPlatformConfig(instance, platformConfigProvider.get());
    injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectChromeCastServiceHandler(instance, chromeCastServiceHandlerProvider.get());
    // Both CCU-related proxies are written just before the codec config manager, which is the last
    // field filled.
    injectPingCCUProxy(instance, pingCCUProxyProvider.get());
    injectLimitCcuTrackingProxy(instance, limitCcuTrackingProxyProvider.get());
    injectVideoCodecConfigManager(instance, videoCodecConfigManagerProvider.get());
  }

  /**
   * Each setter below assigns its argument as is, with no null check, into the field named by its
   * InjectedFieldSignature.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.event.EventPlayerFragment.platform")
  public static void injectPlatform(EventPlayerFragment instance, Platform platform) {
    instance.platform = platform;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.event.EventPlayerFragment.platformConfig")
  public static void injectPlatformConfig(EventPlayerFragment instance,
      PlatformConfig platformConfig) {
    instance.platformConfig = platformConfig;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.event.EventPlayerFragment.pairingServiceHandler")
  public static void injectPairingServiceHandler(EventPlayerFragment instance,
      PairingServiceHandler pairingServiceHandler) {
    instance.pairingServiceHandler = pairingServiceHandler;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.event.EventPlayerFragment.chromeCastServiceHandler")
  public static void injectChromeCastServiceHandler(EventPlayerFragment instance,
      ChromeCastServiceHandler chromeCastServiceHandler) {
    instance.chromeCastServiceHandler = chromeCastServiceHandler;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.event.EventPlayerFragment.pingCCUProxy")
  public static void injectPingCCUProxy(EventPlayerFragment instance, PingCCUProxy pingCCUProxy) {
    instance.pingCCUProxy = pingCCUProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.event.EventPlayerFragment.limitCcuTrackingProxy")
  public static void injectLimitCcuTrackingProxy(EventPlayerFragment instance,
      LimitCcuTrackingProxy limitCcuTrackingProxy) {
    instance.limitCcuTrackingProxy = limitCcuTrackingProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.event.EventPlayerFragment.videoCodecConfigManager")
  public static void injectVideoCodecConfigManager(EventPlayerFragment instance,
      VideoCodecConfigManager videoCodecConfigManager) {
    instance.videoCodecConfigManager = videoCodecConfigManager;
  }
}
