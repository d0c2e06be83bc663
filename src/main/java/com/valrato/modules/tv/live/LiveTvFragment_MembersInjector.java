/*
 * Fills fifteen fields of a LiveTvFragment from fifteen providers supplied once at construction.
 * injectMembers calls get() on every provider on each call. The first seven values go through
 * IFragment_MembersInjector, for fields set by the parent type's injector. The remaining eight go
 * through the public static setters here, each a bare assignment to a field named in its
 * InjectedFieldSignature. Nothing is cached between calls, so object identity across injections is
 * decided by the providers' own scoping.
 */
package com.valrato.modules.tv.live;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.ping_ccu.PingCCUProxy;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.ads.IAdsTracking;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LiveTvFragment_MembersInjector implements MembersInjector<LiveTvFragment> {
  // The first seven providers feed IFragment_MembersInjector setters. The rest feed this class's
  // static setters, in field order.
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  // Supplies the Infor value given to injectTrackingInfor, separate from the TrackingProxy above
  // it.
  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  // The first provider whose value goes through a setter declared in this class rather than the
  // parent's injector.
  public final Provider<Platform> platformProvider;

  public final Provider<PlatformConfig> platformConfigProvider;

  // Typed as the IAdsTracking interface, so whatever implementation the graph binds to it is what
  // lands in adsTrackingProxy.
  public final Provider<IAdsTracking> adsTrackingProxyProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider;

  public final Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider;

  public final Provider<PingCCUProxy> pingCCUProxyProvider;

  public final Provider<LimitCcuTrackingProxy> limitCcuTrackingProxyProvider;

  // All fifteen parameter types differ, so passing providers in the wrong order fails to compile
  // rather than wiring a value into the wrong field.
  public LiveTvFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<PlatformConfig> platformConfigProvider,
      Provider<IAdsTracking> adsTrackingProxyProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider,
      Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider,
      Provider<PingCCUProxy> pingCCUProxyProvider,
      Provider<LimitCcuTrackingProxy> limitCcuTrackingProxyProvider) {
    this.adsInforProvider = adsInforProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationRoomsFirestoreProvider = notificationRoomsFirestoreProvider;
    this.notificationPaymentResultProvider = notificationPaymentResultProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
    this.platformProvider = platformProvider;
    this.platformConfigProvider = platformConfigProvider;
    this.adsTrackingProxyProvider = adsTrackingProxyProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.chromeCastServiceHandlerProvider = chromeCastServiceHandlerProvider;
    this.videoCodecConfigManagerProvider = videoCodecConfigManagerProvider;
    this.pingCCUProxyProvider = pingCCUProxyProvider;
    this.limitCcuTrackingProxyProvider = limitCcuTrackingProxyProvider;
  }

  public static MembersInjector<LiveTvFragment> create(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<PlatformConfig> platformConfigProvider,
      Provider<IAdsTracking> adsTrackingProxyProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider,
      Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider,
      Provider<PingCCUProxy> pingCCUProxyProvider,
      Provider<LimitCcuTrackingProxy> limitCcuTrackingProxyProvider) {
    // Static entry used by the component. It adds no checks and simply forwards all fifteen
    // providers to the constructor in the same order.
    return new LiveTvFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider, platformConfigProvider, adsTrackingProxyProvider, pairingServiceHandlerProvider, chromeCastServiceHandlerProvider, videoCodecConfigManagerProvider, pingCCUProxyProvider, limitCcuTrackingProxyProvider);
  }

  @Override
  public void injectMembers(LiveTvFragment instance) {
    // Parent-level fields are set first, in the order declared above. If any provider throws, the
    // fields after it stay unset for this call.
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    // From here, each setter targets a field declared on LiveTvFragment itself, as named in the
    // setter's InjectedFieldSignature.
    injectPlatform(instance, platformProvider.get());
    injectPlatformConfig(instance, platformConfigProvider.get());
    injectAdsTrackingProxy(instance, adsTrackingProxyProvider.get());
    injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectChromeCastServiceHandler(instance, chromeCastServiceHandlerProvider.get());
    injectVideoCodecConfigManager(instance, videoCodecConfigManagerProvider.get());
    injectPingCCUProxy(instance, pingCCUProxyProvider.get());
    injectLimitCcuTrackingProxy(instance, limitCcuTrackingProxyProvider.get());
  }

  // Each setter below is a single assignment with no null check, so a provider that yields null
  // leaves the field null. The setters are public static so a component can call them directly,
  // and each compiles only while its field stays non-private.
  @InjectedFieldSignature("com.valrato.modules.tv.live.LiveTvFragment.platform")
  public static void injectPlatform(LiveTvFragment instance, Platform platform) {
    instance.platform = platform;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.live.LiveTvFragment.platformConfig")
  public static void injectPlatformConfig(LiveTvFragment instance, PlatformConfig platformConfig) {
    instance.platformConfig = platformConfig;
  }

  // The field receives the interface type, so LiveTvFragment must declare adsTrackingProxy as
  // IAdsTracking or a supertype of it.
  @InjectedFieldSignature("com.valrato.modules.tv.live.LiveTvFragment.adsTrackingProxy")
  public static void injectAdsTrackingProxy(LiveTvFragment instance,
      IAdsTracking adsTrackingProxy) {
    instance.adsTrackingProxy = adsTrackingProxy;
  }

  // The fragment gets its own reference here, separate from any parent-level field the IFragment
  // injector may set.
  @InjectedFieldSignature("com.valrato.modules.tv.live.LiveTvFragment.pairingServiceHandler")
  public static void injectPairingServiceHandler(LiveTvFragment instance,
      PairingServiceHandler pairingServiceHandler) {
    instance.pairingServiceHandler = pairingServiceHandler;
  }

  // Sets chromeCastServiceHandler, read through the fragment's own field.
  @InjectedFieldSignature("com.valrato.modules.tv.live.LiveTvFragment.chromeCastServiceHandler")
  public static void injectChromeCastServiceHandler(LiveTvFragment instance,
      ChromeCastServiceHandler chromeCastServiceHandler) {
    instance.chromeCastServiceHandler = chromeCastServiceHandler;
  }

  // Hands the fragment the codec configuration manager as provided, without copying it.
  @InjectedFieldSignature("com.valrato.modules.tv.live.LiveTvFragment.videoCodecConfigManager")
  public static void injectVideoCodecConfigManager(LiveTvFragment instance,
      VideoCodecConfigManager videoCodecConfigManager) {
    instance.videoCodecConfigManager = videoCodecConfigManager;
  }

  // Assigns pingCCUProxy exactly as the provider returned it.
  @InjectedFieldSignature("com.valrato.modules.tv.live.LiveTvFragment.pingCCUProxy")
  public static void injectPingCCUProxy(LiveTvFragment instance, PingCCUProxy pingCCUProxy) {
    instance.pingCCUProxy = pingCCUProxy;
  }

  // Last setter in injectMembers order, so this field is set after every other one.
  @InjectedFieldSignature("com.valrato.modules.tv.live.LiveTvFragment.limitCcuTrackingProxy")
  public static void injectLimitCcuTrackingProxy(LiveTvFragment instance,
      LimitCcuTrackingProxy limitCcuTrackingProxy) {
    instance.limitCcuTrackingProxy = limitCcuTrackingProxy;
  }
}
