/*
 * Supplies UpdateMqttAutomaticRetryConfigUseCase objects from a UtilsRepository provider and a
 * CoroutineDispatcher provider. get() reads both stored providers and hands the values to
 * newInstance, which calls the use case constructor. create is the static way to build the
 * factory, and newInstance serves callers that bypass providers.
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
public final class UpdateMqttAutomaticRetryConfigUseCase_Factory implements Factory<UpdateMqttAutomaticRetryConfigUseCase> {
  /**
   * Repository source used only inside get().
   */
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UpdateMqttAutomaticRetryConfigUseCase_Factory(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateMqttAutomaticRetryConfigUseCase get() {
    // Resolves repository then dispatcher on each call, so every returned use case is a separately
    // constructed object.
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UpdateMqttAutomaticRetryConfigUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UpdateMqttAutomaticRetryConfigUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  /**
   * Takes the repository first and the dispatcher second, the order get() relies on.
   */
  public static UpdateMqttAutomaticRetryConfigUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    return new UpdateMqttAutomaticRetryConfigUseCase(utilsRepository, dispatcher);
  }
}
