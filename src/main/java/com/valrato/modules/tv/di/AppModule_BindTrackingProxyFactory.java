/*
 * Supplies TrackingProxy from an application Context and a Platform. get() resolves both providers
 * and calls bindTrackingProxy, which asks AppModule.INSTANCE for the proxy and fails with
 * NullPointerException if the result is null.
 */
package com.valrato.modules.tv.di;

import android.content.Context;

import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_BindTrackingProxyFactory implements Factory<TrackingProxy> {
  public final Provider<Context> appContextProvider;

  public final Provider<Platform> platformProvider;

  public AppModule_BindTrackingProxyFactory(Provider<Context> appContextProvider,
      Provider<Platform> platformProvider) {
    this.appContextProvider = appContextProvider;
    this.platformProvider = platformProvider;
  }

  @Override
  public TrackingProxy get() {
    // The Context is resolved before the Platform. Both are fetched on every call, since this
    // class caches nothing.
    return bindTrackingProxy(appContextProvider.get(), platformProvider.get());
  }

  public static AppModule_BindTrackingProxyFactory create(Provider<Context> appContextProvider,
      Provider<Platform> platformProvider) {
    return new AppModule_BindTrackingProxyFactory(appContextProvider, platformProvider);
  }

  /**
   * Static entry point that needs no factory object and takes arguments that are already resolved.
   */
  public static TrackingProxy bindTrackingProxy(Context appContext, Platform platform) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindTrackingProxy(appContext, platform));
  }
}
