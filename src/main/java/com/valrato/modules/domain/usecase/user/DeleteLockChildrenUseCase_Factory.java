/*
 * Produces DeleteLockChildrenUseCase instances for Dagger, each built with the UsersRepository
 * that the stored Provider yields.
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
public final class DeleteLockChildrenUseCase_Factory implements Factory<DeleteLockChildrenUseCase> {
  // Asked for a repository on each get(), so nothing is fetched before a use case is needed.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public DeleteLockChildrenUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public DeleteLockChildrenUseCase get() {
    // Constructs a new use case on every call through newInstance, keeping one construction path.
    return newInstance(usersRepositoryProvider.get());
  }

  // Builds the factory from a provider; resolution is deferred to get().
  public static DeleteLockChildrenUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new DeleteLockChildrenUseCase_Factory(usersRepositoryProvider);
  }

  // Direct path: wraps a repository the caller already owns in a new use case.
  public static DeleteLockChildrenUseCase newInstance(UsersRepository usersRepository) {
    return new DeleteLockChildrenUseCase(usersRepository);
  }
}
