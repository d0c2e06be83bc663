/*
 * Supplies GetTvChannelFollowUseCase objects. Unlike the other use cases here, this one is built
 * from a MoviesRepository, which is resolved from the stored provider on each get call and
 * forwarded through newInstance to the constructor.
 */
package com.valrato.modules.domain.usecase.tv;

import com.valrato.modules.data.repository.MoviesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetTvChannelFollowUseCase_Factory implements Factory<GetTvChannelFollowUseCase> {
  // This is the only dependency, so changing the use case constructor's parameter type means
  // changing this field, the constructor, create and newInstance together.
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  public GetTvChannelFollowUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
  }

  // Builds a new use case on each call.
  @Override
  public GetTvChannelFollowUseCase get() {
    return newInstance(moviesRepositoryProvider.get());
  }

  public static GetTvChannelFollowUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider) {
    return new GetTvChannelFollowUseCase_Factory(moviesRepositoryProvider);
  }

  public static GetTvChannelFollowUseCase newInstance(MoviesRepository moviesRepository) {
    return new GetTvChannelFollowUseCase(moviesRepository);
  }
}
