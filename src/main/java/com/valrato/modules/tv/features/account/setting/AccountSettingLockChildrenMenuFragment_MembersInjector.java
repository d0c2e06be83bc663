/*
 * Fills the menu fragment's injected fields from eight providers. The constructor or create
 * captures the providers, and each injectMembers call asks every provider for a value at that
 * moment. Seven values go into inherited fields through the shared IFragment_MembersInjector
 * helpers, and the fragment's own platform field is set last through the static injectPlatform.
 * Whether repeated injections get fresh or shared objects depends only on the providers passed in.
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
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AccountSettingLockChildrenMenuFragment_MembersInjector implements MembersInjector<AccountSettingLockChildrenMenuFragment> {
  /**
   * Each provider is kept rather than its value, so nothing is resolved until injectMembers runs.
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
   * Stores the providers as given, with no null checks; a null provider fails only later, when
   * injectMembers calls get on it.
   */
  public AccountSettingLockChildrenMenuFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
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
   * Takes the same arguments in the same order as the constructor; every provider has a distinct
   * type, so a misordered call fails to compile.
   */
  public static MembersInjector<AccountSettingLockChildrenMenuFragment> create(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider) {
    return new AccountSettingLockChildrenMenuFragment_MembersInjector(adsInforProvider,
        trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider,
        notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider,
        platformProvider);
  }

  /**
   * Resolves the providers one by one in declaration order; if a get throws, the fields set before
   * it stay set and the later ones stay unset.
   */
  @Override
  public void injectMembers(AccountSettingLockChildrenMenuFragment instance) {
    // Inherited fields go through the helpers of the base fragment's injector, so this class never
    // assigns those fields itself.
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    // The only field owned by this fragment itself, assigned after all the inherited ones.
    injectPlatform(instance, platformProvider.get());
  }

  /**
   * InjectedFieldSignature records which field this setter targets; the method writes the field
   * directly, so that field must stay visible from this package.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenMenuFragment.platform")
  public static void injectPlatform(AccountSettingLockChildrenMenuFragment instance,
      Platform platform) {
    instance.platform = platform;
  }
}
