/*
 * Builds GetVodRatingUseCase objects from a MoviesRepository provider and a CoroutineDispatcher
 * provider. Construction stores the providers, and each get() reads them and calls newInstance,
 * which invokes the use case constructor. create wraps providers in a new factory instance.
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
public final class GetVodRatingUseCase_Factory implements Factory<GetVodRatingUseCase> {
  /**
   * Repository source consulted on every get(), so the value used is whatever the provider returns
   * at that moment.
   */
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetVodRatingUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetVodRatingUseCase get() {
    // Providers are read in repository, dispatcher order to match newInstance.
    return newInstance(moviesRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetVodRatingUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetVodRatingUseCase_Factory(moviesRepositoryProvider, dispatcherProvider);
  }

  /**
   * Direct construction path; get() delegates here so the constructor call exists in one place
   * only.
   */
  public static GetVodRatingUseCase newInstance(MoviesRepository moviesRepository,
      CoroutineDispatcher dispatcher) {
    return new GetVodRatingUseCase(moviesRepository, dispatcher);
  }
}
