/*
 * Dagger-generated factory that builds a ConnectMqttHandler from a PingCCUProxy, a
 * SubscribeTopicManager and a LimitCcuTrackingProxy. The providers are stored at creation and
 * resolved only when get runs. get then passes them to newInstance in constructor order.
 */
package com.valrato.modules.tv.handler.limit_ccu;

import com.valrato.modules.ping_ccu.PingCCUProxy;
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here: each get call still builds a new handler, and keeping
 * one shared instance is up to the component wrapping this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConnectMqttHandler_Factory implements Factory<ConnectMqttHandler> {
  public final Provider<PingCCUProxy> pingCcuProxyProvider;

  public final Provider<SubscribeTopicManager> subscribeTopicManagerProvider;

  public final Provider<LimitCcuTrackingProxy> limitCcuTrackingProxyProvider;

  /**
   * The parameter is spelled pingCCUProxyProvider and the field pingCcuProxyProvider; both refer
   * to the same provider.
   */
  public ConnectMqttHandler_Factory(Provider<PingCCUProxy> pingCCUProxyProvider,
      Provider<SubscribeTopicManager> subscribeTopicManagerProvider,
      Provider<LimitCcuTrackingProxy> limitCcuTrackingProxyProvider) {
    this.pingCcuProxyProvider = pingCCUProxyProvider;
    this.subscribeTopicManagerProvider = subscribeTopicManagerProvider;
    this.limitCcuTrackingProxyProvider = limitCcuTrackingProxyProvider;
  }

  /**
   * Fetching the SubscribeTopicManager goes through its own Singleton-scoped binding, whose
   * factory builds it from SharedPreferences and DeviceIdHelper.
   */
  @Override
  public ConnectMqttHandler get() {
    return newInstance(pingCcuProxyProvider.get(), subscribeTopicManagerProvider.get(), limitCcuTrackingProxyProvider.get());
  }

  public static ConnectMqttHandler_Factory create(Provider<PingCCUProxy> pingCCUProxyProvider,
      Provider<SubscribeTopicManager> subscribeTopicManagerProvider,
      Provider<LimitCcuTrackingProxy> limitCcuTrackingProxyProvider) {
    return new ConnectMqttHandler_Factory(pingCCUProxyProvider, subscribeTopicManagerProvider, limitCcuTrackingProxyProvider);
  }

  public static ConnectMqttHandler newInstance(PingCCUProxy pingCCUProxy,
      SubscribeTopicManager subscribeTopicManager,
      LimitCcuTrackingProxy limitCcuTrackingProxy) {
    return new ConnectMqttHandler(pingCCUProxy, subscribeTopicManager, limitCcuTrackingProxy);
  }
}
