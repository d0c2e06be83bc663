/*
 * Provides PingPlayHboUseCase objects to Dagger, built from a UtilsRepository that a stored
 * provider supplies each time get() runs.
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
public final class PingPlayHboUseCase_Factory implements Factory<PingPlayHboUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public PingPlayHboUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public PingPlayHboUseCase get() {
    // Calls the provider once per request and wraps the result in a new use case through
    // newInstance.
    return newInstance(utilsRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor that neither calls nor checks the provider.
   */
  public static PingPlayHboUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new PingPlayHboUseCase_Factory(utilsRepositoryProvider);
  }

  public static PingPlayHboUseCase newInstance(UtilsRepository utilsRepository) {
    return new PingPlayHboUseCase(utilsRepository);
  }
}
