/*
 * Hands Dagger new CheckTokenResetBoxUseCase instances, each constructed with a UsersRepository
 * pulled from the stored Provider.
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
public final class CheckTokenResetBoxUseCase_Factory implements Factory<CheckTokenResetBoxUseCase> {
  // Resolved lazily: the factory calls it during each get(), never while being constructed.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public CheckTokenResetBoxUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public CheckTokenResetBoxUseCase get() {
    // A fresh use case per call; what repository it receives is whatever the provider returns at
    // that point.
    return newInstance(usersRepositoryProvider.get());
  }

  // Static creator that just stores the provider; lookups wait until get() is called.
  public static CheckTokenResetBoxUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new CheckTokenResetBoxUseCase_Factory(usersRepositoryProvider);
  }

  // Alternative path that takes a ready repository and constructs the use case without a provider.
  public static CheckTokenResetBoxUseCase newInstance(UsersRepository usersRepository) {
    return new CheckTokenResetBoxUseCase(usersRepository);
  }
}
