/*
 * Creates DeleteDeviceTokenUseCase instances for Dagger by feeding a provider-fetched
 * UsersRepository into the use case's constructor.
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
public final class DeleteDeviceTokenUseCase_Factory implements Factory<DeleteDeviceTokenUseCase> {
  // Queried lazily inside get(); the factory itself never caches a repository.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public DeleteDeviceTokenUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public DeleteDeviceTokenUseCase get() {
    // Each call returns a newly constructed use case built through newInstance.
    return newInstance(usersRepositoryProvider.get());
  }

  // Wraps the provider; a null provider is not checked and would fail with a NullPointerException
  // in get().
  public static DeleteDeviceTokenUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new DeleteDeviceTokenUseCase_Factory(usersRepositoryProvider);
  }

  // Constructs the use case from a repository supplied directly by the caller.
  public static DeleteDeviceTokenUseCase newInstance(UsersRepository usersRepository) {
    return new DeleteDeviceTokenUseCase(usersRepository);
  }
}
