/*
 * Builds NotificationPaymentResult from four injected providers. The constructor or create()
 * stores the providers. Each get() then pulls one value from every provider, in the order context,
 * preferences, tracking, info, and passes them to newInstance. get() keeps no instance of its own;
 * single-instance behavior signalled by the Singleton scope metadata has to come from whatever
 * wraps this factory.
 */
package com.valrato.modules.tv.features.payment_v2.services;

import android.content.Context;

import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationPaymentResult_Factory implements Factory<NotificationPaymentResult> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  /**
   * Supplies the Infor object that the constructor receives under the name inforManager.
   */
  public final Provider<Infor> inforProvider;

  public NotificationPaymentResult_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> inforProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.inforProvider = inforProvider;
  }

  @Override
  public NotificationPaymentResult get() {
    // All four providers are asked again on each call; whether they return shared objects depends
    // on their own bindings.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), trackingProxyProvider.get(), inforProvider.get());
  }

  public static NotificationPaymentResult_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> inforProvider) {
    return new NotificationPaymentResult_Factory(contextProvider, sharedPreferencesProvider, trackingProxyProvider, inforProvider);
  }

  /**
   * Static, so a caller that already holds the four values can build the service without any
   * providers.
   */
  public static NotificationPaymentResult newInstance(Context context,
      SharedPreferences sharedPreferences, TrackingProxy trackingProxy, Infor inforManager) {
    return new NotificationPaymentResult(context, sharedPreferences, trackingProxy, inforManager);
  }
}
