/*
 * Supplies AccountVerifyOtpUseCase objects to the injection graph. A UsersRepository provider is
 * stored once, and get() asks it for a repository on each call and passes that to newInstance,
 * which builds the use case. The static newInstance needs no factory, so code already holding a
 * repository can build the same object without a provider.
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
public final class AccountVerifyOtpUseCase_Factory implements Factory<AccountVerifyOtpUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public AccountVerifyOtpUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public AccountVerifyOtpUseCase get() {
    return newInstance(usersRepositoryProvider.get());
  }

  public static AccountVerifyOtpUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new AccountVerifyOtpUseCase_Factory(usersRepositoryProvider);
  }

  public static AccountVerifyOtpUseCase newInstance(UsersRepository usersRepository) {
    return new AccountVerifyOtpUseCase(usersRepository);
  }
}
