/*
 * Produces LoginResendOtpUseCase instances, each wrapping the UsersRepository that the held
 * Provider returns at the time get() is called.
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
public final class LoginResendOtpUseCase_Factory implements Factory<LoginResendOtpUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * Does no work beyond storing the provider, so building the factory is cheap.
   */
  public LoginResendOtpUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public LoginResendOtpUseCase get() {
    // Nothing is memoised: each call repeats the provider lookup and the construction.
    return newInstance(usersRepositoryProvider.get());
  }

  public static LoginResendOtpUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new LoginResendOtpUseCase_Factory(usersRepositoryProvider);
  }

  /**
   * Takes the repository itself rather than a Provider.
   */
  public static LoginResendOtpUseCase newInstance(UsersRepository usersRepository) {
    return new LoginResendOtpUseCase(usersRepository);
  }
}
