/*
 * Injects an AccountProfileUpdateNameFragment from eight Dagger providers captured when the
 * injector is constructed. Construction, through create or the constructor, only saves the
 * providers. injectMembers then calls get on each provider and stores every result in the
 * fragment. Seven fields are set via the static helpers of IFragment_MembersInjector. The platform
 * field is set by this class's injectPlatform.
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
public final class AccountProfileUpdateNameFragment_MembersInjector implements MembersInjector<AccountProfileUpdateNameFragment> {
  /**
   * Providers rather than instances are saved, so resolution waits until injection, and every
   * injection queries the providers again.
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
   * Assigns all eight providers to final fields without checking for null. A missing provider
   * throws a NullPointerException only when injectMembers uses it.
   */
  public AccountProfileUpdateNameFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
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
   * Static factory that hands the eight providers to the constructor unchanged and in order. It
   * returns the injector under the MembersInjector interface.
   */
  public static MembersInjector<AccountProfileUpdateNameFragment> create(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider) {
    return new AccountProfileUpdateNameFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider);
  }

  /**
   * Calls get once on every provider per invocation. Injecting one fragment twice leaves it
   * holding the values from the second round.
   */
  @Override
  public void injectMembers(AccountProfileUpdateNameFragment instance) {
    // The shared assignments through IFragment_MembersInjector precede platform, so platform is
    // always the final field written.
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
   * Writes platform directly to the fragment's field, so the field needs to be visible from this
   * package. The annotation records which field is filled. A null instance throws
   * NullPointerException.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.account_profile.AccountProfileUpdateNameFragment.platform")
  public static void injectPlatform(AccountProfileUpdateNameFragment instance, Platform platform) {
    instance.platform = platform;
  }
}
