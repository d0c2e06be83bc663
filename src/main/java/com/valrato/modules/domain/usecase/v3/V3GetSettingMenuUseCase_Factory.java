/*
 * Builds V3GetSettingMenuUseCase instances for Dagger from a UsersRepository provider and a
 * CoroutineDispatcher provider. Both providers are kept in final fields set once at construction.
 * Each get resolves the repository first and then the dispatcher, and passes both to newInstance.
 * A new use case is returned on every call.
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
public final class V3GetSettingMenuUseCase_Factory implements Factory<V3GetSettingMenuUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public V3GetSettingMenuUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public V3GetSettingMenuUseCase get() {
    return newInstance(usersRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static V3GetSettingMenuUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new V3GetSettingMenuUseCase_Factory(usersRepositoryProvider, dispatcherProvider);
  }

  public static V3GetSettingMenuUseCase newInstance(UsersRepository usersRepository,
      CoroutineDispatcher dispatcher) {
    return new V3GetSettingMenuUseCase(usersRepository, dispatcher);
  }
}
