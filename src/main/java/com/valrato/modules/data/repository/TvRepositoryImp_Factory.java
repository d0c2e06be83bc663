/*
 * Builds TvRepositoryImp objects for Dagger from a remote and a local TV data source. Each get
 * call asks both stored providers for a value and passes them to newInstance, which calls the
 * repository constructor; create wraps a pair of providers in a new factory.
 */
package com.valrato.modules.data.repository;

import com.valrato.modules.data.source.TvLocalDataSource;
import com.valrato.modules.data.source.TvRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvRepositoryImp_Factory implements Factory<TvRepositoryImp> {
  private final Provider<TvRemoteDataSource> remoteDataSourceProvider;

  private final Provider<TvLocalDataSource> localDataSourceProvider;

  public TvRepositoryImp_Factory(Provider<TvRemoteDataSource> remoteDataSourceProvider,
      Provider<TvLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public TvRepositoryImp get() {
    // The remote provider is queried before the local one because arguments are evaluated left to
    // right; a provider exception propagates and no repository is made.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static TvRepositoryImp_Factory create(
      Provider<TvRemoteDataSource> remoteDataSourceProvider,
      Provider<TvLocalDataSource> localDataSourceProvider) {
    return new TvRepositoryImp_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static TvRepositoryImp newInstance(TvRemoteDataSource remoteDataSource,
      TvLocalDataSource localDataSource) {
    return new TvRepositoryImp(remoteDataSource, localDataSource);
  }
}
