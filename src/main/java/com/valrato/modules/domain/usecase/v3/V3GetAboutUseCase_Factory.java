/*
 * Supplies V3GetAboutUseCase instances through Dagger's Factory interface. It holds providers for
 * a UsersRepository and a CoroutineDispatcher. On each get it resolves both providers in that
 * order and passes the results to newInstance, which calls the use case constructor.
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
public final class V3GetAboutUseCase_Factory implements Factory<V3GetAboutUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public V3GetAboutUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public V3GetAboutUseCase get() {
    return newInstance(usersRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static V3GetAboutUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new V3GetAboutUseCase_Factory(usersRepositoryProvider, dispatcherProvider);
  }

  public static V3GetAboutUseCase newInstance(UsersRepository usersRepository,
      CoroutineDispatcher dispatcher) {
    return new V3GetAboutUseCase(usersRepository, dispatcher);
  }
}
