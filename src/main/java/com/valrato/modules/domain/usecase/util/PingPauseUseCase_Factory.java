/*
 * Creates PingPauseUseCase objects for Dagger from a UtilsRepository provider, kept unresolved
 * until get() asks for a use case.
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
public final class PingPauseUseCase_Factory implements Factory<PingPauseUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public PingPauseUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public PingPauseUseCase get() {
    // Resolves the repository at call time, so building the factory never triggers the repository
    // provider; only this call does.
    return newInstance(utilsRepositoryProvider.get());
  }

  public static PingPauseUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new PingPauseUseCase_Factory(utilsRepositoryProvider);
  }

  /**
   * Wraps a repository the caller already has, with no provider involved.
   */
  public static PingPauseUseCase newInstance(UtilsRepository utilsRepository) {
    return new PingPauseUseCase(utilsRepository);
  }
}
