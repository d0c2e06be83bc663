/*
 * Fills the dependency fields of an AccountUpgradeFirmwareFragment from nine providers. The
 * constructor and create only store the providers, and nothing is resolved until injectMembers
 * runs. injectMembers asks each provider for a value once per call. It passes the first seven
 * values to the static setters of IFragment_MembersInjector, which write fields the fragment
 * inherits, and the last two to the static setters declared here. The injector keeps no
 * per-fragment state, so one instance can inject any number of fragments.
 */
package com.valrato.modules.tv.features.account.accountinformation;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
import com.valrato.modules.tv.handler.UpgradeAppHandler;
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Implements Dagger's MembersInjector contract for one fragment type. Its only state is the final
 * provider references set at construction.
 */
@QualifierMetadata
@DaggerGenerated
public final class AccountUpgradeFirmwareFragment_MembersInjector implements MembersInjector<AccountUpgradeFirmwareFragment> {
  /**
   * The providers are read only inside injectMembers. Their results are not cached here, so every
   * injection asks each provider again.
   */
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  /**
   * Supplies the UpgradeAppHandler that is written into the fragment's installAppHandler field.
   */
  public final Provider<UpgradeAppHandler> installAppHandlerProvider;

  public final Provider<Platform> platformProvider;

  public AccountUpgradeFirmwareFragment_MembersInjector(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider,
      Provider<UpgradeAppHandler> installAppHandlerProvider, Provider<Platform> platformProvider) {
    this.adsInforProvider = adsInforProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationRoomsFirestoreProvider = notificationRoomsFirestoreProvider;
    this.notificationPaymentResultProvider = notificationPaymentResultProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
    this.installAppHandlerProvider = installAppHandlerProvider;
    this.platformProvider = platformProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged. It adds no checks, so a null provider
   * shows up only as a NullPointerException when injectMembers calls get on it.
   */
  public static MembersInjector<AccountUpgradeFirmwareFragment> create(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider,
      Provider<UpgradeAppHandler> installAppHandlerProvider, Provider<Platform> platformProvider) {
    return new AccountUpgradeFirmwareFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, installAppHandlerProvider, platformProvider);
  }

  @Override
  public void injectMembers(AccountUpgradeFirmwareFragment instance) {
    // The seven inherited fields are set before the two fields declared on
    // AccountUpgradeFirmwareFragment. If any get() throws, fields earlier in this sequence keep
    // their new values and later ones keep their old ones.
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    injectInstallAppHandler(instance, installAppHandlerProvider.get());
    injectPlatform(instance, platformProvider.get());
  }

  /**
   * Records the fully qualified field this setter writes, so the method can be tied back to
   * AccountUpgradeFirmwareFragment.installAppHandler.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.account.accountinformation.AccountUpgradeFirmwareFragment.installAppHandler")
  public static void injectInstallAppHandler(AccountUpgradeFirmwareFragment instance,
      UpgradeAppHandler installAppHandler) {
    // A plain assignment with no null check. Calling it again overwrites the previous handler.
    instance.installAppHandler = installAppHandler;
  }

  /**
   * Same pattern for the platform field. A second injection replaces the value with whatever the
   * provider returns at that time.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.account.accountinformation.AccountUpgradeFirmwareFragment.platform")
  public static void injectPlatform(AccountUpgradeFirmwareFragment instance, Platform platform) {
    instance.platform = platform;
  }
}
