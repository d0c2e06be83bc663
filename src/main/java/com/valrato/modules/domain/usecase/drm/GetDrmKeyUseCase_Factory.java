/*
 * Produces GetDrmKeyUseCase objects whose only dependency is a UtilsRepository. get resolves it
 * from the stored provider on each call and hands it to newInstance.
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
public final class GetDrmKeyUseCase_Factory implements Factory<GetDrmKeyUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public GetDrmKeyUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public GetDrmKeyUseCase get() {
    return newInstance(utilsRepositoryProvider.get());
  }

  public static GetDrmKeyUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new GetDrmKeyUseCase_Factory(utilsRepositoryProvider);
  }

  /**
   * Usable without the factory: it performs no checks and passes the given repository straight to
   * the use case constructor.
   */
  public static GetDrmKeyUseCase newInstance(UtilsRepository utilsRepository) {
    return new GetDrmKeyUseCase(utilsRepository);
  }
}
