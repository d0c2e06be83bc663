/*
 * Dagger factory for the argument-free TvLocalDataSource; create returns a single shared factory,
 * and get constructs a new data source each time.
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
public final class TvLocalDataSource_Factory implements Factory<TvLocalDataSource> {
  @Override
  public TvLocalDataSource get() {
    return newInstance();
  }

  public static TvLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TvLocalDataSource newInstance() {
    return new TvLocalDataSource();
  }

  // JVM class initialization builds INSTANCE once, on the first create call.
  public static final class InstanceHolder {
    static final TvLocalDataSource_Factory INSTANCE = new TvLocalDataSource_Factory();

    private InstanceHolder() {
    }
  }
}
