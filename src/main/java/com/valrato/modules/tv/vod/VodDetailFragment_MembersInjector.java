/*
 * Fills the injectable fields of a VodDetailFragment from fifteen providers that this class holds
 * as fields. The constructor and create only store the providers, and nothing is resolved until
 * injectMembers runs. Each injectMembers call calls get() once on every provider and assigns the
 * results in a fixed order. The first seven values go through static helpers on
 * IFragment_MembersInjector. The last eight go through this class's own static inject methods,
 * which write VodDetailFragment fields directly and can also be called alone to set a single
 * field.
 */
package com.valrato.modules.tv.vod;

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

/**
 * Implements Dagger's MembersInjector, so a component can keep one instance and call injectMembers
 * on each fragment it is handed.
 */
@QualifierMetadata
@DaggerGenerated
public final class VodDetailFragment_MembersInjector implements MembersInjector<VodDetailFragment> {
  /**
   * Providers are stored rather than resolved, so each injectMembers call fetches a value at that
   * moment. Whether the same object comes back each time depends on how the binding is scoped in
   * the component.
   */
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  public final Provider<Platform> platformProvider;

  public final Provider<PlatformConfig> platformConfigProvider;

  public final Provider<IAdsTracking> adsTrackingProxyProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider;

  public final Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider;

  public final Provider<PingCCUProxy> pingCCUProxyProvider;

  public final Provider<LimitCcuTrackingProxy> limitCcuTrackingProxyProvider;

  /**
   * Stores every provider without calling get() or checking for null. A null provider only fails
   * later, with a NullPointerException, when injectMembers reaches it.
   */
  public VodDetailFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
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

  /**
   * Equivalent to the constructor and takes the same positional order. Every provider has a
   * distinct generic type, so passing two arguments in swapped positions would not compile.
   */
  public static MembersInjector<VodDetailFragment> create(Provider<AdsInfor> adsInforProvider,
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
    return new VodDetailFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider, platformConfigProvider, adsTrackingProxyProvider, pairingServiceHandlerProvider, chromeCastServiceHandlerProvider, videoCodecConfigManagerProvider, pingCCUProxyProvider, limitCcuTrackingProxyProvider);
  }

  @Override
  public void injectMembers(VodDetailFragment instance) {
    // These seven assignments go through IFragment_MembersInjector helpers and run before the
    // fragment-specific fields below. If any provider throws, injection stops and every later
    // field stays unset.
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    // From here on, the fields are declared on VodDetailFragment and written by the static methods
    // further down in this class.
    injectPlatform(instance, platformProvider.get());
    injectPlatformConfig(instance, platformConfigProvider.get());
    injectAdsTrackingProxy(instance, adsTrackingProxyProvider.get());
    injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectChromeCastServiceHandler(instance, chromeCastServiceHandlerProvider.get());
    injectVideoCodecConfigManager(instance, videoCodecConfigManagerProvider.get());
    injectPingCCUProxy(instance, pingCCUProxyProvider.get());
    injectLimitCcuTrackingProxy(instance, limitCcuTrackingProxyProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes. The plain assignment
   * compiles only while that field stays visible from this package, so making it private would
   * break this class.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.vod.VodDetailFragment.platform")
  public static void injectPlatform(VodDetailFragment instance, Platform platform) {
    // Assigns whatever value is passed, null included, replacing any earlier value of the field.
    instance.platform = platform;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.vod.VodDetailFragment.platformConfig")
  public static void injectPlatformConfig(VodDetailFragment instance,
      PlatformConfig platformConfig) {
    instance.platformConfig = platformConfig;
  }

  /**
   * Typed as the IAdsTracking interface, so whichever implementation the component binds is
   * accepted unchanged.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.vod.VodDetailFragment.adsTrackingProxy")
  public static void injectAdsTrackingProxy(VodDetailFragment instance,
      IAdsTracking adsTrackingProxy) {
    instance.adsTrackingProxy = adsTrackingProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.vod.VodDetailFragment.pairingServiceHandler")
  public static void injectPairingServiceHandler(VodDetailFragment instance,
      PairingServiceHandler pairingServiceHandler) {
    instance.pairingServiceHandler = pairingServiceHandler;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.vod.VodDetailFragment.chromeCastServiceHandler")
  public static void injectChromeCastServiceHandler(VodDetailFragment instance,
      ChromeCastServiceHandler chromeCastServiceHandler) {
    instance.chromeCastServiceHandler = chromeCastServiceHandler;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.vod.VodDetailFragment.videoCodecConfigManager")
  public static void injectVideoCodecConfigManager(VodDetailFragment instance,
      VideoCodecConfigManager videoCodecConfigManager) {
    instance.videoCodecConfigManager = videoCodecConfigManager;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.vod.VodDetailFragment.pingCCUProxy")
  public static void injectPingCCUProxy(VodDetailFragment instance, PingCCUProxy pingCCUProxy) {
    instance.pingCCUProxy = pingCCUProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.vod.VodDetailFragment.limitCcuTrackingProxy")
  public static void injectLimitCcuTrackingProxy(VodDetailFragment instance,
      LimitCcuTrackingProxy limitCcuTrackingProxy) {
    instance.limitCcuTrackingProxy = limitCcuTrackingProxy;
  }
}
