/*
 * Fills the injectable fields of a DetailSoftwareInformationFragment from nine providers held
 * since construction. injectMembers draws one value from each. Seven reach the fragment through
 * IFragment_MembersInjector's static helpers. Then platform and installAppHandler are written by
 * this class's own setters. The UpgradeAppHandler provider arrives as the
 * installAppHandlerProvider parameter, is stored as upgradeAppHandlerProvider, and ends up in the
 * fragment's installAppHandler field, so all three names refer to one dependency.
 */
package com.valrato.modules.tv.features.setting;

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

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DetailSoftwareInformationFragment_MembersInjector implements MembersInjector<DetailSoftwareInformationFragment> {
  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<MqttFacade> mqttFacadeProvider;

  // Feeds the fragment's platform field through injectPlatform.
  public final Provider<Platform> platformProvider;

  // Holds the installAppHandlerProvider argument; its value is written to the fragment's
  // installAppHandler field.
  public final Provider<UpgradeAppHandler> upgradeAppHandlerProvider;

  // Stores the nine providers without resolving them; the last parameter name differs from the
  // field it is stored in.
  public DetailSoftwareInformationFragment_MembersInjector(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<UpgradeAppHandler> installAppHandlerProvider) {
    this.adsInforProvider = adsInforProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationRoomsFirestoreProvider = notificationRoomsFirestoreProvider;
    this.notificationPaymentResultProvider = notificationPaymentResultProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
    this.platformProvider = platformProvider;
    this.upgradeAppHandlerProvider = installAppHandlerProvider;
  }

  // Static factory equivalent to the constructor, with the same parameter order.
  public static MembersInjector<DetailSoftwareInformationFragment> create(
      Provider<AdsInfor> adsInforProvider, Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
      Provider<UpgradeAppHandler> installAppHandlerProvider) {
    return new DetailSoftwareInformationFragment_MembersInjector(adsInforProvider, trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, notificationRoomsFirestoreProvider, notificationPaymentResultProvider, mqttFacadeProvider, platformProvider, installAppHandlerProvider);
  }

  // Resolves every provider once per call, in declaration order; if a get() throws, the later
  // fields stay unset. A second call overwrites all nine fields with new get() results.
  @Override
  public void injectMembers(DetailSoftwareInformationFragment instance) {
    IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
    IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
    IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
    IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
    // The last two fields are named on the fragment in their annotations and use the setters
    // below; the UpgradeAppHandler value goes into installAppHandler.
    injectPlatform(instance, platformProvider.get());
    injectInstallAppHandler(instance, upgradeAppHandlerProvider.get());
  }

  // Writes platform directly, so the field must be reachable from this package.
  @InjectedFieldSignature("com.valrato.modules.tv.features.setting.DetailSoftwareInformationFragment.platform")
  public static void injectPlatform(DetailSoftwareInformationFragment instance, Platform platform) {
    instance.platform = platform;
  }

  // Takes an UpgradeAppHandler under the parameter name installAppHandler and writes the field of
  // that name; public and static, so callable without an injector.
  @InjectedFieldSignature("com.valrato.modules.tv.features.setting.DetailSoftwareInformationFragment.installAppHandler")
  public static void injectInstallAppHandler(DetailSoftwareInformationFragment instance,
      UpgradeAppHandler installAppHandler) {
    instance.installAppHandler = installAppHandler;
  }
}
