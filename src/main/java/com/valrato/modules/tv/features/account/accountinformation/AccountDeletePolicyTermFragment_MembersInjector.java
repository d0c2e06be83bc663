/*
 * Fills the injected fields of an AccountDeletePolicyTermFragment from eight providers that are
 * stored at construction. No value is fetched until injectMembers runs. Each run calls get() once
 * on every provider, passes seven values to static setters in IFragment_MembersInjector, and
 * writes the last value into the fragment's own sharePreference field. Two providers have the same
 * SharedPreferences type, so only the argument order keeps them apart.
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
public final class AccountDeletePolicyTermFragment_MembersInjector implements MembersInjector<AccountDeletePolicyTermFragment> {
  // The fields hold providers rather than values, so the object each one supplies is decided at
  // injection time, not when the injector is built.
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  // Same type as sharedPreferencesProvider, because the imported SharedPreferences is this same
  // class. It feeds only the fragment's sharePreference field, while the other provider feeds the
  // setter in IFragment_MembersInjector.
  public final Provider<com.valrato.modules.util.fplay.SharedPreferences> sharePreferenceProvider;

  // Stores the providers without calling any of them. Swapping the two SharedPreferences arguments
  // still compiles, but each value then goes to the other field.
  public AccountDeletePolicyTermFragment_MembersInjector(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider,
      Provider<com.valrato.modules.util.fplay.SharedPreferences> sharePreferenceProvider) {
    this.adsInforProvider = adsInforProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationRoomsFirestoreProvider = notificationRoomsFirestoreProvider;
    this.notificationPaymentResultProvider = notificationPaymentResultProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  // Static factory with the constructor's exact parameter list and order; it builds a new injector
  // on every call and caches nothing.
  public static MembersInjector<AccountDeletePolicyTermFragment> create(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider,
      Provider<com.valrato.modules.util.fplay.SharedPreferences> sharePreferenceProvider) {
    return new AccountDeletePolicyTermFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, sharePreferenceProvider);
  }

  @Override
  public void injectMembers(AccountDeletePolicyTermFragment instance) {
    // Each get() runs here, once per call, so injecting the same fragment again fetches and
    // assigns every value anew.
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    // The fragment's own field is written last, after the seven values set through
    // IFragment_MembersInjector.
    injectSharePreference(instance, sharePreferenceProvider.get());
  }

  // Assigns straight to the field that the annotation names, so that field must be reachable from
  // this package. Being public and static, it can also set that one field without an injector
  // instance.
  @InjectedFieldSignature("com.valrato.modules.tv.features.account.accountinformation.AccountDeletePolicyTermFragment.sharePreference")
  public static void injectSharePreference(AccountDeletePolicyTermFragment instance,
      com.valrato.modules.util.fplay.SharedPreferences sharePreference) {
    instance.sharePreference = sharePreference;
  }
}
