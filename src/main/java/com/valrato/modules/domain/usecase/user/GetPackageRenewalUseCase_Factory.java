/*
 * Produces GetPackageRenewalUseCase instances for Dagger, putting off the UsersRepository lookup
 * until each get() call rather than resolving it when the factory is built.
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
public final class GetPackageRenewalUseCase_Factory implements Factory<GetPackageRenewalUseCase> {
  /**
   * Held as a Provider rather than a repository, so constructing the factory does not call the
   * provider.
   */
  private final Provider<UsersRepository> userRepositoryProvider;

  public GetPackageRenewalUseCase_Factory(Provider<UsersRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetPackageRenewalUseCase get() {
    // One provider lookup and one new use case per call; two calls yield two separate objects.
    return newInstance(userRepositoryProvider.get());
  }

  public static GetPackageRenewalUseCase_Factory create(
      Provider<UsersRepository> userRepositoryProvider) {
    return new GetPackageRenewalUseCase_Factory(userRepositoryProvider);
  }

  public static GetPackageRenewalUseCase newInstance(UsersRepository userRepository) {
    return new GetPackageRenewalUseCase(userRepository);
  }
}
