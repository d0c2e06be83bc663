/*
 * Builds CheckFollowUseCase objects for Dagger from a UsersRepository supplied by a Provider on
 * demand.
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
public final class CheckFollowUseCase_Factory implements Factory<CheckFollowUseCase> {
  // Asked for a repository only inside get(), once per use case built.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public CheckFollowUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public CheckFollowUseCase get() {
    // Delegates to newInstance, so construction logic lives in one place and every call yields a
    // new object.
    return newInstance(usersRepositoryProvider.get());
  }

  // Returns a factory holding the provider; the provider itself is not called here.
  public static CheckFollowUseCase_Factory create(Provider<UsersRepository> usersRepositoryProvider) {
    return new CheckFollowUseCase_Factory(usersRepositoryProvider);
  }

  // Constructs the use case directly around the repository passed in.
  public static CheckFollowUseCase newInstance(UsersRepository usersRepository) {
    return new CheckFollowUseCase(usersRepository);
  }
}
