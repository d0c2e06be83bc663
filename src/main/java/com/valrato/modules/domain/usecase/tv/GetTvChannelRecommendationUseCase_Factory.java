/*
 * Supplies GetTvChannelRecommendationUseCase objects from two providers, a TvRepository and a
 * kotlinx.coroutines CoroutineDispatcher. get resolves both in that order and passes them to
 * newInstance, which calls the use case constructor.
 */
package com.valrato.modules.domain.usecase.tv;

import com.valrato.modules.data.repository.TvRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetTvChannelRecommendationUseCase_Factory implements Factory<GetTvChannelRecommendationUseCase> {
  private final Provider<TvRepository> tvRepositoryProvider;

  // Typed only as CoroutineDispatcher, so which dispatcher arrives is decided entirely by whoever
  // passes this provider to create.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetTvChannelRecommendationUseCase_Factory(Provider<TvRepository> tvRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.tvRepositoryProvider = tvRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  // Resolves both providers on every call, so each use case is new but may share its repository
  // and dispatcher with others if the providers return the same objects.
  @Override
  public GetTvChannelRecommendationUseCase get() {
    return newInstance(tvRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetTvChannelRecommendationUseCase_Factory create(
      Provider<TvRepository> tvRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetTvChannelRecommendationUseCase_Factory(tvRepositoryProvider, ioDispatcherProvider);
  }

  public static GetTvChannelRecommendationUseCase newInstance(TvRepository tvRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetTvChannelRecommendationUseCase(tvRepository, ioDispatcher);
  }
}
