/*
 * Builds ActiveMarketingPlanBoxUseCase objects for Dagger's dependency graph from a provider of
 * UtilsRepository. create wraps the provider in a factory. Each get call pulls a repository from
 * the provider and hands it to newInstance, which runs the use case constructor.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActiveMarketingPlanBoxUseCase_Factory implements Factory<ActiveMarketingPlanBoxUseCase> {
  // get queries this provider on every call, so whether use cases share one repository depends on
  // how the provider is bound.
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public ActiveMarketingPlanBoxUseCase_Factory(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public ActiveMarketingPlanBoxUseCase get() {
    return newInstance(utilsRepositoryProvider.get());
  }

  public static ActiveMarketingPlanBoxUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new ActiveMarketingPlanBoxUseCase_Factory(utilsRepositoryProvider);
  }

  public static ActiveMarketingPlanBoxUseCase newInstance(UtilsRepository utilsRepository) {
    return new ActiveMarketingPlanBoxUseCase(utilsRepository);
  }
}
