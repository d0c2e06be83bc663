/*
 * Builds MoviesRepositoryImp objects for Dagger injection, pairing a remote and a local movies
 * data source. Providers for both are captured once through create or the constructor. get
 * resolves them on each call and hands them to newInstance, which can also be called directly when
 * the sources are already in hand.
 */
package com.valrato.modules.data.repository;

import com.valrato.modules.data.source.MoviesLocalDataSource;
import com.valrato.modules.data.source.MoviesRemoteDataSource;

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
    "rawtypes"
})
public final class MoviesRepositoryImp_Factory implements Factory<MoviesRepositoryImp> {
  private final Provider<MoviesRemoteDataSource> remoteDataSourceProvider;

  // Held unresolved until get runs.
  private final Provider<MoviesLocalDataSource> localDataSourceProvider;

  public MoviesRepositoryImp_Factory(Provider<MoviesRemoteDataSource> remoteDataSourceProvider,
      Provider<MoviesLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public MoviesRepositoryImp get() {
    // Remote is resolved first, then local. No instance is cached here, so every call yields a
    // distinct repository.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static MoviesRepositoryImp_Factory create(
      Provider<MoviesRemoteDataSource> remoteDataSourceProvider,
      Provider<MoviesLocalDataSource> localDataSourceProvider) {
    return new MoviesRepositoryImp_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static MoviesRepositoryImp newInstance(MoviesRemoteDataSource remoteDataSource,
      MoviesLocalDataSource localDataSource) {
    return new MoviesRepositoryImp(remoteDataSource, localDataSource);
  }
}
