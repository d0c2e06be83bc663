/*
 * Creates V3GetDeviceTokenUseCase objects on demand for Dagger. The two providers, one for
 * UsersRepository and one for CoroutineDispatcher, are fixed at construction through the
 * constructor or create. Every get resolves both providers and forwards the values to newInstance.
 * Because no result is stored, each get produces a fresh use case.
 */
package com.valrato.modules.domain.usecase.v3;

import com.valrato.modules.data.repository.UsersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class V3GetDeviceTokenUseCase_Factory implements Factory<V3GetDeviceTokenUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public V3GetDeviceTokenUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public V3GetDeviceTokenUseCase get() {
    return newInstance(usersRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static V3GetDeviceTokenUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new V3GetDeviceTokenUseCase_Factory(usersRepositoryProvider, dispatcherProvider);
  }

  public static V3GetDeviceTokenUseCase newInstance(UsersRepository usersRepository,
      CoroutineDispatcher dispatcher) {
    return new V3GetDeviceTokenUseCase(usersRepository, dispatcher);
  }
}
