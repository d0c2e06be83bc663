/*
 * Creates GetHistoryEpisodesVodByIdUseCase instances for Dagger, each wired to a UsersRepository
 * that a Provider returns at request time.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetHistoryEpisodesVodByIdUseCase_Factory implements Factory<GetHistoryEpisodesVodByIdUseCase> {
  // Queried once per get() call; the factory keeps the provider, never a resolved repository, so
  // each request goes back to it.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public GetHistoryEpisodesVodByIdUseCase_Factory(
      Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public GetHistoryEpisodesVodByIdUseCase get() {
    // Builds a new use case on each call through newInstance, so there is a single construction
    // path.
    return newInstance(usersRepositoryProvider.get());
  }

  // Static creator that stores the provider without invoking it.
  public static GetHistoryEpisodesVodByIdUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new GetHistoryEpisodesVodByIdUseCase_Factory(usersRepositoryProvider);
  }

  // Constructs the use case directly around a repository passed in by the caller, skipping the
  // provider.
  public static GetHistoryEpisodesVodByIdUseCase newInstance(UsersRepository usersRepository) {
    return new GetHistoryEpisodesVodByIdUseCase(usersRepository);
  }
}
