/*
 * Supplies LogCheckIpv6UseCase objects to Dagger from a single UtilsRepository provider, which is
 * stored at construction and read only when get() runs.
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
public final class LogCheckIpv6UseCase_Factory implements Factory<LogCheckIpv6UseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public LogCheckIpv6UseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public LogCheckIpv6UseCase get() {
    // Every call asks the provider for a repository and wraps it in a new use case, so how often
    // the repository is shared depends on the provider's binding.
    return newInstance(utilsRepositoryProvider.get());
  }

  public static LogCheckIpv6UseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new LogCheckIpv6UseCase_Factory(utilsRepositoryProvider);
  }

  public static LogCheckIpv6UseCase newInstance(UtilsRepository utilsRepository) {
    return new LogCheckIpv6UseCase(utilsRepository);
  }
}
