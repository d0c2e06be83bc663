/*
 * Constructs ChangePasswordUseCase instances for Dagger, handing each the UsersRepository that the
 * stored Provider returns at that moment.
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
public final class ChangePasswordUseCase_Factory implements Factory<ChangePasswordUseCase> {
  // Not resolved in the constructor; the repository is requested each time get() builds a use
  // case.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public ChangePasswordUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    // Returns a different use case object per call; identical repositories across calls happen
    // only if the provider returns the same one.
    return newInstance(usersRepositoryProvider.get());
  }

  // Factory method that wraps the provider, deferring all lookups to get().
  public static ChangePasswordUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new ChangePasswordUseCase_Factory(usersRepositoryProvider);
  }

  // Used when a repository is already available, so no provider lookup takes place.
  public static ChangePasswordUseCase newInstance(UsersRepository usersRepository) {
    return new ChangePasswordUseCase(usersRepository);
  }
}
