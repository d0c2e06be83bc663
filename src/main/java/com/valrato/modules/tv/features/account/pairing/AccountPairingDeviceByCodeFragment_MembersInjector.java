/*
 * Injects an AccountPairingDeviceByCodeFragment from eight Dagger providers. injectMembers pulls
 * one value from each provider. It routes the first seven through IFragment_MembersInjector's
 * static setters, which fill fields held for IFragment, the class this fragment's Hilt base
 * extends. Only the pairing service handler is set through this class's own setter. Providers are
 * stored at construction but queried only when injectMembers runs.
 */
package com.valrato.modules.tv.features.account.pairing;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
import com.valrato.modules.tv.handler.PairingServiceHandler;
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AccountPairingDeviceByCodeFragment_MembersInjector implements MembersInjector<AccountPairingDeviceByCodeFragment> {
  /**
   * The first seven providers feed fields that IFragment_MembersInjector sets, and only
   * pairingServiceHandlerProvider feeds a field declared on the fragment class itself.
   */
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  /**
   * Parameters come in a fixed order: the seven IFragment dependencies first and the pairing
   * service handler last. create passes them through in exactly this order, so callers must match
   * it.
   */
  public AccountPairingDeviceByCodeFragment_MembersInjector(Provider<AdsInfor> adsInfor,
      Provider<TrackingProxy> trackingProxy, Provider<Infor> trackingInfor,
      Provider<SharedPreferences> sharedPreferences,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestore,
      Provider<NotificationPaymentResult> notificationPaymentResult,
      Provider<MqttFacade> mqttFacade,
      Provider<PairingServiceHandler> pairingServiceHandler) {
    this.adsInforProvider = adsInfor;
    this.trackingProxyProvider = trackingProxy;
    this.trackingInforProvider = trackingInfor;
    this.sharedPreferencesProvider = sharedPreferences;
    this.notificationRoomsFirestoreProvider = notificationRoomsFirestore;
    this.notificationPaymentResultProvider = notificationPaymentResult;
    this.mqttFacadeProvider = mqttFacade;
    this.pairingServiceHandlerProvider = pairingServiceHandler;
  }

  public static MembersInjector<AccountPairingDeviceByCodeFragment> create(
      Provider<AdsInfor> adsInfor, Provider<TrackingProxy> trackingProxy,
      Provider<Infor> trackingInfor, Provider<SharedPreferences> sharedPreferences,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestore,
      Provider<NotificationPaymentResult> notificationPaymentResult,
      Provider<MqttFacade> mqttFacade, Provider<PairingServiceHandler> pairingServiceHandler) {
    return new AccountPairingDeviceByCodeFragment_MembersInjector(adsInfor, trackingProxy, trackingInfor, sharedPreferences, notificationRoomsFirestore, notificationPaymentResult, mqttFacade, pairingServiceHandler);
  }

  @Override
  public void injectMembers(AccountPairingDeviceByCodeFragment instance) {
    // Values are fetched at injection time, not when the injector is built. The inherited fields
    // are filled in provider order before the fragment's own field. A provider that throws leaves
    // every later field unset.
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    // The only dependency set through this class's own setter rather than
    // IFragment_MembersInjector.
    AccountPairingDeviceByCodeFragment_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
  }

  /**
   * Writes the field directly, so it must not be private on AccountPairingDeviceByCodeFragment.
   * The annotation records which field is the target.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.account.pairing.AccountPairingDeviceByCodeFragment.pairingServiceHandler")
  public static void injectPairingServiceHandler(AccountPairingDeviceByCodeFragment instance,
      PairingServiceHandler pairingServiceHandler) {
    instance.pairingServiceHandler = pairingServiceHandler;
  }
}
