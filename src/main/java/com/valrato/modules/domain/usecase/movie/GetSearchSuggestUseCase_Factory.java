/*
 * Creates GetSearchSuggestUseCase objects from a MoviesRepository and a CoroutineDispatcher. The
 * factory holds only these two providers and no other state. get resolves both providers and
 * forwards the results to newInstance, the method that actually invokes the constructor.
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
public final class GetSearchSuggestUseCase_Factory implements Factory<GetSearchSuggestUseCase> {
  // The repository is held as a provider so it is obtained lazily, when get runs rather than when
  // the factory is made.
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetSearchSuggestUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetSearchSuggestUseCase get() {
    // Returns a new instance on each call instead of reusing an earlier one. The repository is
    // resolved first, then the dispatcher.
    return newInstance(moviesRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetSearchSuggestUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetSearchSuggestUseCase_Factory(moviesRepositoryProvider, dispatcherProvider);
  }

  // Takes resolved objects, so it can be called without providers.
  public static GetSearchSuggestUseCase newInstance(MoviesRepository moviesRepository,
      CoroutineDispatcher dispatcher) {
    return new GetSearchSuggestUseCase(moviesRepository, dispatcher);
  }
}
