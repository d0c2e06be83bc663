/*
 * Fills a BlockFragment's injected fields from thirteen stored providers. injectMembers takes one
 * value from each provider and assigns it. The first seven values go through
 * IFragment_MembersInjector's static methods, and the last six go through this class's own static
 * setters, each tagged with the field it writes. These setters assign the fields directly, so the
 * fields must stay reachable from this package and keep the names recorded in the
 * InjectedFieldSignature tags.
 */
package com.valrato.modules.tv.handler;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.ping_ccu.PingCCUProxy;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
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
public final class BlockFragment_MembersInjector implements MembersInjector<BlockFragment> {
  /**
   * The first seven providers feed IFragment_MembersInjector's setters rather than this class's
   * own.
   */
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  /**
   * Named installAppHandler but typed UpgradeAppHandler. It fills BlockFragment.installAppHandler.
   */
  public final Provider<UpgradeAppHandler> installAppHandlerProvider;

  public final Provider<Platform> platformProvider;

  public final Provider<PlatformConfig> platformConfigProvider;

  public final Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider;

  public final Provider<PingCCUProxy> pingCCUProxyProvider;

  public final Provider<LimitCcuTrackingProxy> limitCcuTrackingProxyProvider;

  /**
   * Only stores the providers. No dependency is fetched until injectMembers runs.
   */
  public BlockFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<UpgradeAppHandler> installAppHandlerProvider,
      Provider<Platform> platformProvider, Provider<PlatformConfig> platformConfigProvider,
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
    this.installAppHandlerProvider = installAppHandlerProvider;
    this.platformProvider = platformProvider;
    this.platformConfigProvider = platformConfigProvider;
    this.videoCodecConfigManagerProvider = videoCodecConfigManagerProvider;
    this.pingCCUProxyProvider = pingCCUProxyProvider;
    this.limitCcuTrackingProxyProvider = limitCcuTrackingProxyProvider;
  }

  /**
   * Static counterpart of the constructor, returned as the MembersInjector interface. It takes the
   * same thirteen providers in the same order.
   */
  public static MembersInjector<BlockFragment> create(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<UpgradeAppHandler> installAppHandlerProvider,
      Provider<Platform> platformProvider, Provider<PlatformConfig> platformConfigProvider,
      Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider,
      Provider<PingCCUProxy> pingCCUProxyProvider,
      Provider<LimitCcuTrackingProxy> limitCcuTrackingProxyProvider) {
    return new BlockFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, installAppHandlerProvider, platformProvider, platformConfigProvider, videoCodecConfigManagerProvider, pingCCUProxyProvider, limitCcuTrackingProxyProvider);
  }

  /**
   * Every call asks each provider again. Injecting the same fragment twice therefore overwrites
   * all thirteen fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(BlockFragment instance) {
    // Each of these seven lines hands the fragment and one provided value to a static method of
    // IFragment_MembersInjector.
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    // From here on, this class's own setters are used, one per BlockFragment field.
    injectInstallAppHandler(instance, installAppHandlerProvider.get());
    injectPlatform(instance, platformProvider.get());
    injectPlatformConfig(instance, platformConfigProvider.get());
    injectVideoCodecConfigManager(instance, videoCodecConfigManagerProvider.get());
    injectPingCCUProxy(instance, pingCCUProxyProvider.get());
    injectLimitCcuTrackingProxy(instance, limitCcuTrackingProxyProvider.get());
  }

  /**
   * The tag records the exact field written. If the field is renamed or made private, this direct
   * assignment no longer compiles.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.handler.BlockFragment.installAppHandler")
  public static void injectInstallAppHandler(BlockFragment instance,
      UpgradeAppHandler installAppHandler) {
    instance.installAppHandler = installAppHandler;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.handler.BlockFragment.platform")
  public static void injectPlatform(BlockFragment instance, Platform platform) {
    instance.platform = platform;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.handler.BlockFragment.platformConfig")
  public static void injectPlatformConfig(BlockFragment instance, PlatformConfig platformConfig) {
    instance.platformConfig = platformConfig;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.handler.BlockFragment.videoCodecConfigManager")
  public static void injectVideoCodecConfigManager(BlockFragment instance,
      VideoCodecConfigManager videoCodecConfigManager) {
    instance.videoCodecConfigManager = videoCodecConfigManager;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.handler.BlockFragment.pingCCUProxy")
  public static void injectPingCCUProxy(BlockFragment instance, PingCCUProxy pingCCUProxy) {
    instance.pingCCUProxy = pingCCUProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.handler.BlockFragment.limitCcuTrackingProxy")
  public static void injectLimitCcuTrackingProxy(BlockFragment instance,
      LimitCcuTrackingProxy limitCcuTrackingProxy) {
    instance.limitCcuTrackingProxy = limitCcuTrackingProxy;
  }
}
