/*
 * Makes InsertDrmKeyUseCase objects: create captures a UtilsRepository provider, and get asks that
 * provider for a repository and constructs a new use case from it through newInstance.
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
public final class InsertDrmKeyUseCase_Factory implements Factory<InsertDrmKeyUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public InsertDrmKeyUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public InsertDrmKeyUseCase get() {
    // A new use case per call; nothing here keeps the result between calls.
    return newInstance(utilsRepositoryProvider.get());
  }

  public static InsertDrmKeyUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new InsertDrmKeyUseCase_Factory(utilsRepositoryProvider);
  }

  public static InsertDrmKeyUseCase newInstance(UtilsRepository utilsRepository) {
    return new InsertDrmKeyUseCase(utilsRepository);
  }
}
