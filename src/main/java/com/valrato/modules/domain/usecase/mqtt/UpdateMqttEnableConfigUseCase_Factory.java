/*
 * Creates UpdateMqttEnableConfigUseCase objects from a UtilsRepository provider and a
 * CoroutineDispatcher provider. The constructor keeps both; each get() reads them and passes the
 * values to newInstance, which runs the use case constructor. create builds the factory from given
 * providers.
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
public final class UpdateMqttEnableConfigUseCase_Factory implements Factory<UpdateMqttEnableConfigUseCase> {
  /**
   * Repository source, read at each get() and not at construction.
   */
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UpdateMqttEnableConfigUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateMqttEnableConfigUseCase get() {
    // Repository first, dispatcher second, matching newInstance; each call constructs a new use
    // case.
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UpdateMqttEnableConfigUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UpdateMqttEnableConfigUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  /**
   * Direct construction from ready values, used by get() so the constructor call lives in one
   * place.
   */
  public static UpdateMqttEnableConfigUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    return new UpdateMqttEnableConfigUseCase(utilsRepository, dispatcher);
  }
}
