/*
 * Builds UtilsRepositoryImp instances for Dagger by holding one provider for each repository
 * dependency. On every get call it pulls a value from all five providers and passes them to the
 * repository constructor. The static create method wires providers into a new factory, while
 * newInstance builds a repository directly from values that are already resolved.
 */
package com.valrato.modules.data.repository;

import com.squareup.moshi.Moshi;
import com.valrato.modules.data.source.UtilsLocalDataSource;
import com.valrato.modules.data.source.UtilsRemoteDataSource;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class UtilsRepositoryImp_Factory implements Factory<UtilsRepositoryImp> {
  // Providers are stored unresolved, so the constructor creates no dependency; values are obtained
  // only when get runs.
  private final Provider<UtilsRemoteDataSource> remoteDataSourceProvider;

  private final Provider<UtilsLocalDataSource> localDataSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Moshi> moshiProvider;

  public UtilsRepositoryImp_Factory(Provider<UtilsRemoteDataSource> remoteDataSourceProvider,
      Provider<UtilsLocalDataSource> localDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Moshi> moshiProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public UtilsRepositoryImp get() {
    // Every call asks each provider anew, in constructor order, so whether instances are shared
    // depends on how each provider is scoped. An exception from any provider aborts construction
    // before the repository exists.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), sharedPreferencesProvider.get(), dispatcherProvider.get(), moshiProvider.get());
  }

  public static UtilsRepositoryImp_Factory create(
      Provider<UtilsRemoteDataSource> remoteDataSourceProvider,
      Provider<UtilsLocalDataSource> localDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Moshi> moshiProvider) {
    // Does the same as the public constructor, through a static entry point.
    return new UtilsRepositoryImp_Factory(remoteDataSourceProvider, localDataSourceProvider, sharedPreferencesProvider, dispatcherProvider, moshiProvider);
  }

  public static UtilsRepositoryImp newInstance(UtilsRemoteDataSource remoteDataSource,
      UtilsLocalDataSource localDataSource, SharedPreferences sharedPreferences,
      CoroutineDispatcher dispatcher, Moshi moshi) {
    // Arguments must stay in the repository constructor's order: remote source, local source,
    // preferences, dispatcher, then Moshi.
    return new UtilsRepositoryImp(remoteDataSource, localDataSource, sharedPreferences, dispatcher, moshi);
  }
}
