/*
 * Creates AccountSettingQualityUseCase instances for Dagger, each wired to a UsersRepository
 * fetched from the stored Provider.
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
public final class AccountSettingQualityUseCase_Factory implements Factory<AccountSettingQualityUseCase> {
  // Queried again on each get(), so the factory holds no repository of its own.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public AccountSettingQualityUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public AccountSettingQualityUseCase get() {
    // Yields a new use case per call; repository sharing between calls is decided by the provider,
    // not here.
    return newInstance(usersRepositoryProvider.get());
  }

  // Static entry point that produces the factory around a given provider without touching it yet.
  public static AccountSettingQualityUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new AccountSettingQualityUseCase_Factory(usersRepositoryProvider);
  }

  // Direct construction path for callers that already hold a UsersRepository and need no provider.
  public static AccountSettingQualityUseCase newInstance(UsersRepository usersRepository) {
    return new AccountSettingQualityUseCase(usersRepository);
  }
}
