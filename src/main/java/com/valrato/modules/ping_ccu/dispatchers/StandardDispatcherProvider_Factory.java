/*
 * Dagger factory for the no-argument StandardDispatcherProvider. The factory itself has no state,
 * so create() always returns one shared factory object.
 */
package com.valrato.modules.ping_ccu.dispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StandardDispatcherProvider_Factory implements Factory<StandardDispatcherProvider> {
  @Override
  public StandardDispatcherProvider get() {
    // Each get() constructs a new provider; reuse comes only from the @Singleton binding in
    // ClientModule.
    return newInstance();
  }

  public static StandardDispatcherProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StandardDispatcherProvider newInstance() {
    return new StandardDispatcherProvider();
  }

  /**
   * The JVM initializes this nested holder once, on create()'s first access, so the shared factory
   * is built lazily.
   */
  public static final class InstanceHolder {
    public static final StandardDispatcherProvider_Factory INSTANCE = new StandardDispatcherProvider_Factory();
  }
}
