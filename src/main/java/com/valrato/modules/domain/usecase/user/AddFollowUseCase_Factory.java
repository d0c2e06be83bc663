/*
 * Produces AddFollowUseCase objects for Dagger by passing a provider-supplied UsersRepository to
 * the use case's constructor.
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
public final class AddFollowUseCase_Factory implements Factory<AddFollowUseCase> {
  // Source of the repository; it is consulted lazily, once per get() call.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public AddFollowUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public AddFollowUseCase get() {
    // A new AddFollowUseCase comes out of each call, built through newInstance so both paths share
    // one constructor call.
    return newInstance(usersRepositoryProvider.get());
  }

  // Only stores the provider; nothing is resolved until get() is invoked.
  public static AddFollowUseCase_Factory create(Provider<UsersRepository> usersRepositoryProvider) {
    return new AddFollowUseCase_Factory(usersRepositoryProvider);
  }

  // Skips the provider and constructs the use case from the repository given.
  public static AddFollowUseCase newInstance(UsersRepository usersRepository) {
    return new AddFollowUseCase(usersRepository);
  }
}
