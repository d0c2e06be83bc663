/*
 * Fills the injected fields of an AccountDeleteSuccessFragment. The constructor only stores eight
 * providers. Later, injectMembers calls get() on each provider once, sends seven values through
 * IFragment_MembersInjector's static setters, and writes the Platform value into the fragment's
 * own platform field. Because injectPlatform is public and static, that one field can be set
 * without building the injector.
 */
package com.valrato.modules.tv.features.account.accountinformation;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountDeleteSuccessFragment_MembersInjector implements MembersInjector<AccountDeleteSuccessFragment> {
  // Providers are kept instead of values, so each injectMembers call obtains its objects at that
  // moment rather than when the injector is built.
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  // The only provider whose value this class writes itself, rather than through
  // IFragment_MembersInjector.
  public final Provider<Platform> platformProvider;

  // Takes eight providers of distinct types and stores them as given; none is called or checked
  // here.
  public AccountDeleteSuccessFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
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

  // Static factory taking the constructor's arguments in the same order and returning a new
  // injector each time.
  public static MembersInjector<AccountDeleteSuccessFragment> create(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider) {
    return new AccountDeleteSuccessFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider);
  }

  @Override
  public void injectMembers(AccountDeleteSuccessFragment instance) {
    // These seven calls run in a fixed order, each fetching its value with get() just before
    // handing it on. A repeated call on the same fragment fetches and overwrites them again.
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    // Set last, after every value passed to IFragment_MembersInjector.
    injectPlatform(instance, platformProvider.get());
  }

  // Writes the platform field named in the annotation directly from this package, so that field
  // cannot be private.
  @InjectedFieldSignature("com.valrato.modules.tv.features.account.accountinformation.AccountDeleteSuccessFragment.platform")
  public static void injectPlatform(AccountDeleteSuccessFragment instance, Platform platform) {
    instance.platform = platform;
  }
}
