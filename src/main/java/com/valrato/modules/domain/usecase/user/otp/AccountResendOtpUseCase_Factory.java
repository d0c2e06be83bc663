/*
 * Provides AccountResendOtpUseCase objects that depend on a UsersRepository. The factory keeps the
 * repository provider, and get() resolves it on each call before passing the result to
 * newInstance, which calls the constructor. The same provider therefore backs every use case this
 * factory makes, while each get() returns a separate instance.
 */
package com.valrato.modules.domain.usecase.user.otp;

import com.valrato.modules.data.repository.UsersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountResendOtpUseCase_Factory implements Factory<AccountResendOtpUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public AccountResendOtpUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public AccountResendOtpUseCase get() {
    return newInstance(usersRepositoryProvider.get());
  }

  public static AccountResendOtpUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new AccountResendOtpUseCase_Factory(usersRepositoryProvider);
  }

  public static AccountResendOtpUseCase newInstance(UsersRepository usersRepository) {
    return new AccountResendOtpUseCase(usersRepository);
  }
}
