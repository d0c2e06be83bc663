/*
 * Supplies GetTvScheduleUseCase objects from one TvRepository provider. get resolves the provider
 * and delegates to newInstance, the static constructor call that can also be used directly.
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
public final class GetTvScheduleUseCase_Factory implements Factory<GetTvScheduleUseCase> {
  private final Provider<TvRepository> tvRepositoryProvider;

  public GetTvScheduleUseCase_Factory(Provider<TvRepository> tvRepositoryProvider) {
    this.tvRepositoryProvider = tvRepositoryProvider;
  }

  @Override
  public GetTvScheduleUseCase get() {
    return newInstance(tvRepositoryProvider.get());
  }

  // Only wraps the provider, and nothing is resolved until get is called, so the repository is not
  // obtained when the factory is created.
  public static GetTvScheduleUseCase_Factory create(Provider<TvRepository> tvRepositoryProvider) {
    return new GetTvScheduleUseCase_Factory(tvRepositoryProvider);
  }

  public static GetTvScheduleUseCase newInstance(TvRepository tvRepository) {
    return new GetTvScheduleUseCase(tvRepository);
  }
}
