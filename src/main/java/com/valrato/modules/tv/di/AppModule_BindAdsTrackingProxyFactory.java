/*
 * Dagger factory that builds the IAdsTracking binding from a TrackingProxy and an Infor,
 * delegating to AppModule.INSTANCE.bindAdsTrackingProxy. get() fetches both dependencies fresh on
 * each call, and the class stores no result, so any Singleton reuse is not provided by this class.
 */
package com.valrato.modules.tv.di;

import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.ads.IAdsTracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_BindAdsTrackingProxyFactory implements Factory<IAdsTracking> {
  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> infoProvider;

  public AppModule_BindAdsTrackingProxyFactory(Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> infoProvider) {
    this.trackingProxyProvider = trackingProxyProvider;
    this.infoProvider = infoProvider;
  }

  @Override
  public IAdsTracking get() {
    return bindAdsTrackingProxy(trackingProxyProvider.get(), infoProvider.get());
  }

  public static AppModule_BindAdsTrackingProxyFactory create(
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> infoProvider) {
    return new AppModule_BindAdsTrackingProxyFactory(trackingProxyProvider, infoProvider);
  }

  /**
   * Rejects a null result from the module method with a NullPointerException, so injection sites
   * receive either an IAdsTracking or a failure at provision time.
   */
  public static IAdsTracking bindAdsTrackingProxy(TrackingProxy trackingProxy, Infor info) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindAdsTrackingProxy(trackingProxy, info));
  }
}
