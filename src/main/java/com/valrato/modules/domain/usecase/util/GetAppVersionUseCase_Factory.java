/*
 * Creates GetAppVersionUseCase objects for Dagger. create stores a UtilsRepository provider in a
 * new factory. Each get call reads the provider and forwards the repository to newInstance, which
 * calls the use case constructor and returns the result unchanged.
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
public final class GetAppVersionUseCase_Factory implements Factory<GetAppVersionUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public GetAppVersionUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  // Each call returns a new use case; any sharing happens only in the repository the provider
  // hands out.
  @Override
  public GetAppVersionUseCase get() {
    return newInstance(utilsRepositoryProvider.get());
  }

  public static GetAppVersionUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new GetAppVersionUseCase_Factory(utilsRepositoryProvider);
  }

  public static GetAppVersionUseCase newInstance(UtilsRepository utilsRepository) {
    return new GetAppVersionUseCase(utilsRepository);
  }
}
