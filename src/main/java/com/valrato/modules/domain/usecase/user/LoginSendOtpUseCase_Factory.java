/*
 * Builds LoginSendOtpUseCase objects through Dagger's Factory interface, using one Provider of
 * UsersRepository that is consulted on every get().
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
public final class LoginSendOtpUseCase_Factory implements Factory<LoginSendOtpUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public LoginSendOtpUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public LoginSendOtpUseCase get() {
    // Returns a new use case per call; the provider decides whether the repository inside is new
    // or shared.
    return newInstance(usersRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor.
   */
  public static LoginSendOtpUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new LoginSendOtpUseCase_Factory(usersRepositoryProvider);
  }

  /**
   * Single-argument construction that get() delegates to.
   */
  public static LoginSendOtpUseCase newInstance(UsersRepository usersRepository) {
    return new LoginSendOtpUseCase(usersRepository);
  }
}
