/*
 * Supplies GetUserSubContractInfoUseCase instances. A stored Provider of UsersRepository is
 * resolved on every get(), and the result is handed to newInstance, which calls the use case
 * constructor.
 */
package com.valrato.modules.domain.usecase.user;

import com.valrato.modules.data.repository.UsersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserSubContractInfoUseCase_Factory implements Factory<GetUserSubContractInfoUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * Only stores the provider; nothing is resolved or validated at construction.
   */
  public GetUserSubContractInfoUseCase_Factory(
      Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public GetUserSubContractInfoUseCase get() {
    return newInstance(usersRepositoryProvider.get());
  }

  public static GetUserSubContractInfoUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new GetUserSubContractInfoUseCase_Factory(usersRepositoryProvider);
  }

  /**
   * Can be called on its own to build the use case from an existing repository without any
   * Provider.
   */
  public static GetUserSubContractInfoUseCase newInstance(UsersRepository usersRepository) {
    return new GetUserSubContractInfoUseCase(usersRepository);
  }
}
