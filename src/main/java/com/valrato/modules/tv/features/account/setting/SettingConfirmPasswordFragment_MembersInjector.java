/*
 * Fills the injectable fields of a SettingConfirmPasswordFragment from eight Dagger providers. The
 * providers are captured once, through create or the constructor, and each call to injectMembers
 * pulls one value from every provider. Seven of the values go to fields through static helpers in
 * IFragment_MembersInjector. The eighth is written straight into the fragment's own
 * sharePreference field by injectSharePreference. The fragment must already exist when
 * injectMembers runs, because field injection only assigns into an existing object.
 */
package com.valrato.modules.tv.features.account.setting;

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
public final class SettingConfirmPasswordFragment_MembersInjector implements MembersInjector<SettingConfirmPasswordFragment> {
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  /**
   * A second SharedPreferences provider, separate from sharedPreferencesProvider. That one feeds
   * the field set through IFragment_MembersInjector, while this one feeds the fragment's
   * sharePreference field, so the two fields get whatever instances the graph binds for each.
   */
  public final Provider<SharedPreferences> sharePreferenceProvider;

  public SettingConfirmPasswordFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<SharedPreferences> sharePreferenceProvider) {
    this.adsInforProvider = adsInforProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationRoomsFirestoreProvider = notificationRoomsFirestoreProvider;
    this.notificationPaymentResultProvider = notificationPaymentResultProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  /**
   * Static factory that simply forwards to the constructor. The two SharedPreferences providers
   * have the same type, so passing them in swapped order would still compile but would route each
   * one to the other field.
   */
  public static MembersInjector<SettingConfirmPasswordFragment> create(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<SharedPreferences> sharePreferenceProvider) {
    return new SettingConfirmPasswordFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, sharePreferenceProvider);
  }

  @Override
  public void injectMembers(SettingConfirmPasswordFragment instance) {
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    injectSharePreference(instance, sharePreferenceProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method assigns. Because a static method
   * in the same package writes instance.sharePreference directly, that field cannot be private.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.account.setting.SettingConfirmPasswordFragment.sharePreference")
  public static void injectSharePreference(SettingConfirmPasswordFragment instance,
      SharedPreferences sharePreference) {
    instance.sharePreference = sharePreference;
  }
}
