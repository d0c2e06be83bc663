/*
 * Makes GetUserListContractUseCase objects through Dagger's Factory interface, with a Provider of
 * UsersRepository as the sole input.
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
public final class GetUserListContractUseCase_Factory implements Factory<GetUserListContractUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public GetUserListContractUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public GetUserListContractUseCase get() {
    // The repository is requested from the provider at this moment, so a failure in producing it
    // surfaces here rather than when the factory was created.
    return newInstance(usersRepositoryProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static GetUserListContractUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new GetUserListContractUseCase_Factory(usersRepositoryProvider);
  }

  public static GetUserListContractUseCase newInstance(UsersRepository usersRepository) {
    return new GetUserListContractUseCase(usersRepository);
  }
}
