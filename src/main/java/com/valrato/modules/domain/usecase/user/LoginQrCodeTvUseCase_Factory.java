/*
 * Makes LoginQrCodeTvUseCase objects for Dagger by pairing a stored Provider of UsersRepository
 * with the static newInstance constructor call.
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
public final class LoginQrCodeTvUseCase_Factory implements Factory<LoginQrCodeTvUseCase> {
  /**
   * The factory's only state, assigned once in the constructor.
   */
  private final Provider<UsersRepository> usersRepositoryProvider;

  public LoginQrCodeTvUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public LoginQrCodeTvUseCase get() {
    // Any exception thrown while the provider builds the repository propagates from this call, and
    // no use case is created.
    return newInstance(usersRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static LoginQrCodeTvUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new LoginQrCodeTvUseCase_Factory(usersRepositoryProvider);
  }

  public static LoginQrCodeTvUseCase newInstance(UsersRepository usersRepository) {
    return new LoginQrCodeTvUseCase(usersRepository);
  }
}
