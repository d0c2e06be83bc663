/*
 * Produces PingCcuBackupUseCase objects from a CoroutineDispatcher provider and a UtilsRepository
 * provider. The constructor stores both; get() resolves them and passes them to newInstance, which
 * calls the use case constructor. Here the dispatcher is the first parameter everywhere, the
 * reverse of the other UtilsRepository-based factories.
 */
package com.valrato.modules.domain.usecase.mqtt;

import com.valrato.modules.data.repository.UtilsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PingCcuBackupUseCase_Factory implements Factory<PingCcuBackupUseCase> {
  /**
   * Dispatcher source, first in constructor, create and newInstance of this class.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public PingCcuBackupUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UtilsRepository> utilsRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public PingCcuBackupUseCase get() {
    // Dispatcher then repository, matching newInstance; the two have different types, so a swapped
    // order would not compile.
    return newInstance(dispatcherProvider.get(), utilsRepositoryProvider.get());
  }

  public static PingCcuBackupUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new PingCcuBackupUseCase_Factory(dispatcherProvider, utilsRepositoryProvider);
  }

  /**
   * Builds from ready values; every call gives a new object.
   */
  public static PingCcuBackupUseCase newInstance(CoroutineDispatcher dispatcher,
      UtilsRepository utilsRepository) {
    return new PingCcuBackupUseCase(dispatcher, utilsRepository);
  }
}
