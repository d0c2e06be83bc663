/*
 * Creates RemoveDeviceUseCase instances backed by a UsersRepository. The factory holds only the
 * repository provider. get() pulls a repository from it at call time and routes it through the
 * static newInstance, the same constructor call that code already holding a repository can use
 * directly, so each get() yields a separate use case.
 */
package com.valrato.modules.domain.usecase.user.login;

import com.valrato.modules.data.repository.UsersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveDeviceUseCase_Factory implements Factory<RemoveDeviceUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public RemoveDeviceUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public RemoveDeviceUseCase get() {
    return newInstance(usersRepositoryProvider.get());
  }

  public static RemoveDeviceUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new RemoveDeviceUseCase_Factory(usersRepositoryProvider);
  }

  public static RemoveDeviceUseCase newInstance(UsersRepository usersRepository) {
    return new RemoveDeviceUseCase(usersRepository);
  }
}
