/*
 * Supplies GetHighlightItemUseCase to the Dagger graph, built from the movies repository and a
 * coroutine dispatcher. The providers are held until get() reads them. The resulting use case is a
 * dependency of GetHighlightItemsUseCase_Factory.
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
public final class GetHighlightItemUseCase_Factory implements Factory<GetHighlightItemUseCase> {
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetHighlightItemUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetHighlightItemUseCase get() {
    // Passes the repository first and the dispatcher second, matching the constructor. Every
    // invocation produces a separate instance.
    return newInstance(moviesRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetHighlightItemUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHighlightItemUseCase_Factory(moviesRepositoryProvider, dispatcherProvider);
  }

  // Static route that constructs the use case straight from existing dependencies, skipping the
  // stored providers.
  public static GetHighlightItemUseCase newInstance(MoviesRepository moviesRepository,
      CoroutineDispatcher dispatcher) {
    return new GetHighlightItemUseCase(moviesRepository, dispatcher);
  }
}
