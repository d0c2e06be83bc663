/*
 * Builds GetHistoryVodByIndexUseCase objects for Dagger's Factory contract. It holds a Provider of
 * UsersRepository and asks it for a repository only when get() runs.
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
public final class GetHistoryVodByIndexUseCase_Factory implements Factory<GetHistoryVodByIndexUseCase> {
  /**
   * Stored unresolved, so the repository lookup is put off until an instance is requested.
   */
  private final Provider<UsersRepository> usersRepositoryProvider;

  public GetHistoryVodByIndexUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public GetHistoryVodByIndexUseCase get() {
    // Each call resolves the provider again and constructs a new use case, so nothing is cached
    // here.
    return newInstance(usersRepositoryProvider.get());
  }

  public static GetHistoryVodByIndexUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new GetHistoryVodByIndexUseCase_Factory(usersRepositoryProvider);
  }

  public static GetHistoryVodByIndexUseCase newInstance(UsersRepository usersRepository) {
    return new GetHistoryVodByIndexUseCase(usersRepository);
  }
}
