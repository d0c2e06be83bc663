/*
 * Fills twelve fields of an IActivity from providers. injectMembers() resolves each provider once,
 * in a fixed order, and hands the value to a static method that assigns the matching field
 * directly. The graph builds this injector through create(). Every call to injectMembers() asks
 * all providers again, so a provider that returns new objects gives a fresh set each time. The
 * static methods can also be called on their own to set a single field.
 */
package com.valrato.modules.tv.handler;

import com.valrato.modules.domain.usecase.UtilsUseCase;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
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
public final class IActivity_MembersInjector implements MembersInjector<IActivity> {
  /**
   * One provider per injected field, held for the life of the injector. None is called until
   * injectMembers() runs.
   */
  public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

  public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

  public final Provider<Platform> platformProvider;

  public final Provider<PlatformConfig> platformConfigProvider;

  public final Provider<UtilsUseCase> utilsUseCaseProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The handler providers at this point and the next are plain fields like the others; nothing
   * here ties their values to each other.
   */
  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<ManufactureProxy> manufactureProxyProvider;

  public final Provider<BlacklistAppHandler> blacklistAppHandlerProvider;

  /**
   * Every parameter has a distinct type, so swapping two arguments fails to compile instead of
   * wiring the wrong provider.
   */
  public IActivity_MembersInjector(
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<Platform> platformProvider,
      Provider<PlatformConfig> platformConfigProvider,
      Provider<UtilsUseCase> utilsUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<ManufactureProxy> manufactureProxyProvider,
      Provider<BlacklistAppHandler> blacklistAppHandlerProvider) {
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
  }

  /**
   * Adds nothing beyond the constructor. It returns the MembersInjector interface, so callers do
   * not depend on this class.
   */
  public static MembersInjector<IActivity> create(
      Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
      Provider<NotificationPaymentResult> notificationPaymentResultProvider,
      Provider<Platform> platformProvider,
      Provider<PlatformConfig> platformConfigProvider, Provider<UtilsUseCase> utilsUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<ManufactureProxy> manufactureProxyProvider,
      Provider<BlacklistAppHandler> blacklistAppHandlerProvider) {
    return new IActivity_MembersInjector(notificationRoomsFirestoreProvider, notificationPaymentResultProvider, platformProvider, platformConfigProvider, utilsUseCaseProvider, sharedPreferencesProvider, pairingServiceHandlerProvider, chromeCastServiceHandlerProvider, trackingProxyProvider, trackingInforProvider, manufactureProxyProvider, blacklistAppHandlerProvider);
  }

  @Override
  public void injectMembers(IActivity instance) {
    // Fields are set in this order. If one provider's get() throws, the fields before it are
    // already assigned and the rest keep their previous values. Nulls are stored as returned.
    injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
    injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
    injectPlatform(instance, platformProvider.get());
    injectPlatformConfig(instance, platformConfigProvider.get());
    injectUtilsUseCase(instance, utilsUseCaseProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectChromeCastServiceHandler(instance, chromeCastServiceHandlerProvider.get());
    injectTrackingProxy(instance, trackingProxyProvider.get());
    injectTrackingInfor(instance, trackingInforProvider.get());
    injectManufactureProxy(instance, manufactureProxyProvider.get());
    injectBlacklistAppHandler(instance, blacklistAppHandlerProvider.get());
  }

  /**
   * The annotation names the target field. The assignment is direct, so that field must stay
   * visible from this package for this to compile.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.handler.IActivity.notificationRoomsFirestore")
  public static void injectNotificationRoomsFirestore(IActivity instance,
      NotificationRoomsFirestore notificationRoomsFirestore) {
    instance.notificationRoomsFirestore = notificationRoomsFirestore;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.handler.IActivity.notificationPaymentResult")
  public static void injectNotificationPaymentResult(IActivity instance,
      NotificationPaymentResult notificationPaymentResult) {
    instance.notificationPaymentResult = notificationPaymentResult;
  }

  /**
   * Platform and PlatformConfig come from separate providers, and each is stored as given.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.handler.IActivity.platform")
  public static void injectPlatform(IActivity instance, Platform platform) {
    instance.platform = platform;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.handler.IActivity.platformConfig")
  public static void injectPlatformConfig(IActivity instance, PlatformConfig platformConfig) {
    instance.platformConfig = platformConfig;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.handler.IActivity.utilsUseCase")
  public static void injectUtilsUseCase(IActivity instance, UtilsUseCase utilsUseCase) {
    instance.utilsUseCase = utilsUseCase;
  }

  /**
   * This SharedPreferences is the project's util.fplay class, not
   * android.content.SharedPreferences.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.handler.IActivity.sharedPreferences")
  public static void injectSharedPreferences(IActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.handler.IActivity.pairingServiceHandler")
  public static void injectPairingServiceHandler(IActivity instance,
      PairingServiceHandler pairingServiceHandler) {
    instance.pairingServiceHandler = pairingServiceHandler;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.handler.IActivity.chromeCastServiceHandler")
  public static void injectChromeCastServiceHandler(IActivity instance,
      ChromeCastServiceHandler chromeCastServiceHandler) {
    instance.chromeCastServiceHandler = chromeCastServiceHandler;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.handler.IActivity.trackingProxy")
  public static void injectTrackingProxy(IActivity instance, TrackingProxy trackingProxy) {
    instance.trackingProxy = trackingProxy;
  }

  /**
   * The value is typed Infor and goes into the field named trackingInfor. The method name follows
   * the field, not the type.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.handler.IActivity.trackingInfor")
  public static void injectTrackingInfor(IActivity instance, Infor trackingInfor) {
    instance.trackingInfor = trackingInfor;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.handler.IActivity.manufactureProxy")
  public static void injectManufactureProxy(IActivity instance, ManufactureProxy manufactureProxy) {
    instance.manufactureProxy = manufactureProxy;
  }

  /**
   * Last in injectMembers(), so this field is still unset if any earlier provider throws.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.handler.IActivity.blacklistAppHandler")
  public static void injectBlacklistAppHandler(IActivity instance,
      BlacklistAppHandler blacklistAppHandler) {
    instance.blacklistAppHandler = blacklistAppHandler;
  }
}
