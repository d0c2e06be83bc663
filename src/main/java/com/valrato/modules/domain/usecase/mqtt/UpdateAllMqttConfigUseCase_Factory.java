/*
 * Builds UpdateAllMqttConfigUseCase objects from a UtilsRepository provider and a
 * CoroutineDispatcher provider. The providers are stored at construction and read by each get(),
 * which passes the values to newInstance, where the use case constructor runs. create wraps given
 * providers in a new factory.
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
public final class UpdateAllMqttConfigUseCase_Factory implements Factory<UpdateAllMqttConfigUseCase> {
  /**
   * Repository source read on every get() call rather than cached here.
   */
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UpdateAllMqttConfigUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateAllMqttConfigUseCase get() {
    // Repository before dispatcher, matching the use case constructor through newInstance.
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UpdateAllMqttConfigUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UpdateAllMqttConfigUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  /**
   * Construction path with values already in hand; each call runs the constructor once.
   */
  public static UpdateAllMqttConfigUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    return new UpdateAllMqttConfigUseCase(utilsRepository, dispatcher);
  }
}
