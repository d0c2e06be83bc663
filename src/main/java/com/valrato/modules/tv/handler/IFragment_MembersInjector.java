/*
 * Assigns seven IFragment fields from providers. injectMembers() calls get() on each provider
 * once, in a fixed order, and passes each result to a static method that writes the matching
 * field. Five of these dependency types also appear in IActivity_MembersInjector. Whether a
 * fragment and an activity share instances depends on how those types are bound, not on this
 * class. Each call to injectMembers() asks the providers again.
 */
package com.valrato.modules.tv.handler;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class IFragment_MembersInjector implements MembersInjector<IFragment> {
  /**
   * Held until injectMembers() runs; constructing the injector resolves nothing.
   */
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  /**
   * All seven parameter types differ, so arguments cannot be swapped without a compile error.
   */
  public IFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider) {
    this.adsInforProvider = adsInforProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationRoomsFirestoreProvider = notificationRoomsFirestoreProvider;
    this.notificationPaymentResultProvider = notificationPaymentResultProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
  }

  /**
   * Same arguments as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<IFragment> create(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider) {
    return new IFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider);
  }

  @Override
  public void injectMembers(IFragment instance) {
    // The ads field is set first and the MqttFacade last. A provider that throws leaves every
    // later field untouched, and no value is checked for null.
    injectAdsInfor(instance, adsInforProvider.get());
    injectTrackingProxy(instance, trackingProxyProvider.get());
    injectTrackingInfor(instance, trackingInforProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    injectMqttFacade(instance, mqttFacadeProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay non-private and in this package for this code to
   * compile.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.handler.IFragment.adsInfor")
  public static void injectAdsInfor(IFragment instance, AdsInfor adsInfor) {
    instance.adsInfor = adsInfor;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.handler.IFragment.trackingProxy")
  public static void injectTrackingProxy(IFragment instance, TrackingProxy trackingProxy) {
    instance.trackingProxy = trackingProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.handler.IFragment.trackingInfor")
  public static void injectTrackingInfor(IFragment instance, Infor trackingInfor) {
    instance.trackingInfor = trackingInfor;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.handler.IFragment.sharedPreferences")
  public static void injectSharedPreferences(IFragment instance,
      SharedPreferences sharedPreferences) {
    // The SharedPreferences type here is the project's util.fplay class.
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.handler.IFragment.notificationRoomsFirestore")
  public static void injectNotificationRoomsFirestore(IFragment instance,
      NotificationRoomsFirestore notificationRoomsFirestore) {
    instance.notificationRoomsFirestore = notificationRoomsFirestore;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.handler.IFragment.notificationPaymentResult")
  public static void injectNotificationPaymentResult(IFragment instance,
      NotificationPaymentResult notificationPaymentResult) {
    instance.notificationPaymentResult = notificationPaymentResult;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.handler.IFragment.mqttFacade")
  public static void injectMqttFacade(IFragment instance, MqttFacade mqttFacade) {
    // The last assignment, so the MqttFacade stays unset if any earlier provider throws.
    instance.mqttFacade = mqttFacade;
  }
}
