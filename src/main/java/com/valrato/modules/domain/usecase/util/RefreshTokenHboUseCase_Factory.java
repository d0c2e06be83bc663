/*
 * Builds RefreshTokenHboUseCase objects for Dagger from a single UtilsRepository provider, which
 * the constructor stores and get() reads on demand.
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
public final class RefreshTokenHboUseCase_Factory implements Factory<RefreshTokenHboUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public RefreshTokenHboUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public RefreshTokenHboUseCase get() {
    // Each call fetches a repository from the provider and wraps it in a new use case. Whether
    // that repository is shared across calls is decided by the provider, not here.
    return newInstance(utilsRepositoryProvider.get());
  }

  public static RefreshTokenHboUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new RefreshTokenHboUseCase_Factory(utilsRepositoryProvider);
  }

  public static RefreshTokenHboUseCase newInstance(UtilsRepository utilsRepository) {
    return new RefreshTokenHboUseCase(utilsRepository);
  }
}
