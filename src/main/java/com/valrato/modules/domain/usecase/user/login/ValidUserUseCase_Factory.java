/*
 * Supplies ValidUserUseCase objects, each built around a UsersRepository. The stored provider is
 * consulted inside get(), not when the factory is created, so a provider that fails only fails
 * once a use case is requested. newInstance then calls the constructor directly.
 */
package com.valrato.modules.domain.usecase.user.login;

import com.valrato.modules.data.repository.UsersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidUserUseCase_Factory implements Factory<ValidUserUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public ValidUserUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public ValidUserUseCase get() {
    return newInstance(usersRepositoryProvider.get());
  }

  public static ValidUserUseCase_Factory create(Provider<UsersRepository> usersRepositoryProvider) {
    return new ValidUserUseCase_Factory(usersRepositoryProvider);
  }

  public static ValidUserUseCase newInstance(UsersRepository usersRepository) {
    return new ValidUserUseCase(usersRepository);
  }
}
