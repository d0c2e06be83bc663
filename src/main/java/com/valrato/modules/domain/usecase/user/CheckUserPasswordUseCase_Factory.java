/*
 * Produces CheckUserPasswordUseCase objects for Dagger, giving each one a UsersRepository read
 * from a Provider at request time.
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
public final class CheckUserPasswordUseCase_Factory implements Factory<CheckUserPasswordUseCase> {
  // Consulted on every get(), so a provider that returns different repositories yields use cases
  // with different ones.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public CheckUserPasswordUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public CheckUserPasswordUseCase get() {
    // Builds and returns a new use case through newInstance each time it runs.
    return newInstance(usersRepositoryProvider.get());
  }

  // Wraps the given provider in a factory without resolving it.
  public static CheckUserPasswordUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new CheckUserPasswordUseCase_Factory(usersRepositoryProvider);
  }

  // Creates the use case around a repository the caller already has, with no provider involved.
  public static CheckUserPasswordUseCase newInstance(UsersRepository usersRepository) {
    return new CheckUserPasswordUseCase(usersRepository);
  }
}
