/*
 * Minimal Dagger factory for GetFollowUseCase, whose only dependency is the movies repository. The
 * GetFollowUseCase it yields is one of the inputs GetHighlightItemsUseCase_Factory requests.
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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class GetFollowUseCase_Factory implements Factory<GetFollowUseCase> {
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  public GetFollowUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
  }

  @Override
  public GetFollowUseCase get() {
    // One provider read and one new use case per call.
    return newInstance(moviesRepositoryProvider.get());
  }

  public static GetFollowUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider) {
    return new GetFollowUseCase_Factory(moviesRepositoryProvider);
  }

  // Wraps a repository the caller already holds, without going through a provider.
  public static GetFollowUseCase newInstance(MoviesRepository moviesRepository) {
    return new GetFollowUseCase(moviesRepository);
  }
}
