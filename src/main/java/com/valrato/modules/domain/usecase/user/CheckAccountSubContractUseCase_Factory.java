/*
 * Dagger factory that produces a CheckAccountSubContractUseCase wired to a UsersRepository. get()
 * pulls the repository from the stored provider and hands it to newInstance, so each call yields a
 * new use case.
 */
package com.valrato.modules.domain.usecase.user;

import dagger.internal.Factory;

import com.valrato.modules.data.repository.UsersRepository;

import dagger.internal.Provider;

public final class CheckAccountSubContractUseCase_Factory implements Factory<CheckAccountSubContractUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public CheckAccountSubContractUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public CheckAccountSubContractUseCase get() {
    return newInstance(usersRepositoryProvider.get());
  }

  /**
   * Static entry point for generated component code; it only wraps the provider and does not
   * resolve it yet.
   */
  public static CheckAccountSubContractUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new CheckAccountSubContractUseCase_Factory(usersRepositoryProvider);
  }

  /**
   * Also usable without Dagger, for example in tests, by passing a repository directly.
   */
  public static CheckAccountSubContractUseCase newInstance(UsersRepository usersRepository) {
    return new CheckAccountSubContractUseCase(usersRepository);
  }
}
