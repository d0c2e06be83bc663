/*
 * Fills the injectable fields of a SoftwareInformationFragment from nine providers. The
 * constructor and create only store the providers, so nothing is resolved until injectMembers
 * runs. injectMembers calls get() on each provider once, in a fixed order. Seven values go through
 * the static setters of IFragment_MembersInjector. The last two, platform and installAppHandler,
 * go through this class's own static setters, which assign the fragment fields directly.
 */
package com.valrato.modules.tv.features.setting;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
import com.valrato.modules.tv.handler.UpgradeAppHandler;
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SoftwareInformationFragment_MembersInjector implements MembersInjector<SoftwareInformationFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them afresh. None is
   * null-checked here, so a null provider fails only when injectMembers calls get() on it.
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
   * Typed as UpgradeAppHandler, but it feeds the fragment field named installAppHandler.
   */
  public final Provider<UpgradeAppHandler> installAppHandlerProvider;

  public SoftwareInformationFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<UpgradeAppHandler> installAppHandlerProvider) {
    this.adsInforProvider = adsInforProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationRoomsFirestoreProvider = notificationRoomsFirestoreProvider;
    this.notificationPaymentResultProvider = notificationPaymentResultProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
    this.platformProvider = platformProvider;
    this.installAppHandlerProvider = installAppHandlerProvider;
  }

  /**
   * Static factory that only forwards its nine providers, in the same order, to the constructor.
   */
  public static MembersInjector<SoftwareInformationFragment> create(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<UpgradeAppHandler> installAppHandlerProvider) {
    return new SoftwareInformationFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider, installAppHandlerProvider);
  }

  /**
   * Runs the seven setters from IFragment_MembersInjector first, then this class's two. If any
   * get() throws, the fields after it stay unset on the instance.
   */
  @Override
  public void injectMembers(SoftwareInformationFragment instance) {
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    // The setters below write fields declared on SoftwareInformationFragment directly from another
    // class, so those fields must not be private.
    injectPlatform(instance, platformProvider.get());
    injectInstallAppHandler(instance, installAppHandlerProvider.get());
  }

  /**
   * Public and static, so a single field can be set without building the injector. The annotation
   * records the fully qualified field it writes.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.setting.SoftwareInformationFragment.platform")
  public static void injectPlatform(SoftwareInformationFragment instance, Platform platform) {
    instance.platform = platform;
  }

  /**
   * Same direct-assignment pattern as injectPlatform, here for the installAppHandler field, which
   * takes an UpgradeAppHandler.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.setting.SoftwareInformationFragment.installAppHandler")
  public static void injectInstallAppHandler(SoftwareInformationFragment instance,
      UpgradeAppHandler installAppHandler) {
    instance.installAppHandler = installAppHandler;
  }
}
