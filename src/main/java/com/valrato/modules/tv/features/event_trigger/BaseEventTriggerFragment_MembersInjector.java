/*
 * Dagger-generated injector that fills the fields of a BaseEventTriggerFragment from nine
 * providers. The constructor or create() stores the providers once. Each injectMembers call then
 * asks every provider for a value and writes it into the fragment. The seven fields set through
 * IFragment_MembersInjector go first, then the fragment's own platform and manufactureProxy fields
 * through the two public static setters here.
 */
package com.valrato.modules.tv.features.event_trigger;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade;
import com.valrato.modules.tv.manufacture.ManufactureProxy;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseEventTriggerFragment_MembersInjector implements MembersInjector<BaseEventTriggerFragment> {
  /**
   * Providers are held instead of values, and get() runs again on every injection, so whether a
   * fragment receives a shared or a new object depends on each binding's scope, not on this class.
   */
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  public final Provider<Platform> platformProvider;

  public final Provider<ManufactureProxy> manufactureProxyProvider;

  /**
   * Stores the providers without checking them; a null provider fails only later, when
   * injectMembers calls get() on it.
   */
  public BaseEventTriggerFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<ManufactureProxy> manufactureProxyProvider) {
    this.adsInforProvider = adsInforProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationRoomsFirestoreProvider = notificationRoomsFirestoreProvider;
    this.notificationPaymentResultProvider = notificationPaymentResultProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
    this.platformProvider = platformProvider;
    this.manufactureProxyProvider = manufactureProxyProvider;
  }

  /**
   * Static factory used in place of the constructor; it only forwards the same nine providers in
   * the same order.
   */
  public static MembersInjector<BaseEventTriggerFragment> create(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<ManufactureProxy> manufactureProxyProvider) {
    return new BaseEventTriggerFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider, manufactureProxyProvider);
  }

  @Override
  public void injectMembers(BaseEventTriggerFragment instance) {
    // Inherited fields are set first through the base fragment's injector, so base-level
    // dependencies are in place before the fragment's own; each get() result is written as is,
    // with no null check here.
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    // The two fields declared on BaseEventTriggerFragment itself are set last, through the setters
    // below.
    injectPlatform(instance, platformProvider.get());
    injectManufactureProxy(instance, manufactureProxyProvider.get());
  }

  /**
   * Direct field write; the annotation names the target field, which must stay accessible from
   * this package for the assignment to compile.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.event_trigger.BaseEventTriggerFragment.platform")
  public static void injectPlatform(BaseEventTriggerFragment instance, Platform platform) {
    instance.platform = platform;
  }

  /**
   * Same pattern as injectPlatform, for manufactureProxy; a second call simply overwrites the
   * earlier value.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.event_trigger.BaseEventTriggerFragment.manufactureProxy")
  public static void injectManufactureProxy(BaseEventTriggerFragment instance,
      ManufactureProxy manufactureProxy) {
    instance.manufactureProxy = manufactureProxy;
  }
}
