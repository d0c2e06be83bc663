/*
 * Builds DeleteFollowUseCase objects for Dagger around a UsersRepository that a Provider supplies
 * at each request.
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
public final class DeleteFollowUseCase_Factory implements Factory<DeleteFollowUseCase> {
  // Resolved once per get() call rather than at factory construction.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public DeleteFollowUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public DeleteFollowUseCase get() {
    // Hands back a new use case every time; shared repositories come only from the provider
    // returning the same one.
    return newInstance(usersRepositoryProvider.get());
  }

  // Static creator that stores the provider without calling it.
  public static DeleteFollowUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new DeleteFollowUseCase_Factory(usersRepositoryProvider);
  }

  // Skips the provider and builds the use case from the given repository.
  public static DeleteFollowUseCase newInstance(UsersRepository usersRepository) {
    return new DeleteFollowUseCase(usersRepository);
  }
}
