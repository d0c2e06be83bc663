/*
 * Fills a PostpaidMenuFragment's injected fields from nine providers. Seven of them feed fields
 * declared on IFragment, through IFragment_MembersInjector's static setters. The last two feed the
 * fragment's own platform and sharePreference fields through the static setters here.
 * injectMembers asks each provider for one value per call, in a fixed order: base-class fields
 * first, then subclass fields.
 */
package com.valrato.modules.tv.features.payment.gateways.postpaid;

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
public final class PostpaidMenuFragment_MembersInjector implements MembersInjector<PostpaidMenuFragment> {
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  /**
   * Feeds the IFragment base field sharedPreferences. Compare sharePreferenceProvider, which has
   * the same type but feeds a different field.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  public final Provider<Platform> platformProvider;

  /**
   * Feeds the subclass field sharePreference. Neither this provider nor sharedPreferencesProvider
   * carries a qualifier, so both resolve to the same SharedPreferences binding. They are still two
   * separate fields, and each is read separately during injection.
   */
  public final Provider<SharedPreferences> sharePreferenceProvider;

  /**
   * The two SharedPreferences parameters have the same type, so the compiler cannot catch a swap.
   * The argument order must match the field each one is meant to fill.
   */
  public PostpaidMenuFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider, Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider, Provider<SharedPreferences> sharePreferenceProvider) {
    this.adsInforProvider = adsInforProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationRoomsFirestoreProvider = notificationRoomsFirestoreProvider;
    this.notificationPaymentResultProvider = notificationPaymentResultProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
    this.platformProvider = platformProvider;
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  /**
   * Static factory that gives the same result as the constructor, returned as the MembersInjector
   * interface type.
   */
  public static MembersInjector<PostpaidMenuFragment> create(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider, Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider, Provider<SharedPreferences> sharePreferenceProvider) {
    return new PostpaidMenuFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider, sharePreferenceProvider);
  }

  /**
   * Writes the fragment's own platform field, separate from any platform value held by the base
   * type.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.payment.gateways.postpaid.PostpaidMenuFragment.platform")
  public static void injectPlatform(PostpaidMenuFragment instance, Platform platform) {
    instance.platform = platform;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.payment.gateways.postpaid.PostpaidMenuFragment.sharePreference")
  public static void injectSharePreference(PostpaidMenuFragment instance, SharedPreferences sharePreference) {
    instance.sharePreference = sharePreference;
  }

  @Override
  public void injectMembers(PostpaidMenuFragment instance) {
    // A setter here can overwrite a value assigned earlier in the fragment's construction. Every
    // provider is called on each injectMembers call, even when an earlier call already set the
    // field.
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    injectPlatform(instance, platformProvider.get());
    // Runs last. Any code in the fragment that reads sharePreference must run after injection has
    // finished.
    injectSharePreference(instance, sharePreferenceProvider.get());
  }
}
