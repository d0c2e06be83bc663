/*
 * Builds V3DeleteDeviceUseCase objects for Dagger from a UsersRepository provider and a
 * CoroutineDispatcher provider. Those are stored by the constructor or by create. Each get call
 * pulls one value from both providers and hands them to newInstance. Nothing is cached here, so
 * every get returns a new use case.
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
public final class V3DeleteDeviceUseCase_Factory implements Factory<V3DeleteDeviceUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public V3DeleteDeviceUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public V3DeleteDeviceUseCase get() {
    return newInstance(usersRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static V3DeleteDeviceUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new V3DeleteDeviceUseCase_Factory(usersRepositoryProvider, dispatcherProvider);
  }

  public static V3DeleteDeviceUseCase newInstance(UsersRepository usersRepository,
      CoroutineDispatcher dispatcher) {
    return new V3DeleteDeviceUseCase(usersRepository, dispatcher);
  }
}
