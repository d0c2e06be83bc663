/*
 * Builds GetSearchTrendingUseCase instances from a MoviesRepository and a CoroutineDispatcher.
 * Both arrive as Dagger providers and are kept unresolved in final fields. They are resolved only
 * inside get, which passes the values to newInstance for construction.
 */
package com.valrato.modules.domain.usecase.movie;

import com.valrato.modules.data.repository.MoviesRepository;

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
    "KotlinInternalInJava"
})
public final class GetSearchTrendingUseCase_Factory implements Factory<GetSearchTrendingUseCase> {
  // This field is set once and never reassigned, so the factory always draws from the same
  // repository provider.
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetSearchTrendingUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetSearchTrendingUseCase get() {
    // The repository is resolved first, then the dispatcher, and each invocation produces a new
    // use case.
    return newInstance(moviesRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetSearchTrendingUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetSearchTrendingUseCase_Factory(moviesRepositoryProvider, dispatcherProvider);
  }

  // Takes already resolved objects and bypasses the providers entirely.
  public static GetSearchTrendingUseCase newInstance(MoviesRepository moviesRepository,
      CoroutineDispatcher dispatcher) {
    return new GetSearchTrendingUseCase(moviesRepository, dispatcher);
  }
}
