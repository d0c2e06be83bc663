/*
 * Supplies GetSearchTopUseCase to Dagger from a MoviesRepository provider and a
 * CoroutineDispatcher provider. create and the constructor only capture the providers. get
 * resolves them in that order and builds the use case through newInstance, which also accepts the
 * two objects directly.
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
public final class GetSearchTopUseCase_Factory implements Factory<GetSearchTopUseCase> {
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  // The field is final, so this factory keeps the same dispatcher provider for its whole life.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetSearchTopUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetSearchTopUseCase get() {
    // There is no memoisation: each call resolves both providers again and creates a distinct use
    // case.
    return newInstance(moviesRepositoryProvider.get(), dispatcherProvider.get());
  }

  // Gives the same result as the public constructor, reached through a static method.
  public static GetSearchTopUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetSearchTopUseCase_Factory(moviesRepositoryProvider, dispatcherProvider);
  }

  public static GetSearchTopUseCase newInstance(MoviesRepository moviesRepository,
      CoroutineDispatcher dispatcher) {
    return new GetSearchTopUseCase(moviesRepository, dispatcher);
  }
}
