/*
 * Builds RemovePersonalContentUseCase objects from a MoviesRepository rather than a
 * UsersRepository. The repository is drawn from a stored Provider each time get() runs.
 */
package com.valrato.modules.domain.usecase.user;

import com.valrato.modules.data.repository.MoviesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemovePersonalContentUseCase_Factory implements Factory<RemovePersonalContentUseCase> {
  /**
   * Typed to MoviesRepository, so binding changes for this use case involve the movies repository,
   * not the users one.
   */
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  public RemovePersonalContentUseCase_Factory(
      Provider<MoviesRepository> moviesRepositoryProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
  }

  @Override
  public RemovePersonalContentUseCase get() {
    // A new use case per call, built around whatever MoviesRepository the provider returns at that
    // moment.
    return newInstance(moviesRepositoryProvider.get());
  }

  public static RemovePersonalContentUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider) {
    return new RemovePersonalContentUseCase_Factory(moviesRepositoryProvider);
  }

  public static RemovePersonalContentUseCase newInstance(MoviesRepository moviesRepository) {
    return new RemovePersonalContentUseCase(moviesRepository);
  }
}
