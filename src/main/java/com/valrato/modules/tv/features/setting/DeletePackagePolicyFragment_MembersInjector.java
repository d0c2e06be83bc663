/*
 * Fills the injectable fields of a DeletePackagePolicyFragment from eight providers held since
 * construction. injectMembers asks each provider once and writes the value into the fragment.
 * Seven values go through IFragment_MembersInjector's static helpers. One, sharePreference, goes
 * through injectSharePreference here. Two providers supply SharedPreferences:
 * sharedPreferencesProvider feeds the shared helper, and sharePreferenceProvider feeds the
 * fragment's own sharePreference field, each with its own get() result.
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
public final class DeletePackagePolicyFragment_MembersInjector implements MembersInjector<DeletePackagePolicyFragment> {
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  // One of two SharedPreferences providers; this one goes to
  // IFragment_MembersInjector.injectSharedPreferences.
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  // The second SharedPreferences provider, for the sharePreference field; the names are close and
  // the types match, so swapped arguments would still compile.
  public final Provider<SharedPreferences> sharePreferenceProvider;

  // Stores the providers as given; no value is produced until injectMembers.
  public DeletePackagePolicyFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<SharedPreferences> sharePreferenceProvider) {
    this.adsInforProvider = adsInforProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationRoomsFirestoreProvider = notificationRoomsFirestoreProvider;
    this.notificationPaymentResultProvider = notificationPaymentResultProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  // Static factory with the same parameter order as the constructor; keep the two
  // SharedPreferences arguments in place, as the compiler cannot catch a swap.
  public static MembersInjector<DeletePackagePolicyFragment> create(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<SharedPreferences> sharePreferenceProvider) {
    return new DeletePackagePolicyFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, sharePreferenceProvider);
  }

  // Resolves each provider once per call, in order; an exception from a get() leaves the later
  // fields unset. The two SharedPreferences providers are asked separately, so their fields hold
  // whatever their own bindings return, which may or may not be the same object.
  @Override
  public void injectMembers(DeletePackagePolicyFragment instance) {
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    // The only field set by this class's own setter, and it is set last.
    injectSharePreference(instance, sharePreferenceProvider.get());
  }

  // Writes the annotated field directly, so it must be reachable from this package; being public
  // and static, it works without an injector instance.
  @InjectedFieldSignature("com.valrato.modules.tv.features.setting.DeletePackagePolicyFragment.sharePreference")
  public static void injectSharePreference(DeletePackagePolicyFragment instance,
      SharedPreferences sharePreference) {
    instance.sharePreference = sharePreference;
  }
}
