/*
 * Supplies CreatePasswordUseCase objects to Dagger, each created with the UsersRepository a
 * Provider returns on request.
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
public final class CreatePasswordUseCase_Factory implements Factory<CreatePasswordUseCase> {
  // Kept rather than resolved early; get() calls it once per use case built.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public CreatePasswordUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public CreatePasswordUseCase get() {
    // Returns a new use case on every call; reuse of the repository depends on the provider's
    // behaviour.
    return newInstance(usersRepositoryProvider.get());
  }

  // Static factory method that only stores the provider for later get() calls.
  public static CreatePasswordUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new CreatePasswordUseCase_Factory(usersRepositoryProvider);
  }

  // Constructs the use case directly from a repository, bypassing the provider entirely.
  public static CreatePasswordUseCase newInstance(UsersRepository usersRepository) {
    return new CreatePasswordUseCase(usersRepository);
  }
}
