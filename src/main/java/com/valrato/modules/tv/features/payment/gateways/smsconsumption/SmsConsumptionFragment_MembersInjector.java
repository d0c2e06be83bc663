/*
 * Fills a SmsConsumptionFragment's injected fields from eight providers. Seven of them feed fields
 * declared on IFragment, through IFragment_MembersInjector's static setters. The eighth feeds the
 * fragment's own platform field through injectPlatform. injectMembers takes one value from each
 * provider per call, setting base-class fields first and the subclass field last. Unlike the
 * postpaid menu injector, there is only one SharedPreferences provider here.
 */
package com.valrato.modules.tv.features.payment.gateways.smsconsumption;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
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
public final class SmsConsumptionFragment_MembersInjector implements MembersInjector<SmsConsumptionFragment> {
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  /**
   * The only SharedPreferences provider here, feeding the base-class sharedPreferences field.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  public final Provider<Platform> platformProvider;

  /**
   * The parameters are stored in the same order they are declared. create passes them through in
   * that same order.
   */
  public SmsConsumptionFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider, Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider) {
    this.adsInforProvider = adsInforProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationRoomsFirestoreProvider = notificationRoomsFirestoreProvider;
    this.notificationPaymentResultProvider = notificationPaymentResultProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
    this.platformProvider = platformProvider;
  }

  /**
   * Static factory that gives the same result as the constructor, returned as the MembersInjector
   * interface type.
   */
  public static MembersInjector<SmsConsumptionFragment> create(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider, Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider) {
    return new SmsConsumptionFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider);
  }

  /**
   * Assigns the given Platform to the subclass field with no null check. Because it is static, it
   * can be used without building an injector.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.payment.gateways.smsconsumption.SmsConsumptionFragment.platform")
  public static void injectPlatform(SmsConsumptionFragment instance, Platform platform) {
    instance.platform = platform;
  }

  @Override
  public void injectMembers(SmsConsumptionFragment instance) {
    // The base-class setters run in the same order as in the postpaid menu injector. Each provider
    // is queried again on every call, so repeated injection replaces the earlier values.
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    // The subclass field is set last, after every IFragment field has been filled.
    injectPlatform(instance, platformProvider.get());
  }
}
