/*
 * Creates LoginOtpPasswordUseCase instances: get() asks the stored Provider for a UsersRepository
 * and wraps it in a new use case.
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
public final class LoginOtpPasswordUseCase_Factory implements Factory<LoginOtpPasswordUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * Accepts the provider as given; the create method below reaches this same constructor.
   */
  public LoginOtpPasswordUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public LoginOtpPasswordUseCase get() {
    // Every call returns its own use case object, built from whatever repository the provider
    // supplies at that moment.
    return newInstance(usersRepositoryProvider.get());
  }

  public static LoginOtpPasswordUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new LoginOtpPasswordUseCase_Factory(usersRepositoryProvider);
  }

  public static LoginOtpPasswordUseCase newInstance(UsersRepository usersRepository) {
    return new LoginOtpPasswordUseCase(usersRepository);
  }
}
