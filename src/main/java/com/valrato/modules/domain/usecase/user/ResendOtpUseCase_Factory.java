/*
 * Produces ResendOtpUseCase instances for Dagger, resolving a held Provider of UsersRepository
 * each time get() is called.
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
public final class ResendOtpUseCase_Factory implements Factory<ResendOtpUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * Nothing beyond assignment happens here; a null provider is accepted and only fails later
   * inside get().
   */
  public ResendOtpUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public ResendOtpUseCase get() {
    // Returns a distinct ResendOtpUseCase per call, with no caching in the factory.
    return newInstance(usersRepositoryProvider.get());
  }

  public static ResendOtpUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new ResendOtpUseCase_Factory(usersRepositoryProvider);
  }

  /**
   * Direct constructor path used by get().
   */
  public static ResendOtpUseCase newInstance(UsersRepository usersRepository) {
    return new ResendOtpUseCase(usersRepository);
  }
}
