/*
 * Supplies GetMarketingPlanUseCase to Dagger through the Factory interface, needing only a
 * repository provider, which get reads once per call before handing the value to newInstance.
 */
package com.valrato.modules.domain.usecase.util;

import com.valrato.modules.data.repository.UtilsRepository;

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
    "rawtypes"
})
public final class GetMarketingPlanUseCase_Factory implements Factory<GetMarketingPlanUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public GetMarketingPlanUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public GetMarketingPlanUseCase get() {
    // A fresh use case is built on each call. A null from the provider is passed on unchecked,
    // since neither get nor newInstance tests it.
    return newInstance(utilsRepositoryProvider.get());
  }

  public static GetMarketingPlanUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new GetMarketingPlanUseCase_Factory(utilsRepositoryProvider);
  }

  public static GetMarketingPlanUseCase newInstance(UtilsRepository utilsRepository) {
    return new GetMarketingPlanUseCase(utilsRepository);
  }
}
