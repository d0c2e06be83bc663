/*
 * Constructs ConvertTokenUseCase instances for Dagger, supplying each with a UsersRepository
 * obtained from the stored Provider.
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
public final class ConvertTokenUseCase_Factory implements Factory<ConvertTokenUseCase> {
  // The factory resolves this anew for every use case it produces.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public ConvertTokenUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public ConvertTokenUseCase get() {
    // Each call makes a distinct use case object; the repository inside comes from the provider at
    // call time.
    return newInstance(usersRepositoryProvider.get());
  }

  // Produces the factory from a provider, leaving the first lookup to get().
  public static ConvertTokenUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new ConvertTokenUseCase_Factory(usersRepositoryProvider);
  }

  // Builds the use case from an existing repository instead of going through a provider.
  public static ConvertTokenUseCase newInstance(UsersRepository usersRepository) {
    return new ConvertTokenUseCase(usersRepository);
  }
}
