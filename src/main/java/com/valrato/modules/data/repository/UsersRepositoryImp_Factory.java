/*
 * Builds UsersRepositoryImp objects for Dagger dependency injection. It holds one provider per
 * constructor dependency and resolves all four only when get() is called, then passes them to
 * newInstance. create wires the providers in, and newInstance builds the object directly from
 * ready dependencies.
 */
package com.valrato.modules.data.repository;

import com.valrato.modules.data.source.UsersLocalDataSource;
import com.valrato.modules.data.source.UsersRemoteDataSource;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope and qualifier metadata carry no values, and get() always calls the constructor, so
 * each get() returns a new repository rather than a shared one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UsersRepositoryImp_Factory implements Factory<UsersRepositoryImp> {
  // The factory stores providers rather than the dependencies themselves, so nothing is resolved
  // when the factory is built.
  private final Provider<UsersRemoteDataSource> remoteDataSourceProvider;

  private final Provider<UsersLocalDataSource> localDataSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UsersRepositoryImp_Factory(Provider<UsersRemoteDataSource> remoteDataSourceProvider,
      Provider<UsersLocalDataSource> localDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UsersRepositoryImp get() {
    // The providers are called in the same order as the constructor's parameters.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), sharedPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static UsersRepositoryImp_Factory create(
      Provider<UsersRemoteDataSource> remoteDataSourceProvider,
      Provider<UsersLocalDataSource> localDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // This only wraps the given providers and does not call them.
    return new UsersRepositoryImp_Factory(remoteDataSourceProvider, localDataSourceProvider, sharedPreferencesProvider, dispatcherProvider);
  }

  // This skips the providers, so callers can build a repository from dependencies they already
  // hold.
  public static UsersRepositoryImp newInstance(UsersRemoteDataSource remoteDataSource,
      UsersLocalDataSource localDataSource, SharedPreferences sharedPreferences,
      CoroutineDispatcher dispatcher) {
    return new UsersRepositoryImp(remoteDataSource, localDataSource, sharedPreferences, dispatcher);
  }
}
