/*
 * Builds GetHistoryUseCase objects for Dagger from one MoviesRepository provider. create and the
 * constructor only store that provider. get resolves it and passes the repository to newInstance,
 * which calls the use case constructor directly.
 */
package com.valrato.modules.domain.usecase.movie;

import com.valrato.modules.data.repository.MoviesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetHistoryUseCase_Factory implements Factory<GetHistoryUseCase> {
  // The provider is kept unresolved, so no repository is fetched until get runs.
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  public GetHistoryUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
  }

  @Override
  public GetHistoryUseCase get() {
    // Every call resolves the provider again and returns a new use case. Whether two use cases
    // share a repository depends only on what the provider returns.
    return newInstance(moviesRepositoryProvider.get());
  }

  public static GetHistoryUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider) {
    return new GetHistoryUseCase_Factory(moviesRepositoryProvider);
  }

  public static GetHistoryUseCase newInstance(MoviesRepository moviesRepository) {
    return new GetHistoryUseCase(moviesRepository);
  }
}
