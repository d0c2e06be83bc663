/*
 * Supplies LoginPhoneUseCase objects, putting off the UsersRepository lookup through a stored
 * Provider until get() runs.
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
public final class LoginPhoneUseCase_Factory implements Factory<LoginPhoneUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public LoginPhoneUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public LoginPhoneUseCase get() {
    // Resolves the provider and constructs in one step, so two calls produce two distinct use
    // cases.
    return newInstance(usersRepositoryProvider.get());
  }

  public static LoginPhoneUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new LoginPhoneUseCase_Factory(usersRepositoryProvider);
  }

  /**
   * Usable without any Provider when a repository already exists, for example in a test that
   * supplies one directly.
   */
  public static LoginPhoneUseCase newInstance(UsersRepository usersRepository) {
    return new LoginPhoneUseCase(usersRepository);
  }
}
