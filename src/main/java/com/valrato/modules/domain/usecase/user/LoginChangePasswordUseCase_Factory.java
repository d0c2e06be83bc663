/*
 * Builds LoginChangePasswordUseCase objects through Dagger's Factory, resolving the held Provider
 * of UsersRepository on demand and passing the repository to newInstance.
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
public final class LoginChangePasswordUseCase_Factory implements Factory<LoginChangePasswordUseCase> {
  /**
   * Kept as a Provider so the repository is fetched for each request, not captured once at factory
   * creation.
   */
  private final Provider<UsersRepository> usersRepositoryProvider;

  public LoginChangePasswordUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public LoginChangePasswordUseCase get() {
    return newInstance(usersRepositoryProvider.get());
  }

  public static LoginChangePasswordUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new LoginChangePasswordUseCase_Factory(usersRepositoryProvider);
  }

  public static LoginChangePasswordUseCase newInstance(UsersRepository usersRepository) {
    // Plain constructor call with no checks; a null repository is passed through unchanged.
    return new LoginChangePasswordUseCase(usersRepository);
  }
}
