/*
 * Fills the injectable fields of an AccountProfileUpdateAvatarFragment from eight Dagger
 * providers. The providers are supplied once, via create or the constructor, and stored in final
 * fields. Each injectMembers call pulls one value from every provider and assigns it to the
 * fragment. Seven values are routed through the static helpers of IFragment_MembersInjector. The
 * platform value is set by this class's injectPlatform.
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
public final class AccountProfileUpdateAvatarFragment_MembersInjector implements MembersInjector<AccountProfileUpdateAvatarFragment> {
  /**
   * Only the providers are stored, so objects are produced at injection time, and a new request is
   * made to every provider on each injection.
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
   * Keeps the providers exactly as passed, with no null checks. A null one is noticed only when
   * injectMembers calls get and a NullPointerException is thrown.
   */
  public AccountProfileUpdateAvatarFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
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
   * Static factory that just calls the constructor with the same eight providers in the same
   * order. It returns the injector as a MembersInjector.
   */
  public static MembersInjector<AccountProfileUpdateAvatarFragment> create(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider) {
    return new AccountProfileUpdateAvatarFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider);
  }

  /**
   * Each provider is asked once per call. A second call on the same fragment overwrites all fields
   * with whatever the providers yield then.
   */
  @Override
  public void injectMembers(AccountProfileUpdateAvatarFragment instance) {
    // IFragment_MembersInjector handles the first seven fields, and platform follows. As a result,
    // the fragment's own field is assigned after all the shared ones.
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
   * Sets the platform field directly, so that field must be accessible from this package. The
   * annotation identifies the target field by its qualified name. A null instance causes a
   * NullPointerException.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.account_profile.AccountProfileUpdateAvatarFragment.platform")
  public static void injectPlatform(AccountProfileUpdateAvatarFragment instance,
      Platform platform) {
    instance.platform = platform;
  }
}
