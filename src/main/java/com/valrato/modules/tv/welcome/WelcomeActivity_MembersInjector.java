/*
 * Fills the injectable fields of a WelcomeActivity from fourteen Dagger providers. The providers
 * are stored once by the constructor, which create calls. Each call to injectMembers then calls
 * get() on every provider, so whether a value is new or shared is decided by the provider and not
 * here. Twelve values are written through static setters on IActivity_MembersInjector. The last
 * two, mqttFacade and fetchLicenseHandler, are WelcomeActivity fields and are set by this class's
 * own static methods.
 */
package com.valrato.modules.tv.welcome;

import com.valrato.modules.domain.usecase.UtilsUseCase;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
import com.valrato.modules.tv.handler.BlacklistAppHandler;
import com.valrato.modules.tv.handler.ChromeCastServiceHandler;
import com.valrato.modules.tv.handler.FetchLicenseHandler;
import com.valrato.modules.tv.handler.IActivity_MembersInjector;
import com.valrato.modules.tv.handler.PairingServiceHandler;
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade;
import com.valrato.modules.tv.manufacture.ManufactureProxy;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;
import com.valrato.modules.util.fplay.platform.PlatformConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  /**
   * Providers are only stored here, and get() is not called on them until injectMembers runs, so
   * no dependency is built while the injector is being created.
   */
  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<Platform> platformProvider;

  public final Provider<PlatformConfig> platformConfigProvider;

  public final Provider<UtilsUseCase> utilsUseCaseProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  /**
   * The provider's type is Infor but its name is trackingInfor. injectMembers passes its value to
   * injectTrackingInfor, so this name has to match that setter and not the type.
   */
  public final Provider<Infor> trackingInforProvider;

  public final Provider<ManufactureProxy> manufactureProxyProvider;

  public final Provider<BlacklistAppHandler> blacklistAppHandlerProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  public final Provider<FetchLicenseHandler> fetchLicenseHandlerProvider;

  /**
   * Only assigns the fields and resolves nothing. Each argument goes to the field of the same
   * name, in the same order that create passes them.
   */
  public WelcomeActivity_MembersInjector(
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<Platform> platformProvider, Provider<PlatformConfig> platformConfigProvider,
      Provider<UtilsUseCase> utilsUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<ManufactureProxy> manufactureProxyProvider,
      Provider<BlacklistAppHandler> blacklistAppHandlerProvider,
      Provider<MqttFacade> mqttFacadeProvider,
      Provider<FetchLicenseHandler> fetchLicenseHandlerProvider) {
    this.notificationRoomsFirestoreProvider = notificationRoomsFirestoreProvider;
    this.notificationPaymentResultProvider = notificationPaymentResultProvider;
    this.platformProvider = platformProvider;
    this.platformConfigProvider = platformConfigProvider;
    this.utilsUseCaseProvider = utilsUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.chromeCastServiceHandlerProvider = chromeCastServiceHandlerProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.manufactureProxyProvider = manufactureProxyProvider;
    this.blacklistAppHandlerProvider = blacklistAppHandlerProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
    this.fetchLicenseHandlerProvider = fetchLicenseHandlerProvider;
  }

  /**
   * Forwards straight to the constructor, so every call returns a new injector over the given
   * providers and none is cached or shared.
   */
  public static MembersInjector<WelcomeActivity> create(
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<Platform> platformProvider, Provider<PlatformConfig> platformConfigProvider,
      Provider<UtilsUseCase> utilsUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<ManufactureProxy> manufactureProxyProvider,
      Provider<BlacklistAppHandler> blacklistAppHandlerProvider,
      Provider<MqttFacade> mqttFacadeProvider,
      Provider<FetchLicenseHandler> fetchLicenseHandlerProvider) {
    return new WelcomeActivity_MembersInjector(notificationRoomsFirestoreProvider, notificationPaymentResultProvider, platformProvider, platformConfigProvider, utilsUseCaseProvider, sharedPreferencesProvider, pairingServiceHandlerProvider, chromeCastServiceHandlerProvider, trackingProxyProvider, trackingInforProvider, manufactureProxyProvider, blacklistAppHandlerProvider, mqttFacadeProvider, fetchLicenseHandlerProvider);
  }

  /**
   * Fields are set one at a time in a fixed order. If a provider's get() throws partway through,
   * for example the ninth (trackingProxyProvider), the first eight fields are already set and the
   * remaining six stay unset, which leaves the activity partly injected.
   */
  @Override
  public void injectMembers(WelcomeActivity instance) {
    IActivity_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IActivity_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IActivity_MembersInjector.injectPlatform(instance, platformProvider.get());
    IActivity_MembersInjector.injectPlatformConfig(instance, platformConfigProvider.get());
    IActivity_MembersInjector.injectUtilsUseCase(instance, utilsUseCaseProvider.get());
    IActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IActivity_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    IActivity_MembersInjector.injectChromeCastServiceHandler(instance, chromeCastServiceHandlerProvider.get());
    IActivity_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IActivity_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IActivity_MembersInjector.injectManufactureProxy(instance, manufactureProxyProvider.get());
    IActivity_MembersInjector.injectBlacklistAppHandler(instance, blacklistAppHandlerProvider.get());
    // The InjectedFieldSignature strings show these two fields are declared on WelcomeActivity, so
    // they use this class's setters below and not IActivity_MembersInjector.
    injectMqttFacade(instance, mqttFacadeProvider.get());
    injectFetchLicenseHandler(instance, fetchLicenseHandlerProvider.get());
  }

  /**
   * This is a plain field write from another class in the same package, which works only while
   * WelcomeActivity.mqttFacade is not private. The annotation records that fully qualified field
   * name.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.welcome.WelcomeActivity.mqttFacade")
  public static void injectMqttFacade(WelcomeActivity instance, MqttFacade mqttFacade) {
    instance.mqttFacade = mqttFacade;
  }

  /**
   * Works the same way as injectMqttFacade. Because it is public and static, other code can set
   * this field without building an injector.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.welcome.WelcomeActivity.fetchLicenseHandler")
  public static void injectFetchLicenseHandler(WelcomeActivity instance,
      FetchLicenseHandler fetchLicenseHandler) {
    instance.fetchLicenseHandler = fetchLicenseHandler;
  }
}
