/*
 * Supplies GetVodHighlightUseCase instances to the Dagger graph from a MoviesRepository provider
 * and a CoroutineDispatcher provider. get() reads both providers and passes the values to
 * newInstance, which runs the use case constructor. create is the static way to wrap existing
 * providers.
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
public final class GetVodHighlightUseCase_Factory implements Factory<GetVodHighlightUseCase> {
  /**
   * Holds the repository source rather than a repository, so the value is fetched only when get()
   * runs.
   */
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetVodHighlightUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetVodHighlightUseCase get() {
    // The repository comes before the dispatcher here, matching the parameter order of newInstance
    // and of the use case constructor.
    return newInstance(moviesRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetVodHighlightUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetVodHighlightUseCase_Factory(moviesRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds directly from ready values; each call runs the constructor once, so two calls give two
   * distinct objects.
   */
  public static GetVodHighlightUseCase newInstance(MoviesRepository moviesRepository,
      CoroutineDispatcher dispatcher) {
    return new GetVodHighlightUseCase(moviesRepository, dispatcher);
  }
}
