/*
 * Dagger factory that supplies a NotificationPaymentResult from the application Context,
 * SharedPreferences, a TrackingProxy and an Infor through
 * AppModule.INSTANCE.bindNotificationPaymentResult. The Context is the
 * ApplicationContext-qualified binding, and the remaining inputs are shared tracking and
 * preference dependencies. Each get() resolves all four providers and calls the module method
 * again, since this class keeps no built object. Singleton scope is noted only in metadata.
 */
package com.valrato.modules.tv.di;

import android.content.Context;

import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_BindNotificationPaymentResultFactory implements Factory<NotificationPaymentResult> {
  public final Provider<Context> appContextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The tracking pair (TrackingProxy and Infor) is requested together on each get(), the same way
   * the tracking factories above do it.
   */
  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> infoProvider;

  public AppModule_BindNotificationPaymentResultFactory(Provider<Context> appContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> infoProvider) {
    this.appContextProvider = appContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.infoProvider = infoProvider;
  }

  @Override
  public NotificationPaymentResult get() {
    // Providers are resolved left to right (context, preferences, tracking proxy, info), and this
    // must stay aligned with the module method's four parameters.
    return bindNotificationPaymentResult(appContextProvider.get(), sharedPreferencesProvider.get(), trackingProxyProvider.get(), infoProvider.get());
  }

  public static AppModule_BindNotificationPaymentResultFactory create(
      Provider<Context> appContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> infoProvider) {
    return new AppModule_BindNotificationPaymentResultFactory(appContextProvider, sharedPreferencesProvider, trackingProxyProvider, infoProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module method returns null, so
   * a NotificationPaymentResult is never provided as null.
   */
  public static NotificationPaymentResult bindNotificationPaymentResult(Context appContext,
      SharedPreferences sharedPreferences, TrackingProxy trackingProxy, Infor info) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindNotificationPaymentResult(appContext, sharedPreferences, trackingProxy, info));
  }
}
