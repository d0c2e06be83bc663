/*
 * Fills the injectable fields of a DetailSuperviseChildrenFragment from eight Dagger providers.
 * The providers are stored once, by create or the constructor, and read only when injectMembers
 * runs. That call asks each provider for a value and writes it into the fragment: seven through
 * the IFragment_MembersInjector setters, and the platform field through this class's own
 * injectPlatform. Nothing is cached between calls, so each fragment gets whatever its providers
 * return at that moment.
 */
package com.valrato.modules.tv.features.setting;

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
public final class DetailSuperviseChildrenFragment_MembersInjector implements MembersInjector<DetailSuperviseChildrenFragment> {
  /**
   * Each provider field is final and public, and get() is never called outside injectMembers, so
   * building the injector constructs no dependencies.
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
   * Stores the eight providers without checks; a null provider is only noticed as a
   * NullPointerException when injectMembers calls get on it.
   */
  public DetailSuperviseChildrenFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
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
   * Same as calling the constructor, but typed as the MembersInjector interface so callers need
   * not name this class.
   */
  public static MembersInjector<DetailSuperviseChildrenFragment> create(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider) {
    return new DetailSuperviseChildrenFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider);
  }

  /**
   * Values are fetched and written one field at a time in this order; if a provider throws, the
   * fields before it are already set and the rest stay unset.
   */
  @Override
  public void injectMembers(DetailSuperviseChildrenFragment instance) {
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
   * Writes platform directly, so that field must stay visible to this package. Being static, it
   * can set the field without an injector instance, as injectMembers does for its last step.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.setting.DetailSuperviseChildrenFragment.platform")
  public static void injectPlatform(DetailSuperviseChildrenFragment instance, Platform platform) {
    instance.platform = platform;
  }
}
