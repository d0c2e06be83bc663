/*
 * Dagger factory that builds a PingCCUProxy around a PingCCUClient. get() resolves the client
 * through the stored provider. The static newInstance takes a ready client and skips the provider
 * entirely.
 */
package com.valrato.modules.ping_ccu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PingCCUProxy_Factory implements Factory<PingCCUProxy> {
  public final Provider<PingCCUClient> clientProvider;

  public PingCCUProxy_Factory(Provider<PingCCUClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public PingCCUProxy get() {
    // Each get() asks the provider again, so whether proxies share a client depends on the
    // client's binding scope, such as ClientModule's @Singleton.
    return newInstance(clientProvider.get());
  }

  public static PingCCUProxy_Factory create(Provider<PingCCUClient> clientProvider) {
    return new PingCCUProxy_Factory(clientProvider);
  }

  public static PingCCUProxy newInstance(PingCCUClient client) {
    return new PingCCUProxy(client);
  }
}
