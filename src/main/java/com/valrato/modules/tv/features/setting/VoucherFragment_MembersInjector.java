/*
 * Fills the injectable fields of a VoucherFragment from nine providers. Construction only stores
 * the providers; injectMembers calls get() on each once, in a fixed order. Seven values go through
 * IFragment_MembersInjector's static setters. Then platform and manufactureProxy go through this
 * class's static setters, which assign the fragment fields directly.
 */
package com.valrato.modules.tv.features.setting;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade;
import com.valrato.modules.tv.manufacture.ManufactureProxy;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VoucherFragment_MembersInjector implements MembersInjector<VoucherFragment> {
  /**
   * Providers are stored, not resolved, so building the injector triggers no dependency lookup.
   * None is null-checked.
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
   * Together with platformProvider, one of the two providers whose values this class writes into
   * the fragment itself.
   */
  public final Provider<ManufactureProxy> manufactureProxyProvider;

  public VoucherFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<ManufactureProxy> manufactureProxyProvider) {
    this.adsInforProvider = adsInforProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationRoomsFirestoreProvider = notificationRoomsFirestoreProvider;
    this.notificationPaymentResultProvider = notificationPaymentResultProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
    this.platformProvider = platformProvider;
    this.manufactureProxyProvider = manufactureProxyProvider;
  }

  /**
   * Static factory that forwards all nine providers, in the same order, to the constructor.
   */
  public static MembersInjector<VoucherFragment> create(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<ManufactureProxy> manufactureProxyProvider) {
    return new VoucherFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider, manufactureProxyProvider);
  }

  /**
   * Shared fields come first, then platform, then manufactureProxy. An exception from any get()
   * leaves the fields after it unset.
   */
  @Override
  public void injectMembers(VoucherFragment instance) {
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    // The two fields set from here on are declared on VoucherFragment and written through this
    // class's setters rather than through IFragment_MembersInjector.
    injectPlatform(instance, platformProvider.get());
    injectManufactureProxy(instance, manufactureProxyProvider.get());
  }

  /**
   * Writes instance.platform directly, which requires the field to be non-private. The annotation
   * names the field written.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.setting.VoucherFragment.platform")
  public static void injectPlatform(VoucherFragment instance, Platform platform) {
    instance.platform = platform;
  }

  /**
   * Same direct-assignment pattern, here for manufactureProxy. It is public and static, so it can
   * be called without an injector instance.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.setting.VoucherFragment.manufactureProxy")
  public static void injectManufactureProxy(VoucherFragment instance,
      ManufactureProxy manufactureProxy) {
    instance.manufactureProxy = manufactureProxy;
  }
}
