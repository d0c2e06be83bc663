/*
 * Creates DisableAccountUseCase objects for Dagger, supplying each with a UsersRepository fetched
 * from a Provider at request time.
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
public final class DisableAccountUseCase_Factory implements Factory<DisableAccountUseCase> {
  // Looked up anew for each use case built, never stored as a resolved repository.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public DisableAccountUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public DisableAccountUseCase get() {
    // Every call produces a separate use case; its repository is whatever the provider returns
    // then.
    return newInstance(usersRepositoryProvider.get());
  }

  // Wraps the provider in a factory without resolving it.
  public static DisableAccountUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new DisableAccountUseCase_Factory(usersRepositoryProvider);
  }

  // Builds the use case straight from a given repository, with no provider lookup.
  public static DisableAccountUseCase newInstance(UsersRepository usersRepository) {
    return new DisableAccountUseCase(usersRepository);
  }
}
