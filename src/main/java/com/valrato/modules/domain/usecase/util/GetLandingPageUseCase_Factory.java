/*
 * Produces GetLandingPageUseCase objects for Dagger's graph. The constructor stores a
 * UtilsRepository provider. get resolves it on every call and passes the repository to
 * newInstance, which runs the use case constructor, so no instance is cached here.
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
public final class GetLandingPageUseCase_Factory implements Factory<GetLandingPageUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public GetLandingPageUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public GetLandingPageUseCase get() {
    return newInstance(utilsRepositoryProvider.get());
  }

  public static GetLandingPageUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new GetLandingPageUseCase_Factory(utilsRepositoryProvider);
  }

  // Lets callers that already hold a repository build the use case directly, with the same result
  // as get.
  public static GetLandingPageUseCase newInstance(UtilsRepository utilsRepository) {
    return new GetLandingPageUseCase(utilsRepository);
  }
}
