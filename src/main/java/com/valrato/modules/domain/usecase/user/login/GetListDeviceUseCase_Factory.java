/*
 * Produces GetListDeviceUseCase objects on demand. create() or the constructor wraps a
 * UsersRepository provider, and get() resolves that provider and passes the repository through
 * newInstance to the constructor. Nothing is cached, so two get() calls give two use cases, which
 * share a repository only if the provider returns the same one.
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
public final class GetListDeviceUseCase_Factory implements Factory<GetListDeviceUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public GetListDeviceUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public GetListDeviceUseCase get() {
    return newInstance(usersRepositoryProvider.get());
  }

  public static GetListDeviceUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new GetListDeviceUseCase_Factory(usersRepositoryProvider);
  }

  public static GetListDeviceUseCase newInstance(UsersRepository usersRepository) {
    return new GetListDeviceUseCase(usersRepository);
  }
}
