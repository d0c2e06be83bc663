/*
 * Builds UpdateMqttOptionsConfigUseCase objects from a UtilsRepository provider and a
 * CoroutineDispatcher provider. Construction stores both providers; get() resolves them and passes
 * the values to newInstance, which calls the use case constructor. create wraps given providers in
 * a new factory instance.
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
public final class UpdateMqttOptionsConfigUseCase_Factory implements Factory<UpdateMqttOptionsConfigUseCase> {
  /**
   * Repository source, consulted only when get() runs.
   */
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UpdateMqttOptionsConfigUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateMqttOptionsConfigUseCase get() {
    // Values are read in repository, dispatcher order to match newInstance, and every call
    // produces a distinct use case.
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UpdateMqttOptionsConfigUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UpdateMqttOptionsConfigUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds from values already in hand; each call invokes the constructor once.
   */
  public static UpdateMqttOptionsConfigUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    return new UpdateMqttOptionsConfigUseCase(utilsRepository, dispatcher);
  }
}
