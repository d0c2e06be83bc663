/*
 * Supplies GetFirmwareInformationUseCase objects to Dagger. create wraps a UtilsRepository
 * provider in a new factory. get reads one repository from it per call and passes it to
 * newInstance, whose only job is to call the use case constructor.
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
public final class GetFirmwareInformationUseCase_Factory implements Factory<GetFirmwareInformationUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public GetFirmwareInformationUseCase_Factory(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public GetFirmwareInformationUseCase get() {
    return newInstance(utilsRepositoryProvider.get());
  }

  public static GetFirmwareInformationUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new GetFirmwareInformationUseCase_Factory(utilsRepositoryProvider);
  }

  // This method is public and static, so the use case can be built from an existing repository
  // without a provider, matching what get produces.
  public static GetFirmwareInformationUseCase newInstance(UtilsRepository utilsRepository) {
    return new GetFirmwareInformationUseCase(utilsRepository);
  }
}
