/*
 * Dagger factory that assembles a LimitCcuTrackingProxy from a TrackingProxy, an Infor and a
 * SubscribeTopicManager by calling AppModule.INSTANCE.bindLimitCcuTrackingProxy. Each get() pulls
 * all three dependencies from their providers, so building this proxy also triggers their
 * creation, and the factory keeps no instance of its own. The Singleton scope is recorded only as
 * metadata.
 */
package com.valrato.modules.tv.di;

import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.handler.limit_ccu.SubscribeTopicManager;
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_BindLimitCcuTrackingProxyFactory implements Factory<LimitCcuTrackingProxy> {
  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> infoProvider;

  /**
   * Provider for the topic-subscription collaborator; it is resolved on every get(), not at
   * construction, so a failure in its creation surfaces only when the proxy is requested.
   */
  public final Provider<SubscribeTopicManager> subscribeTopicManagerProvider;

  public AppModule_BindLimitCcuTrackingProxyFactory(Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> infoProvider,
      Provider<SubscribeTopicManager> subscribeTopicManagerProvider) {
    this.trackingProxyProvider = trackingProxyProvider;
    this.infoProvider = infoProvider;
    this.subscribeTopicManagerProvider = subscribeTopicManagerProvider;
  }

  @Override
  public LimitCcuTrackingProxy get() {
    return bindLimitCcuTrackingProxy(trackingProxyProvider.get(), infoProvider.get(), subscribeTopicManagerProvider.get());
  }

  public static AppModule_BindLimitCcuTrackingProxyFactory create(
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> infoProvider,
      Provider<SubscribeTopicManager> subscribeTopicManagerProvider) {
    return new AppModule_BindLimitCcuTrackingProxyFactory(trackingProxyProvider, infoProvider, subscribeTopicManagerProvider);
  }

  /**
   * Static form of get() for callers that already hold the three dependencies; a null return from
   * the module method becomes a NullPointerException.
   */
  public static LimitCcuTrackingProxy bindLimitCcuTrackingProxy(TrackingProxy trackingProxy,
      Infor info, SubscribeTopicManager subscribeTopicManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindLimitCcuTrackingProxy(trackingProxy, info, subscribeTopicManager));
  }
}
