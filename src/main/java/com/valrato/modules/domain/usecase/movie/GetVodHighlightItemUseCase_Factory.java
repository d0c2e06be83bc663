/*
 * Supplies GetVodHighlightItemUseCase instances from a MoviesRepository and a CoroutineDispatcher.
 * Both come in as Dagger providers through the constructor or create and are resolved only when
 * get is called. get forwards the two resolved values to newInstance, which constructs the use
 * case.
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
public final class GetVodHighlightItemUseCase_Factory implements Factory<GetVodHighlightItemUseCase> {
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  // The provider is stored unresolved, so the dispatcher is chosen by its binding at each get
  // call.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetVodHighlightItemUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetVodHighlightItemUseCase get() {
    // Every call resolves the repository first, then the dispatcher, and returns a separate use
    // case.
    return newInstance(moviesRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetVodHighlightItemUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetVodHighlightItemUseCase_Factory(moviesRepositoryProvider, dispatcherProvider);
  }

  // Accepts ready objects, so the use case can be built without going through any provider.
  public static GetVodHighlightItemUseCase newInstance(MoviesRepository moviesRepository,
      CoroutineDispatcher dispatcher) {
    return new GetVodHighlightItemUseCase(moviesRepository, dispatcher);
  }
}
