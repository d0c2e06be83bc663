/*
 * Produces GetSearchV2UseCase instances from a MoviesRepository and a CoroutineDispatcher, the
 * same pair the other search factories here use. Providers for both are stored by the constructor
 * or create, resolved only in get, and passed on to newInstance.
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
public final class GetSearchV2UseCase_Factory implements Factory<GetSearchV2UseCase> {
  // The repository is obtained from this provider each time get runs; whether the same object
  // comes back depends on its binding.
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetSearchV2UseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetSearchV2UseCase get() {
    // Builds a fresh use case per call after resolving the repository and then the dispatcher.
    return newInstance(moviesRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetSearchV2UseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetSearchV2UseCase_Factory(moviesRepositoryProvider, dispatcherProvider);
  }

  // The only place the GetSearchV2UseCase constructor is invoked in this class; it needs no
  // providers.
  public static GetSearchV2UseCase newInstance(MoviesRepository moviesRepository,
      CoroutineDispatcher dispatcher) {
    return new GetSearchV2UseCase(moviesRepository, dispatcher);
  }
}
