/*
 * Creates GetInformationFetchLicenseOpenEventDetailUseCase objects, each built around a
 * UtilsRepository that get obtains from the stored provider and passes to newInstance. The
 * resulting use case is the first constructor argument of GetInformationFetchLicenseUseCase.
 */
package com.valrato.modules.domain.usecase.drm;

import com.valrato.modules.data.repository.UtilsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetInformationFetchLicenseOpenEventDetailUseCase_Factory implements Factory<GetInformationFetchLicenseOpenEventDetailUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public GetInformationFetchLicenseOpenEventDetailUseCase_Factory(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public GetInformationFetchLicenseOpenEventDetailUseCase get() {
    return newInstance(utilsRepositoryProvider.get());
  }

  public static GetInformationFetchLicenseOpenEventDetailUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new GetInformationFetchLicenseOpenEventDetailUseCase_Factory(utilsRepositoryProvider);
  }

  /**
   * Static entry point that bypasses the provider and builds the use case from a repository the
   * caller already holds.
   */
  public static GetInformationFetchLicenseOpenEventDetailUseCase newInstance(
      UtilsRepository utilsRepository) {
    return new GetInformationFetchLicenseOpenEventDetailUseCase(utilsRepository);
  }
}
