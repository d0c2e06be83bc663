package com.valrato.modules.domain.usecase.tv;

import com.valrato.modules.data.repository.TvRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies GetTvChannelUseCase with its single dependency, a TvRepository. Nothing is cached, so
 * each get() returns a new object.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetTvChannelUseCase_Factory implements Factory<GetTvChannelUseCase> {
  private final Provider<TvRepository> tvRepositoryProvider;

  public GetTvChannelUseCase_Factory(Provider<TvRepository> tvRepositoryProvider) {
    this.tvRepositoryProvider = tvRepositoryProvider;
  }

  @Override
  public GetTvChannelUseCase get() {
    return newInstance(tvRepositoryProvider.get());
  }

  public static GetTvChannelUseCase_Factory create(Provider<TvRepository> tvRepositoryProvider) {
    return new GetTvChannelUseCase_Factory(tvRepositoryProvider);
  }

  // Direct construction path for callers that already hold a repository.
  public static GetTvChannelUseCase newInstance(TvRepository tvRepository) {
    return new GetTvChannelUseCase(tvRepository);
  }
}
