/*
 * Creates GetLockChildrenByIdUseCase objects on demand. The factory keeps a Provider of
 * UsersRepository, and each get() pulls a repository from it and passes it to the use case
 * constructor through newInstance.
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
public final class GetLockChildrenByIdUseCase_Factory implements Factory<GetLockChildrenByIdUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * No null check is made here, so a null provider only fails when get() dereferences it.
   */
  public GetLockChildrenByIdUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public GetLockChildrenByIdUseCase get() {
    return newInstance(usersRepositoryProvider.get());
  }

  public static GetLockChildrenByIdUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new GetLockChildrenByIdUseCase_Factory(usersRepositoryProvider);
  }

  /**
   * Shared by get() and by any caller that already holds a repository.
   */
  public static GetLockChildrenByIdUseCase newInstance(UsersRepository usersRepository) {
    return new GetLockChildrenByIdUseCase(usersRepository);
  }
}
