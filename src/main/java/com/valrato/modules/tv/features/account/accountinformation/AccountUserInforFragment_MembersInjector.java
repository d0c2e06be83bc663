/*
 * Fills the dependency fields of an AccountUserInforFragment from nine stored providers.
 * injectMembers resolves each provider once per call. It sends seven values through
 * IFragment_MembersInjector for inherited fields and sets platform and sharePreference through the
 * two setters declared here. Two of the providers have the same SharedPreferences type: one feeds
 * the inherited field and the other feeds this fragment's own sharePreference field.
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

/**
 * Implements MembersInjector for AccountUserInforFragment. Its only state is the final provider
 * references, so it can be reused for any number of fragment instances.
 */
@QualifierMetadata
@DaggerGenerated
public final class AccountUserInforFragment_MembersInjector implements MembersInjector<AccountUserInforFragment> {
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  /**
   * Supplies the fragment's own platform field, which is written after all the inherited fields.
   */
  public final Provider<Platform> platformProvider;

  /**
   * Has the same type as sharedPreferencesProvider but is passed in ninth position rather than
   * fourth. Because the types match, swapping the two arguments would still compile and would
   * silently cross the fields.
   */
  public final Provider<SharedPreferences> sharePreferenceProvider;

  /**
   * Only stores the providers. No provider is called until injectMembers runs.
   */
  public AccountUserInforFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<SharedPreferences> sharePreferenceProvider) {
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
   * Static factory that forwards its arguments in the same order as the constructor and adds no
   * checks.
   */
  public static MembersInjector<AccountUserInforFragment> create(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<SharedPreferences> sharePreferenceProvider) {
    return new AccountUserInforFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider, sharePreferenceProvider);
  }

  @Override
  public void injectMembers(AccountUserInforFragment instance) {
    // Inherited fields come first, then the two fields of this class. If any get() throws, the
    // fields already written keep their new values.
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    // This call and the one for sharePreference are two separate get() calls. Whether they return
    // the same object depends on how the SharedPreferences binding is scoped, not on this class.
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    injectPlatform(instance, platformProvider.get());
    injectSharePreference(instance, sharePreferenceProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.account.accountinformation.AccountUserInforFragment.platform")
  public static void injectPlatform(AccountUserInforFragment instance, Platform platform) {
    instance.platform = platform;
  }

  /**
   * Ties this setter to the AccountUserInforFragment.sharePreference field by its fully qualified
   * name.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.account.accountinformation.AccountUserInforFragment.sharePreference")
  public static void injectSharePreference(AccountUserInforFragment instance,
      SharedPreferences sharePreference) {
    // A plain assignment with no null check. Running injection again replaces the earlier value.
    instance.sharePreference = sharePreference;
  }
}
