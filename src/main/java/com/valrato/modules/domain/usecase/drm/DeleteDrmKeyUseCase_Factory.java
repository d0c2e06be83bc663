/*
 * Produces DeleteDrmKeyUseCase objects from a UtilsRepository provider held in a single final
 * field. create wraps the provider in a factory, and get builds one use case per call through
 * newInstance.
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
public final class DeleteDrmKeyUseCase_Factory implements Factory<DeleteDrmKeyUseCase> {
  /**
   * Kept as a provider rather than a repository so that resolution waits until get runs.
   */
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public DeleteDrmKeyUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public DeleteDrmKeyUseCase get() {
    return newInstance(utilsRepositoryProvider.get());
  }

  public static DeleteDrmKeyUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new DeleteDrmKeyUseCase_Factory(utilsRepositoryProvider);
  }

  public static DeleteDrmKeyUseCase newInstance(UtilsRepository utilsRepository) {
    return new DeleteDrmKeyUseCase(utilsRepository);
  }
}
