/*
 * Fills the injected fields of a PackageRenewalDetailFragment from nine providers that the
 * injector holds for its whole lifetime. Each injectMembers call asks every provider for one value
 * and writes it into the fragment. The seven fields shared with other fragments go through
 * IFragment_MembersInjector's static helpers. Then platform and sharePreference are set by this
 * class's own static helpers. Because the providers are fixed at construction, one injector can
 * fill any number of fragments, each getting whatever its providers return at that moment.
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

@DaggerGenerated
@QualifierMetadata
public final class PackageRenewalDetailFragment_MembersInjector implements MembersInjector<PackageRenewalDetailFragment> {
  /**
   * Providers are only read inside injectMembers, so a fresh value is fetched on every injection
   * unless the binding behind the provider is scoped.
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
   * A second SharedPreferences provider, separate from sharedPreferencesProvider: it feeds the
   * fragment's own sharePreference field, while the other feeds the field set through
   * IFragment_MembersInjector. Whether both return the same object depends on how
   * SharedPreferences is bound.
   */
  public final Provider<SharedPreferences> sharePreferenceProvider;

  public PackageRenewalDetailFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<SharedPreferences> sharePreferenceProvider) {
    // The constructor only stores the providers; no value is requested until injectMembers runs.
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
   * Static twin of the constructor. The argument order must match exactly: two parameters share
   * the SharedPreferences type, so swapping them would still compile but fill the wrong fields.
   */
  public static MembersInjector<PackageRenewalDetailFragment> create(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<SharedPreferences> sharePreferenceProvider) {
    return new PackageRenewalDetailFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider, sharePreferenceProvider);
  }

  @Override
  public void injectMembers(PackageRenewalDetailFragment instance) {
    // The shared base fields are written before the fragment's own fields. Every get() runs inline
    // here, so a provider that throws leaves the fragment partly injected, with earlier fields set
    // and later ones untouched.
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    injectPlatform(instance, platformProvider.get());
    injectSharePreference(instance, sharePreferenceProvider.get());
  }

  /**
   * Assigns the platform field directly from another class, so that field must not be private; the
   * annotation names the exact field this method writes.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.setting.PackageRenewalDetailFragment.platform")
  public static void injectPlatform(PackageRenewalDetailFragment instance, Platform platform) {
    instance.platform = platform;
  }

  /**
   * Writes the sharePreference field, distinct from the sharedPreferences field set by
   * IFragment_MembersInjector; like platform, it must be reachable from this package.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.setting.PackageRenewalDetailFragment.sharePreference")
  public static void injectSharePreference(PackageRenewalDetailFragment instance,
      SharedPreferences sharePreference) {
    instance.sharePreference = sharePreference;
  }
}
