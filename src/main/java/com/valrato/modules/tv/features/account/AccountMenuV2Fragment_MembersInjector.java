/*
 * Injects AccountMenuV2Fragment's fields from ten Dagger providers. The constructor and the static
 * create factory only store the providers, and nothing is fetched until injectMembers, which takes
 * one value from each provider per call. The first seven values go into fields declared on the
 * IFragment base through IFragment_MembersInjector. Then platform, pairingServiceHandler and
 * chromeCastServiceHandler are set through this class's static helpers, which can also be called
 * on their own.
 */
package com.valrato.modules.tv.features.account;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
import com.valrato.modules.tv.handler.ChromeCastServiceHandler;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
import com.valrato.modules.tv.handler.PairingServiceHandler;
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
public final class AccountMenuV2Fragment_MembersInjector implements MembersInjector<AccountMenuV2Fragment> {
  /**
   * Providers are kept instead of values, so each injection asks for its value at that moment. The
   * binding's scope decides whether repeated calls share one object.
   */
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider;

  /**
   * There are no null checks here, so a null provider is accepted and fails only when
   * injectMembers calls get on it.
   */
  public AccountMenuV2Fragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider) {
    this.adsInforProvider = adsInforProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationRoomsFirestoreProvider = notificationRoomsFirestoreProvider;
    this.notificationPaymentResultProvider = notificationPaymentResultProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.chromeCastServiceHandlerProvider = chromeCastServiceHandlerProvider;
  }

  /**
   * Same result as calling the constructor with the same arguments in the same order.
   */
  public static MembersInjector<AccountMenuV2Fragment> create(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider) {
    return new AccountMenuV2Fragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider, pairingServiceHandlerProvider, chromeCastServiceHandlerProvider);
  }

  @Override
  public void injectMembers(AccountMenuV2Fragment instance) {
    // Base-class fields are set first, then this class's own. Each get runs just before its
    // setter, so a provider that throws leaves every later field unset.
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    injectPlatform(instance, platformProvider.get());
    injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectChromeCastServiceHandler(instance, chromeCastServiceHandlerProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. The field must be visible from this
   * package for the direct assignment to compile.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.account.AccountMenuV2Fragment.platform")
  public static void injectPlatform(AccountMenuV2Fragment instance, Platform platform) {
    // Plain assignment with no null check, overwriting any earlier value.
    instance.platform = platform;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.account.AccountMenuV2Fragment.pairingServiceHandler")
  public static void injectPairingServiceHandler(AccountMenuV2Fragment instance,
      PairingServiceHandler pairingServiceHandler) {
    // Like injectPlatform, it can be called alone to replace just this field.
    instance.pairingServiceHandler = pairingServiceHandler;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.account.AccountMenuV2Fragment.chromeCastServiceHandler")
  public static void injectChromeCastServiceHandler(AccountMenuV2Fragment instance,
      ChromeCastServiceHandler chromeCastServiceHandler) {
    // The last step of injectMembers, so it runs only after all nine earlier providers have
    // returned.
    instance.chromeCastServiceHandler = chromeCastServiceHandler;
  }
}
