/*
 * Assembles GetInformationFetchLicenseUseCase from two other use cases rather than from a
 * repository: one of type GetInformationFetchLicenseOpenEventDetailUseCase and one of type
 * GetInformationFetchLicenseOpenAppUseCase. create stores a provider for each. get resolves both
 * and passes them to newInstance in a fixed order, the event-detail use case first and the
 * open-app use case second. The two parameters have distinct types, so swapping them fails to
 * compile instead of silently mixing them up.
 */
package com.valrato.modules.domain.usecase.drm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetInformationFetchLicenseUseCase_Factory implements Factory<GetInformationFetchLicenseUseCase> {
  /**
   * Resolved on every get, so each built use case receives whatever instance this provider yields
   * at that moment.
   */
  private final Provider<GetInformationFetchLicenseOpenEventDetailUseCase> getInformationFetchLicenseOpenEventDetailUseCaseProvider;

  private final Provider<GetInformationFetchLicenseOpenAppUseCase> getInformationFetchLicenseOpenAppUseCaseProvider;

  public GetInformationFetchLicenseUseCase_Factory(
      Provider<GetInformationFetchLicenseOpenEventDetailUseCase> getInformationFetchLicenseOpenEventDetailUseCaseProvider,
      Provider<GetInformationFetchLicenseOpenAppUseCase> getInformationFetchLicenseOpenAppUseCaseProvider) {
    this.getInformationFetchLicenseOpenEventDetailUseCaseProvider = getInformationFetchLicenseOpenEventDetailUseCaseProvider;
    this.getInformationFetchLicenseOpenAppUseCaseProvider = getInformationFetchLicenseOpenAppUseCaseProvider;
  }

  @Override
  public GetInformationFetchLicenseUseCase get() {
    // Both providers are resolved left to right before the constructor runs; if either get throws,
    // no use case is built.
    return newInstance(getInformationFetchLicenseOpenEventDetailUseCaseProvider.get(), getInformationFetchLicenseOpenAppUseCaseProvider.get());
  }

  public static GetInformationFetchLicenseUseCase_Factory create(
      Provider<GetInformationFetchLicenseOpenEventDetailUseCase> getInformationFetchLicenseOpenEventDetailUseCaseProvider,
      Provider<GetInformationFetchLicenseOpenAppUseCase> getInformationFetchLicenseOpenAppUseCaseProvider) {
    return new GetInformationFetchLicenseUseCase_Factory(getInformationFetchLicenseOpenEventDetailUseCaseProvider, getInformationFetchLicenseOpenAppUseCaseProvider);
  }

  /**
   * Argument order must match the constructor: the event-detail use case first, the open-app use
   * case second.
   */
  public static GetInformationFetchLicenseUseCase newInstance(
      GetInformationFetchLicenseOpenEventDetailUseCase getInformationFetchLicenseOpenEventDetailUseCase,
      GetInformationFetchLicenseOpenAppUseCase getInformationFetchLicenseOpenAppUseCase) {
    return new GetInformationFetchLicenseUseCase(getInformationFetchLicenseOpenEventDetailUseCase, getInformationFetchLicenseOpenAppUseCase);
  }
}
