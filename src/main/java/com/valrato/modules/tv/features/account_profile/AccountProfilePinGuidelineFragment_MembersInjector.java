/*
 * Fills the injectable fields of an AccountProfilePinGuidelineFragment from eight Dagger
 * providers. The providers are passed once, through create or the constructor, and kept in final
 * fields. Every injectMembers call then asks each provider for a value and writes it into the
 * fragment. Seven of the values are handed to the static helpers of IFragment_MembersInjector. The
 * last one, platform, is assigned by this class's own injectPlatform.
 */
package com.valrato.modules.tv.features.account_profile;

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
public final class AccountProfilePinGuidelineFragment_MembersInjector implements MembersInjector<AccountProfilePinGuidelineFragment> {
  /**
   * The providers are kept rather than their values, so nothing is resolved until injectMembers
   * runs, and each run asks the provider again.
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
   * Stores the providers as given, with no null check. A null provider only surfaces as a
   * NullPointerException once injectMembers calls get on it.
   */
  public AccountProfilePinGuidelineFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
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

  /**
   * Static factory that only forwards the same eight providers, in the same order, to the
   * constructor. It returns the result typed as a plain MembersInjector.
   */
  public static MembersInjector<AccountProfilePinGuidelineFragment> create(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider) {
    return new AccountProfilePinGuidelineFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider);
  }

  /**
   * Calls get on every provider once per call. Injecting the same fragment twice overwrites each
   * field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(AccountProfilePinGuidelineFragment instance) {
    // The seven shared values are written through IFragment_MembersInjector before platform, so
    // the fragment's own field is always the last one set.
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
   * Assigns the platform field directly, which needs that field to be visible from this package.
   * The annotation names the exact field being filled. A null instance throws NullPointerException
   * here.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.account_profile.AccountProfilePinGuidelineFragment.platform")
  public static void injectPlatform(AccountProfilePinGuidelineFragment instance, Platform platform) {
    instance.platform = platform;
  }
}
