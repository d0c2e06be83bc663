/*
 * Produces LogOutUseCase instances, each built from a UsersRepository that the stored Provider
 * yields when get() is called.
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
public final class LogOutUseCase_Factory implements Factory<LogOutUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public LogOutUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public LogOutUseCase get() {
    // A new LogOutUseCase per call; the factory keeps no reference to the objects it has returned.
    return newInstance(usersRepositoryProvider.get());
  }

  /**
   * Returns a fresh factory wrapping the given provider, the same as calling the constructor.
   */
  public static LogOutUseCase_Factory create(Provider<UsersRepository> usersRepositoryProvider) {
    return new LogOutUseCase_Factory(usersRepositoryProvider);
  }

  public static LogOutUseCase newInstance(UsersRepository usersRepository) {
    return new LogOutUseCase(usersRepository);
  }
}
