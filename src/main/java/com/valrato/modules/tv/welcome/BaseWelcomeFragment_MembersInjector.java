/*
 * Fills the injectable fields of a BaseWelcomeFragment from twelve providers held since
 * construction. injectMembers calls get() on each provider and passes the value to a static
 * setter. The first seven go through IFragment_MembersInjector's setters, and the last five
 * through this class's own setters, which write straight into BaseWelcomeFragment fields. The
 * static setters are public, so other code can set one field without building the whole injector.
 * create is the factory and takes the providers in the constructor's order, so the two parameter
 * lists must change together.
 */
package com.valrato.modules.tv.welcome;

import com.valrato.modules.data.integrity.IntegrityProxy;
import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade;
import com.valrato.modules.tv.manufacture.ManufactureProxy;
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
public final class BaseWelcomeFragment_MembersInjector implements MembersInjector<BaseWelcomeFragment> {
  /**
   * Each provider field is read only by injectMembers. Whether get() returns a fresh or a shared
   * object depends on the provider passed in, not on this class.
   */
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  public final Provider<ManufactureProxy> manufactureProxyProvider;

  public final Provider<Platform> platformProvider;

  public final Provider<PlatformConfig> platformConfigProvider;

  public final Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider;

  public final Provider<IntegrityProxy> integrityProxyProvider;

  /**
   * The providers are stored unchecked. A null provider fails only later, with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public BaseWelcomeFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<ManufactureProxy> manufactureProxyProvider,
      Provider<Platform> platformProvider, Provider<PlatformConfig> platformConfigProvider,
      Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider,
      Provider<IntegrityProxy> integrityProxyProvider) {
    this.adsInforProvider = adsInforProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationRoomsFirestoreProvider = notificationRoomsFirestoreProvider;
    this.notificationPaymentResultProvider = notificationPaymentResultProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
    this.manufactureProxyProvider = manufactureProxyProvider;
    this.platformProvider = platformProvider;
    this.platformConfigProvider = platformConfigProvider;
    this.videoCodecConfigManagerProvider = videoCodecConfigManagerProvider;
    this.integrityProxyProvider = integrityProxyProvider;
  }

  /**
   * Forwards all twelve providers in order to the constructor. It does no validation or caching,
   * so each call yields a separate injector.
   */
  public static MembersInjector<BaseWelcomeFragment> create(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<ManufactureProxy> manufactureProxyProvider,
      Provider<Platform> platformProvider, Provider<PlatformConfig> platformConfigProvider,
      Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider,
      Provider<IntegrityProxy> integrityProxyProvider) {
    return new BaseWelcomeFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, manufactureProxyProvider, platformProvider, platformConfigProvider, videoCodecConfigManagerProvider, integrityProxyProvider);
  }

  /**
   * Assigns the field directly, so the field must stay reachable from this package. The annotation
   * records which field this setter targets.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.welcome.BaseWelcomeFragment.manufactureProxy")
  public static void injectManufactureProxy(BaseWelcomeFragment instance,
      ManufactureProxy manufactureProxy) {
    instance.manufactureProxy = manufactureProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.welcome.BaseWelcomeFragment.platform")
  public static void injectPlatform(BaseWelcomeFragment instance, Platform platform) {
    instance.platform = platform;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.welcome.BaseWelcomeFragment.platformConfig")
  public static void injectPlatformConfig(BaseWelcomeFragment instance,
      PlatformConfig platformConfig) {
    instance.platformConfig = platformConfig;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.welcome.BaseWelcomeFragment.videoCodecConfigManager")
  public static void injectVideoCodecConfigManager(BaseWelcomeFragment instance,
      VideoCodecConfigManager videoCodecConfigManager) {
    instance.videoCodecConfigManager = videoCodecConfigManager;
  }

  /**
   * Like the other four setters here, it overwrites whatever the field already held, with no null
   * check.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.welcome.BaseWelcomeFragment.integrityProxy")
  public static void injectIntegrityProxy(BaseWelcomeFragment instance,
      IntegrityProxy integrityProxy) {
    instance.integrityProxy = integrityProxy;
  }

  /**
   * Fields are set in a fixed order, the seven handled by IFragment_MembersInjector first, and
   * each provider's get() runs at that moment. If any get() throws, the fields before it stay set
   * and the rest stay unset.
   */
  @Override
  public void injectMembers(BaseWelcomeFragment instance) {
    // Calling injectMembers twice on one instance repeats every get() and replaces all twelve
    // fields, because nothing here guards against that.
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    // From here on, the fields are set through this class's own setters above.
    injectManufactureProxy(instance, manufactureProxyProvider.get());
    injectPlatform(instance, platformProvider.get());
    injectPlatformConfig(instance, platformConfigProvider.get());
    injectVideoCodecConfigManager(instance, videoCodecConfigManagerProvider.get());
    injectIntegrityProxy(instance, integrityProxyProvider.get());
  }
}
