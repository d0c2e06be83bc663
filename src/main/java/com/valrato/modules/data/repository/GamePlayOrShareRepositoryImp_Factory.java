/*
 * Builds GamePlayOrShareRepositoryImp objects for Dagger injection from one provider of the remote
 * data source. The constructor or create only stores the provider, and it is resolved only when
 * get runs, so building the factory creates no data source.
 */
package com.valrato.modules.data.repository;

import com.valrato.modules.data.source.GamePlayOrShareRemoteDataSource;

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
public final class GamePlayOrShareRepositoryImp_Factory implements Factory<GamePlayOrShareRepositoryImp> {
  private final Provider<GamePlayOrShareRemoteDataSource> gamePlayOrShareRemoteDataSourceProvider;

  public GamePlayOrShareRepositoryImp_Factory(
      Provider<GamePlayOrShareRemoteDataSource> gamePlayOrShareRemoteDataSourceProvider) {
    this.gamePlayOrShareRemoteDataSourceProvider = gamePlayOrShareRemoteDataSourceProvider;
  }

  @Override
  public GamePlayOrShareRepositoryImp get() {
    // A new repository is constructed on every call, wrapping whatever the provider returns at
    // that moment.
    return newInstance(gamePlayOrShareRemoteDataSourceProvider.get());
  }

  public static GamePlayOrShareRepositoryImp_Factory create(
      Provider<GamePlayOrShareRemoteDataSource> gamePlayOrShareRemoteDataSourceProvider) {
    return new GamePlayOrShareRepositoryImp_Factory(gamePlayOrShareRemoteDataSourceProvider);
  }

  // Direct construction path that skips the provider.
  public static GamePlayOrShareRepositoryImp newInstance(
      GamePlayOrShareRemoteDataSource gamePlayOrShareRemoteDataSource) {
    return new GamePlayOrShareRepositoryImp(gamePlayOrShareRemoteDataSource);
  }
}
