/*
 * Dagger factory for DeleteAccountUseCase that defers obtaining its UsersRepository until get() is
 * called. create() wraps the provider, and get() resolves it and builds a new use case through
 * newInstance.
 */
package com.valrato.modules.domain.usecase.user;

import dagger.internal.Factory;

import com.valrato.modules.data.repository.UsersRepository;

import dagger.internal.Provider;

public final class DeleteAccountUseCase_Factory implements Factory<DeleteAccountUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public DeleteAccountUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public DeleteAccountUseCase get() {
    // The repository is fetched on each call, so scoping is whatever the supplied provider
    // applies.
    return newInstance(usersRepositoryProvider.get());
  }

  public static DeleteAccountUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new DeleteAccountUseCase_Factory(usersRepositoryProvider);
  }

  public static DeleteAccountUseCase newInstance(UsersRepository usersRepository) {
    return new DeleteAccountUseCase(usersRepository);
  }
}
