/*
 * Assembles GetUserInforUseCase from two dependencies, a UsersRepository and the SharedPreferences
 * type from the util.fplay package. Each is held behind a Provider and resolved only when get() is
 * called.
 */
package com.valrato.modules.domain.usecase.user;

import com.valrato.modules.data.repository.UsersRepository;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserInforUseCase_Factory implements Factory<GetUserInforUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GetUserInforUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GetUserInforUseCase get() {
    // Arguments are evaluated left to right, so the repository provider is queried before the
    // preferences provider; the pair must match newInstance's parameter order.
    return newInstance(usersRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static GetUserInforUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GetUserInforUseCase_Factory(usersRepositoryProvider, sharedPreferencesProvider);
  }

  /**
   * Parameter order mirrors the GetUserInforUseCase constructor; swapping the two would not
   * compile because their types differ.
   */
  public static GetUserInforUseCase newInstance(UsersRepository usersRepository,
      SharedPreferences sharedPreferences) {
    return new GetUserInforUseCase(usersRepository, sharedPreferences);
  }
}
