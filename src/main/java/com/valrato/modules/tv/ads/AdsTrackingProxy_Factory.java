/*
 * Dagger factory that builds an AdsTrackingProxy from a tracking proxy and an info object. get()
 * asks both providers for values and constructs a new proxy on every call, with no caching in this
 * class.
 */
package com.valrato.modules.tv.ads;

import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdsTrackingProxy_Factory implements Factory<AdsTrackingProxy> {
  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> infoProvider;

  public AdsTrackingProxy_Factory(Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> infoProvider) {
    this.trackingProxyProvider = trackingProxyProvider;
    this.infoProvider = infoProvider;
  }

  @Override
  public AdsTrackingProxy get() {
    return newInstance(trackingProxyProvider.get(), infoProvider.get());
  }

  // Stores the providers only; nothing is resolved until get() is called.
  public static AdsTrackingProxy_Factory create(Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> infoProvider) {
    return new AdsTrackingProxy_Factory(trackingProxyProvider, infoProvider);
  }

  // Builds the proxy from explicit arguments without providers, using the same constructor call
  // that get() makes.
  public static AdsTrackingProxy newInstance(TrackingProxy trackingProxy, Infor info) {
    return new AdsTrackingProxy(trackingProxy, info);
  }
}
