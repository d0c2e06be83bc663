/*
 * Supplies PingEndHboUseCase objects to Dagger from one UtilsRepository provider. The constructor
 * only stores the provider, and get() is the first place it is read.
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
public final class PingEndHboUseCase_Factory implements Factory<PingEndHboUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public PingEndHboUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public PingEndHboUseCase get() {
    // A new use case is built on every call, even if the provider returns the same repository each
    // time.
    return newInstance(utilsRepositoryProvider.get());
  }

  public static PingEndHboUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new PingEndHboUseCase_Factory(utilsRepositoryProvider);
  }

  /**
   * Direct construction path, also used by get().
   */
  public static PingEndHboUseCase newInstance(UtilsRepository utilsRepository) {
    return new PingEndHboUseCase(utilsRepository);
  }
}
