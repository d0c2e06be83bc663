/*
 * Supplies AccountLoginQrCodeTvUseCase objects to Dagger, building each one around a
 * UsersRepository taken from a Provider.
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
public final class AccountLoginQrCodeTvUseCase_Factory implements Factory<AccountLoginQrCodeTvUseCase> {
  // Kept for the factory's whole life and asked for a repository on every get(), not once at
  // construction.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public AccountLoginQrCodeTvUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public AccountLoginQrCodeTvUseCase get() {
    // Every call constructs a fresh use case, so whether two results share one repository depends
    // only on what the provider hands back.
    return newInstance(usersRepositoryProvider.get());
  }

  // Wraps the provider in a factory; a null provider is stored as is and only fails, with a
  // NullPointerException, once get() runs.
  public static AccountLoginQrCodeTvUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new AccountLoginQrCodeTvUseCase_Factory(usersRepositoryProvider);
  }

  // Builds the use case straight from a repository already in hand, bypassing any provider.
  public static AccountLoginQrCodeTvUseCase newInstance(UsersRepository usersRepository) {
    return new AccountLoginQrCodeTvUseCase(usersRepository);
  }
}
