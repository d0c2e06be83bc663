/*
 * Fills a LoginV2Fragment's injected fields from eight providers. The constructor, usually reached
 * through create, only stores the providers. Each injectMembers call then asks every provider for
 * a value and writes it into the instance: seven values go through the IFragment_MembersInjector
 * setters shared with the base fragment, and the platform value goes through injectPlatform.
 */
package com.valrato.modules.tv.features.login.v2;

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
public final class LoginV2Fragment_MembersInjector implements MembersInjector<LoginV2Fragment> {
  /**
   * Providers are only held here. No value is fetched until injectMembers runs, so whether a value
   * is shared or new is decided by each provider.
   */
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  public final Provider<Platform> platformProvider;

  public LoginV2Fragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider) {
    // Keeps the references as given without null checks; a null provider only fails later, when
    // injectMembers calls get on it.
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
   * Static factory that takes the providers in the same order as the constructor and adds no
   * checks of its own.
   */
  public static MembersInjector<LoginV2Fragment> create(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider) {
    return new LoginV2Fragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider);
  }

  /**
   * Fields are written in the order listed, base-class ones first and platform last. If a provider
   * throws, the sequence stops and every later field stays unset.
   */
  @Override
  public void injectMembers(LoginV2Fragment instance) {
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    injectPlatform(instance, platformProvider.get());
  }

  /**
   * The annotation records the full name of the field being set. The assignment needs the platform
   * field to be reachable from this package, and a null platform is stored as is.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.login.v2.LoginV2Fragment.platform")
  public static void injectPlatform(LoginV2Fragment instance, Platform platform) {
    instance.platform = platform;
  }
}
