/*
 * Fills the injectable fields of OptionalApplicationAndServiceFragment from eight providers. The
 * first seven values go into fields declared on IFragment, each set through a static helper of
 * IFragment_MembersInjector. The last, Platform, is assigned straight to this fragment's own
 * platform field. Construction only keeps the providers; injectMembers resolves all of them on
 * every call. Calling it twice on one fragment therefore calls get twice and may replace earlier
 * values, depending on how each provider is bound.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OptionalApplicationAndServiceFragment_MembersInjector implements MembersInjector<OptionalApplicationAndServiceFragment> {
  // Each field keeps a provider, not a value, so injectMembers resolves dependencies when it runs.
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  public final Provider<Platform> platformProvider;

  // Saves each provider in parameter order with no validation; a null provider surfaces only as a
  // failure inside injectMembers.
  public OptionalApplicationAndServiceFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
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

  // Same as calling the constructor; argument order must match it exactly.
  public static MembersInjector<OptionalApplicationAndServiceFragment> create(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider) {
    return new OptionalApplicationAndServiceFragment_MembersInjector(adsInforProvider, trackingProxyProvider,
        trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider,
        notificationPaymentResultProvider, mqttFacadeProvider, platformProvider);
  }

  @Override
  public void injectMembers(OptionalApplicationAndServiceFragment instance) {
    // Fills the inherited fields first, in a fixed order; values from earlier lines are already
    // set if a later get throws.
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    // Only Platform is declared on OptionalApplicationAndServiceFragment itself; the others are
    // inherited from IFragment.
    injectPlatform(instance, platformProvider.get());
  }

  // Writes the field directly, so platform must be non-private and reachable from this package;
  // the annotation names the target field.
  @InjectedFieldSignature("com.valrato.modules.tv.features.setting.OptionalApplicationAndServiceFragment.platform")
  public static void injectPlatform(OptionalApplicationAndServiceFragment instance,
      Platform platform) {
    instance.platform = platform;
  }
}
