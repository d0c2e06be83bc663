/*
 * Constructs InsertLockChildrenUseCase objects for Dagger on request, keeping only a Provider of
 * UsersRepository as state.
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
public final class InsertLockChildrenUseCase_Factory implements Factory<InsertLockChildrenUseCase> {
  /**
   * Final and set once, so every get() draws from the same provider for the life of the factory.
   */
  private final Provider<UsersRepository> usersRepositoryProvider;

  public InsertLockChildrenUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public InsertLockChildrenUseCase get() {
    // Provider resolution and construction happen together here; each call returns a new use case,
    // never a cached one.
    return newInstance(usersRepositoryProvider.get());
  }

  public static InsertLockChildrenUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new InsertLockChildrenUseCase_Factory(usersRepositoryProvider);
  }

  public static InsertLockChildrenUseCase newInstance(UsersRepository usersRepository) {
    return new InsertLockChildrenUseCase(usersRepository);
  }
}
