/*
 * Supplies ActiveMarketingPlanUseCase instances to Dagger. The factory keeps a UtilsRepository
 * provider, and each get call builds a fresh use case around whatever that provider returns.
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
public final class ActiveMarketingPlanUseCase_Factory implements Factory<ActiveMarketingPlanUseCase> {
  // Only get reads this provider, and no use case is cached here, so each get yields a new object.
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public ActiveMarketingPlanUseCase_Factory(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public ActiveMarketingPlanUseCase get() {
    return newInstance(utilsRepositoryProvider.get());
  }

  public static ActiveMarketingPlanUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new ActiveMarketingPlanUseCase_Factory(utilsRepositoryProvider);
  }

  // This static path skips the provider and takes a ready repository, building the use case
  // exactly as get does.
  public static ActiveMarketingPlanUseCase newInstance(UtilsRepository utilsRepository) {
    return new ActiveMarketingPlanUseCase(utilsRepository);
  }
}
