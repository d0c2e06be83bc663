/*
 * Creates AccountSendOtpUseCase instances from a UsersRepository. create() and the constructor
 * only record the provider, and nothing is resolved until get() fetches a repository and delegates
 * to newInstance. Since newInstance always invokes the constructor, repeated get() calls never
 * return a previously built use case.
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
public final class AccountSendOtpUseCase_Factory implements Factory<AccountSendOtpUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public AccountSendOtpUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public AccountSendOtpUseCase get() {
    return newInstance(usersRepositoryProvider.get());
  }

  public static AccountSendOtpUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new AccountSendOtpUseCase_Factory(usersRepositoryProvider);
  }

  public static AccountSendOtpUseCase newInstance(UsersRepository usersRepository) {
    return new AccountSendOtpUseCase(usersRepository);
  }
}
