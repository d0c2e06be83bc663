/*
 * Supplies GetInformationQuickLoginUseCase instances through Dagger's Factory interface. The
 * static create and the constructor give the same factory, and get() feeds the provider's
 * repository into newInstance.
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
public final class GetInformationQuickLoginUseCase_Factory implements Factory<GetInformationQuickLoginUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public GetInformationQuickLoginUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public GetInformationQuickLoginUseCase get() {
    // Returns a distinct object on every call; any sharing of the repository is decided by the
    // provider's binding.
    return newInstance(usersRepositoryProvider.get());
  }

  public static GetInformationQuickLoginUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new GetInformationQuickLoginUseCase_Factory(usersRepositoryProvider);
  }

  /**
   * Direct construction path that skips providers entirely, usable when a repository is already in
   * hand.
   */
  public static GetInformationQuickLoginUseCase newInstance(UsersRepository usersRepository) {
    return new GetInformationQuickLoginUseCase(usersRepository);
  }
}
