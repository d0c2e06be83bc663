/*
 * Produces V3VerifyNameUseCase objects for Dagger. A UsersRepository provider and a
 * CoroutineDispatcher provider are captured at construction. On every get both are resolved,
 * repository first, and handed to newInstance, which invokes the use case constructor. The factory
 * holds no other state, so it can be reused for any number of get calls.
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
public final class V3VerifyNameUseCase_Factory implements Factory<V3VerifyNameUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public V3VerifyNameUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public V3VerifyNameUseCase get() {
    return newInstance(usersRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static V3VerifyNameUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new V3VerifyNameUseCase_Factory(usersRepositoryProvider, dispatcherProvider);
  }

  public static V3VerifyNameUseCase newInstance(UsersRepository usersRepository,
      CoroutineDispatcher dispatcher) {
    return new V3VerifyNameUseCase(usersRepository, dispatcher);
  }
}
