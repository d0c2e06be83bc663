/*
 * Fills the injectable fields of an AccountInforFragment from ten providers held since
 * construction. The injector is built with create or the constructor. injectMembers is then called
 * for each fragment instance. It pulls one value from each provider and writes it into the
 * fragment. The first seven values go through the shared static helpers of
 * IFragment_MembersInjector. The last three go through this class's own static setters, which
 * write the platform, notificationRoomsFireStore and pairingServiceHandler fields directly.
 */
package com.valrato.modules.tv.features.setting;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountInforFragment_MembersInjector implements MembersInjector<AccountInforFragment> {
  // Each provider is kept unresolved until injectMembers runs, so every injection asks it again
  // for a value; whether that yields a shared or a new object depends on how the binding is
  // scoped, not on this class.
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  // This provider and notificationRoomsFireStoreProvider both supply NotificationRoomsFirestore
  // but feed different targets: this one goes through IFragment_MembersInjector, the other through
  // injectNotificationRoomsFireStore. Their names differ only in the case of one letter, so keep
  // them apart when editing.
  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  public final Provider<Platform> platformProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFireStoreProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  // Stores the providers unchanged and resolves none of them, so constructing the injector creates
  // no dependency.
  public AccountInforFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFireStoreProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider) {
    this.adsInforProvider = adsInforProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationRoomsFirestoreProvider = notificationRoomsFirestoreProvider;
    this.notificationPaymentResultProvider = notificationPaymentResultProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
    this.platformProvider = platformProvider;
    this.notificationRoomsFireStoreProvider = notificationRoomsFireStoreProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
  }

  // Static factory equivalent to the constructor; arguments must keep the same order, because the
  // two NotificationRoomsFirestore providers share a type and a swap would still compile.
  public static MembersInjector<AccountInforFragment> create(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFireStoreProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider) {
    return new AccountInforFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider, notificationRoomsFireStoreProvider, pairingServiceHandlerProvider);
  }

  // Resolves each provider once and assigns the result in a fixed order; if a get() throws, the
  // fields after it stay unset on that fragment. Calling it again on the same fragment overwrites
  // all ten fields with new get() results.
  @Override
  public void injectMembers(AccountInforFragment instance) {
    // The first seven assignments reuse IFragment_MembersInjector's static helpers, which take the
    // fragment as their target.
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    // The remaining three fields are named on AccountInforFragment in their annotations, so they
    // use this class's own setters.
    injectPlatform(instance, platformProvider.get());
    injectNotificationRoomsFireStore(instance, notificationRoomsFireStoreProvider.get());
    injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
  }

  // The annotation names the target field as class.field; the assignment writes that field
  // directly, so it must be reachable from this package.
  @InjectedFieldSignature("com.valrato.modules.tv.features.setting.AccountInforFragment.platform")
  public static void injectPlatform(AccountInforFragment instance, Platform platform) {
    instance.platform = platform;
  }

  // Writes notificationRoomsFireStore, with a capital S, from its own provider; it receives a
  // separate get() result from the one handed to
  // IFragment_MembersInjector.injectNotificationRoomsFirestore.
  @InjectedFieldSignature("com.valrato.modules.tv.features.setting.AccountInforFragment.notificationRoomsFireStore")
  public static void injectNotificationRoomsFireStore(AccountInforFragment instance,
      NotificationRoomsFirestore notificationRoomsFireStore) {
    instance.notificationRoomsFireStore = notificationRoomsFireStore;
  }

  // Being public and static, it sets the field on a fragment without needing an injector instance.
  @InjectedFieldSignature("com.valrato.modules.tv.features.setting.AccountInforFragment.pairingServiceHandler")
  public static void injectPairingServiceHandler(AccountInforFragment instance,
      PairingServiceHandler pairingServiceHandler) {
    instance.pairingServiceHandler = pairingServiceHandler;
  }
}
