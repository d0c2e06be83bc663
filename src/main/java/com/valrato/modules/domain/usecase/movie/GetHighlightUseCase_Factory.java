/*
 * Dagger factory for GetHighlightUseCase. It takes the movies repository and a coroutine
 * dispatcher, the same two dependencies as GetHighlightItemUseCase_Factory. The providers are
 * stored at construction and read only when get() is called.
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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class GetHighlightUseCase_Factory implements Factory<GetHighlightUseCase> {
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetHighlightUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetHighlightUseCase get() {
    // Each call reads both providers, repository then dispatcher, and returns a new, uncached
    // GetHighlightUseCase.
    return newInstance(moviesRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetHighlightUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHighlightUseCase_Factory(moviesRepositoryProvider, dispatcherProvider);
  }

  // Lets callers build the use case from dependencies they already hold, bypassing the providers.
  public static GetHighlightUseCase newInstance(MoviesRepository moviesRepository,
      CoroutineDispatcher dispatcher) {
    return new GetHighlightUseCase(moviesRepository, dispatcher);
  }
}
