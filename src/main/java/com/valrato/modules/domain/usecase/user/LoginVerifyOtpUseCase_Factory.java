/*
 * Creates LoginVerifyOtpUseCase instances on demand, with get() resolving a stored Provider of
 * UsersRepository and handing the result to newInstance.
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
public final class LoginVerifyOtpUseCase_Factory implements Factory<LoginVerifyOtpUseCase> {
  /**
   * Final, so the provider cannot be swapped after the factory is built.
   */
  private final Provider<UsersRepository> usersRepositoryProvider;

  public LoginVerifyOtpUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public LoginVerifyOtpUseCase get() {
    // Each call yields a separate LoginVerifyOtpUseCase; the factory retains no instance.
    return newInstance(usersRepositoryProvider.get());
  }

  public static LoginVerifyOtpUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new LoginVerifyOtpUseCase_Factory(usersRepositoryProvider);
  }

  /**
   * Bypasses providers, taking an existing repository.
   */
  public static LoginVerifyOtpUseCase newInstance(UsersRepository usersRepository) {
    return new LoginVerifyOtpUseCase(usersRepository);
  }
}
