/*
 * Supplies AccountLoginUseCase objects to a dependency-injection graph. The constructor only
 * stores a UsersRepository provider. Each get() asks that provider for a repository and hands it
 * to newInstance, which calls the use-case constructor, so every get() returns a new object.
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
public final class AccountLoginUseCase_Factory implements Factory<AccountLoginUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public AccountLoginUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public AccountLoginUseCase get() {
    // The provider is read on every call rather than in the constructor, so a null or failing
    // provider only shows up here.
    return newInstance(usersRepositoryProvider.get());
  }

  public static AccountLoginUseCase_Factory create(Provider<UsersRepository> usersRepositoryProvider) {
    return new AccountLoginUseCase_Factory(usersRepositoryProvider);
  }

  public static AccountLoginUseCase newInstance(UsersRepository usersRepository) {
    return new AccountLoginUseCase(usersRepository);
  }
}
