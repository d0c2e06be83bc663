/*
 * Dagger factory for the no-argument PaymentLocalDataSource; create always returns the same
 * stateless factory, while get builds a new data source on every call.
 */
package com.valrato.modules.data.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentLocalDataSource_Factory implements Factory<PaymentLocalDataSource> {
  @Override
  public PaymentLocalDataSource get() {
    return newInstance();
  }

  public static PaymentLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentLocalDataSource newInstance() {
    return new PaymentLocalDataSource();
  }

  // INSTANCE is initialized lazily on first use of this holder class, which the JVM guarantees
  // happens only once.
  public static final class InstanceHolder {
    static final PaymentLocalDataSource_Factory INSTANCE = new PaymentLocalDataSource_Factory();

    private InstanceHolder() {
    }
  }
}
