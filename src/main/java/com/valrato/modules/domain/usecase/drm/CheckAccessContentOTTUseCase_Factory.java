/*
 * Supplies CheckAccessContentOTTUseCase instances the same way: create stores a UtilsRepository
 * provider, and get resolves that provider and passes the result to newInstance. newInstance only
 * invokes the use case constructor.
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
public final class CheckAccessContentOTTUseCase_Factory implements Factory<CheckAccessContentOTTUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public CheckAccessContentOTTUseCase_Factory(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public CheckAccessContentOTTUseCase get() {
    // Nothing is cached, so each get constructs a separate use case around whatever repository the
    // provider returns on that call.
    return newInstance(utilsRepositoryProvider.get());
  }

  public static CheckAccessContentOTTUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new CheckAccessContentOTTUseCase_Factory(utilsRepositoryProvider);
  }

  public static CheckAccessContentOTTUseCase newInstance(UtilsRepository utilsRepository) {
    return new CheckAccessContentOTTUseCase(utilsRepository);
  }
}
