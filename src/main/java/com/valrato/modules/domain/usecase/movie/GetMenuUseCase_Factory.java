/*
 * Supplies GetMenuUseCase instances to Dagger from two providers: one for MoviesRepository and one
 * for CoroutineDispatcher. Both providers are stored when the factory is built and resolved only
 * in get, which forwards the two values to newInstance. newInstance can also be called with ready
 * objects, so no provider is needed.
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
public final class GetMenuUseCase_Factory implements Factory<GetMenuUseCase> {
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  // Which dispatcher the use case gets is decided by the binding that feeds this provider, not by
  // this class.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetMenuUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetMenuUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is resolved before the
    // dispatcher provider. Each call builds a separate GetMenuUseCase.
    return newInstance(moviesRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetMenuUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetMenuUseCase_Factory(moviesRepositoryProvider, dispatcherProvider);
  }

  public static GetMenuUseCase newInstance(MoviesRepository moviesRepository,
      CoroutineDispatcher dispatcher) {
    return new GetMenuUseCase(moviesRepository, dispatcher);
  }
}
