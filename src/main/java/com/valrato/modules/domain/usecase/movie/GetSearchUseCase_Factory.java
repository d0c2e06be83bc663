/*
 * Creates GetSearchUseCase objects from a MoviesRepository and a CoroutineDispatcher, each
 * supplied through a Dagger provider. The constructor and create store the providers without
 * resolving them. get resolves both and hands them to newInstance, which calls the use case
 * constructor.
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
public final class GetSearchUseCase_Factory implements Factory<GetSearchUseCase> {
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  // The dispatcher is fetched from this provider on each get call, not once when the factory is
  // built.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetSearchUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetSearchUseCase get() {
    // Each call returns a new use case. Argument evaluation resolves the repository before the
    // dispatcher.
    return newInstance(moviesRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetSearchUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetSearchUseCase_Factory(moviesRepositoryProvider, dispatcherProvider);
  }

  // Both arguments are passed straight to the constructor in this order: repository, then
  // dispatcher.
  public static GetSearchUseCase newInstance(MoviesRepository moviesRepository,
      CoroutineDispatcher dispatcher) {
    return new GetSearchUseCase(moviesRepository, dispatcher);
  }
}
