/*
 * Provides GetSearchSuggestKeywordUseCase instances built from a MoviesRepository and a
 * CoroutineDispatcher. Dagger hands the factory two providers through the constructor or through
 * create. get resolves them on demand and passes the results to newInstance, which builds the use
 * case. Holding providers instead of values means the dependencies are fetched at each get rather
 * than once.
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
public final class GetSearchSuggestKeywordUseCase_Factory implements Factory<GetSearchSuggestKeywordUseCase> {
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  // Which dispatcher is supplied is decided by the binding behind this provider, not here.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetSearchSuggestKeywordUseCase_Factory(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetSearchSuggestKeywordUseCase get() {
    // Every call constructs a separate use case, and the repository is resolved before the
    // dispatcher.
    return newInstance(moviesRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetSearchSuggestKeywordUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetSearchSuggestKeywordUseCase_Factory(moviesRepositoryProvider, dispatcherProvider);
  }

  // Builds the use case directly from objects the caller already has, with no providers involved.
  public static GetSearchSuggestKeywordUseCase newInstance(MoviesRepository moviesRepository,
      CoroutineDispatcher dispatcher) {
    return new GetSearchSuggestKeywordUseCase(moviesRepository, dispatcher);
  }
}
