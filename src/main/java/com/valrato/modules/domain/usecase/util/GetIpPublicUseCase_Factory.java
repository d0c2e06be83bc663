/*
 * Creates GetIpPublicUseCase instances for Dagger. The factory holds a UtilsRepository provider,
 * and each get call pulls a repository from it and builds a new use case through newInstance.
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
public final class GetIpPublicUseCase_Factory implements Factory<GetIpPublicUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public GetIpPublicUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  // Any exception from the provider propagates out of get unchanged, and no use case is built in
  // that case.
  @Override
  public GetIpPublicUseCase get() {
    return newInstance(utilsRepositoryProvider.get());
  }

  // Only stores the provider; nothing is resolved yet.
  public static GetIpPublicUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new GetIpPublicUseCase_Factory(utilsRepositoryProvider);
  }

  public static GetIpPublicUseCase newInstance(UtilsRepository utilsRepository) {
    return new GetIpPublicUseCase(utilsRepository);
  }
}
