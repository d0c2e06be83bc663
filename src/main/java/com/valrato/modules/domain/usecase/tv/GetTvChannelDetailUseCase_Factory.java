/*
 * Supplies GetTvChannelDetailUseCase objects built from a single TvRepository provider. get
 * resolves the provider and delegates to newInstance, which callers that already hold a repository
 * can use directly.
 */
package com.valrato.modules.domain.usecase.tv;

import com.valrato.modules.data.repository.TvRepository;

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
public final class GetTvChannelDetailUseCase_Factory implements Factory<GetTvChannelDetailUseCase> {
  private final Provider<TvRepository> tvRepositoryProvider;

  public GetTvChannelDetailUseCase_Factory(Provider<TvRepository> tvRepositoryProvider) {
    this.tvRepositoryProvider = tvRepositoryProvider;
  }

  // Every call yields a fresh use case wrapping whatever the provider returns at that moment.
  @Override
  public GetTvChannelDetailUseCase get() {
    return newInstance(tvRepositoryProvider.get());
  }

  public static GetTvChannelDetailUseCase_Factory create(
      Provider<TvRepository> tvRepositoryProvider) {
    return new GetTvChannelDetailUseCase_Factory(tvRepositoryProvider);
  }

  // Performs no checks of its own and just forwards the repository to the constructor.
  public static GetTvChannelDetailUseCase newInstance(TvRepository tvRepository) {
    return new GetTvChannelDetailUseCase(tvRepository);
  }
}
