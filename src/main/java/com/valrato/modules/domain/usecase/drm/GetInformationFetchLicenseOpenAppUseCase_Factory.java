/*
 * Creates GetInformationFetchLicenseOpenAppUseCase objects for the injection graph. The factory
 * keeps one UtilsRepository provider, and get resolves it and forwards the repository to
 * newInstance, so each call returns a separately constructed use case. This use case type is the
 * second dependency that GetInformationFetchLicenseUseCase_Factory takes a provider for.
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
public final class GetInformationFetchLicenseOpenAppUseCase_Factory implements Factory<GetInformationFetchLicenseOpenAppUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public GetInformationFetchLicenseOpenAppUseCase_Factory(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public GetInformationFetchLicenseOpenAppUseCase get() {
    // Resolution happens here, on demand, not when the factory is created.
    return newInstance(utilsRepositoryProvider.get());
  }

  public static GetInformationFetchLicenseOpenAppUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new GetInformationFetchLicenseOpenAppUseCase_Factory(utilsRepositoryProvider);
  }

  public static GetInformationFetchLicenseOpenAppUseCase newInstance(
      UtilsRepository utilsRepository) {
    return new GetInformationFetchLicenseOpenAppUseCase(utilsRepository);
  }
}
