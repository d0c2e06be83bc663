/*
 * Dagger-generated factory that builds a LimitCcuTrackingProxyImpl from three providers. get()
 * asks each provider for a value in the order tracking proxy, infor, subscribe-topic manager and
 * hands them to newInstance, which calls the constructor directly. create wraps the providers so
 * the dependency graph can hold one factory and call get() on demand.
 */
package com.valrato.modules.tv.proxy.limit_ccu;

import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.handler.limit_ccu.SubscribeTopicManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LimitCcuTrackingProxyImpl_Factory implements Factory<LimitCcuTrackingProxyImpl> {
    public final Provider<Infor> inforProvider;
    public final Provider<SubscribeTopicManager> subscribeTopicManagerProvider;
    public final Provider<TrackingProxy> trackingProxyProvider;

    /**
     * Parameter order differs from the field declaration order: callers must pass the
     * tracking-proxy provider first, then infor, then the subscribe-topic manager.
     */
    public LimitCcuTrackingProxyImpl_Factory(Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> inforProvider, Provider<SubscribeTopicManager> subscribeTopicManagerProvider) {
        this.trackingProxyProvider = trackingProxyProvider;
        this.inforProvider = inforProvider;
        this.subscribeTopicManagerProvider = subscribeTopicManagerProvider;
    }

    @Override
    public LimitCcuTrackingProxyImpl get() {
        // Every call asks all three providers again, so whether the built objects share
        // dependencies depends on how those providers are scoped, not on this factory.
        return newInstance(this.trackingProxyProvider.get(), this.inforProvider.get(), this.subscribeTopicManagerProvider.get());
    }

    public static LimitCcuTrackingProxyImpl_Factory create(Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> inforProvider, Provider<SubscribeTopicManager> subscribeTopicManagerProvider) {
        return new LimitCcuTrackingProxyImpl_Factory(trackingProxyProvider, inforProvider, subscribeTopicManagerProvider);
    }

    /**
     * Lets code that already holds the three dependencies build the implementation without going
     * through providers.
     */
    public static LimitCcuTrackingProxyImpl newInstance(TrackingProxy trackingProxy, Infor infor, SubscribeTopicManager subscribeTopicManager) {
        return new LimitCcuTrackingProxyImpl(trackingProxy, infor, subscribeTopicManager);
    }
}
