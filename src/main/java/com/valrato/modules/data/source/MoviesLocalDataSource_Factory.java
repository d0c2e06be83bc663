/*
 * Dagger factory for the dependency-free MoviesLocalDataSource; since the factory holds no state,
 * create hands out one shared factory instance.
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
public final class MoviesLocalDataSource_Factory implements Factory<MoviesLocalDataSource> {
  @Override
  public MoviesLocalDataSource get() {
    return newInstance();
  }

  public static MoviesLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoviesLocalDataSource newInstance() {
    return new MoviesLocalDataSource();
  }

  // Lazy holder: INSTANCE is built when this class is first initialized, on the first create call,
  // and the JVM runs that initialization once.
  public static final class InstanceHolder {
    static final MoviesLocalDataSource_Factory INSTANCE = new MoviesLocalDataSource_Factory();

    private InstanceHolder() {
    }
  }
}
