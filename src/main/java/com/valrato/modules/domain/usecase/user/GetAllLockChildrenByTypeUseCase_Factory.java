/*
 * Builds GetAllLockChildrenByTypeUseCase instances for Dagger, each one constructed with a
 * UsersRepository taken from a Provider when requested.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetAllLockChildrenByTypeUseCase_Factory implements Factory<GetAllLockChildrenByTypeUseCase> {
  // Resolved inside get() for every use case produced, not when the factory is made, so the
  // factory never holds a repository itself.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public GetAllLockChildrenByTypeUseCase_Factory(
      Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public GetAllLockChildrenByTypeUseCase get() {
    // Returns a new use case per call; whether repositories are shared between them depends on the
    // provider.
    return newInstance(usersRepositoryProvider.get());
  }

  // Static method that wraps the provider, leaving its first call to get().
  public static GetAllLockChildrenByTypeUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new GetAllLockChildrenByTypeUseCase_Factory(usersRepositoryProvider);
  }

  // Creates the use case from a repository the caller already has, bypassing the provider.
  public static GetAllLockChildrenByTypeUseCase newInstance(UsersRepository usersRepository) {
    return new GetAllLockChildrenByTypeUseCase(usersRepository);
  }
}
