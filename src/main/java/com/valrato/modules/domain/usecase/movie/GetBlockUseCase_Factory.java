/*
 * Produces GetBlockUseCase, the top of the block chain in this document. It needs the movies
 * repository, shared preferences, a GetBlockItemsUseCase (the type GetBlockItemsUseCase_Factory
 * builds) and a dispatcher held as ioDispatcherProvider. Obtaining a GetBlockItemsUseCase depends
 * in turn on its own item, sport item and event use cases, so all of those must be resolvable for
 * get() to succeed.
 */
package com.valrato.modules.domain.usecase.movie;

import com.valrato.modules.data.repository.MoviesRepository;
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
    "cast",
    "deprecation"
})
public final class GetBlockUseCase_Factory implements Factory<GetBlockUseCase> {
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // Provider for the items use case, the only other use case this one depends on.
  private final Provider<GetBlockItemsUseCase> getBlockItemsUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetBlockUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetBlockItemsUseCase> getBlockItemsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getBlockItemsUseCaseProvider = getBlockItemsUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetBlockUseCase get() {
    // Reads the four providers in field order, then returns a fresh GetBlockUseCase. This factory
    // does no caching.
    return newInstance(moviesRepositoryProvider.get(), sharedPreferencesProvider.get(), getBlockItemsUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static GetBlockUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetBlockItemsUseCase> getBlockItemsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetBlockUseCase_Factory(moviesRepositoryProvider, sharedPreferencesProvider, getBlockItemsUseCaseProvider, ioDispatcherProvider);
  }

  // Parameter order follows the GetBlockUseCase constructor: repository, preferences, items use
  // case, dispatcher.
  public static GetBlockUseCase newInstance(MoviesRepository moviesRepository,
      SharedPreferences sharedPreferences, GetBlockItemsUseCase getBlockItemsUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new GetBlockUseCase(moviesRepository, sharedPreferences, getBlockItemsUseCase, ioDispatcher);
  }
}
