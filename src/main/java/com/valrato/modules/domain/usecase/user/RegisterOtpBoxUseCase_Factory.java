/*
 * Supplies RegisterOtpBoxUseCase objects, holding a Provider of UsersRepository and building a new
 * use case from it whenever get() is invoked.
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
public final class RegisterOtpBoxUseCase_Factory implements Factory<RegisterOtpBoxUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * Stores the provider without resolving it, so construction does not call the provider.
   */
  public RegisterOtpBoxUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public RegisterOtpBoxUseCase get() {
    // The repository lookup happens here, once per call, followed by construction through
    // newInstance.
    return newInstance(usersRepositoryProvider.get());
  }

  /**
   * Gives the same result as using the constructor.
   */
  public static RegisterOtpBoxUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new RegisterOtpBoxUseCase_Factory(usersRepositoryProvider);
  }

  public static RegisterOtpBoxUseCase newInstance(UsersRepository usersRepository) {
    return new RegisterOtpBoxUseCase(usersRepository);
  }
}
