/*
 * Dagger-generated injector that fills a NavigationFragment's injectable fields from nine
 * providers. The constructor only stores the providers. Each injectMembers call asks every
 * provider for a value once. Seven values go through the static injectors of
 * IFragment_MembersInjector. The last two, platform and installAppHandler, are set by this class's
 * own static methods. Whether two injections receive the same objects depends on how each provider
 * is bound, not on this class.
 */
package com.valrato.modules.tv.handler;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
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
public final class NavigationFragment_MembersInjector implements MembersInjector<NavigationFragment> {
  /**
   * One provider per injected field. They are held, not resolved, so no dependency is created
   * until injectMembers runs.
   */
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  public final Provider<Platform> platformProvider;

  public final Provider<UpgradeAppHandler> installAppHandlerProvider;

  /**
   * Only stores the providers. Nothing is fetched here, so building the injector cannot fail on a
   * dependency that is not yet ready.
   */
  public NavigationFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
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
   * Static entry point for generated component code. It takes the same providers in the same order
   * as the constructor and returns a new injector each time.
   */
  public static MembersInjector<NavigationFragment> create(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<UpgradeAppHandler> installAppHandlerProvider) {
    return new NavigationFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider, installAppHandlerProvider);
  }

  /**
   * Fields are set in a fixed order: the seven handled by IFragment_MembersInjector first, then
   * platform, then installAppHandler. If any provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(NavigationFragment instance) {
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    // These two fields are written by this class rather than IFragment_MembersInjector, because
    // the InjectedFieldSignature on each injector names a NavigationFragment field.
    injectPlatform(instance, platformProvider.get());
    injectInstallAppHandler(instance, installAppHandlerProvider.get());
  }

  /**
   * Assigns the field directly. The field must therefore be reachable from this package, and a
   * later call overwrites any earlier value.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.handler.NavigationFragment.platform")
  public static void injectPlatform(NavigationFragment instance, Platform platform) {
    instance.platform = platform;
  }

  /**
   * The target field is named installAppHandler but holds an UpgradeAppHandler. The value comes
   * from installAppHandlerProvider.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.handler.NavigationFragment.installAppHandler")
  public static void injectInstallAppHandler(NavigationFragment instance,
      UpgradeAppHandler installAppHandler) {
    instance.installAppHandler = installAppHandler;
  }
}
