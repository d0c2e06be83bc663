/*
 * Supplies GetAccountMenuUseCase objects to Dagger, each built from three collaborators (a
 * UsersRepository, SharedPreferences and a Platform) that are fetched from their own Providers at
 * the moment a use case is requested.
 */
package com.valrato.modules.domain.usecase.user;

import com.valrato.modules.data.repository.UsersRepository;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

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
public final class GetAccountMenuUseCase_Factory implements Factory<GetAccountMenuUseCase> {
  // Like the two providers below it, this is stored unresolved and asked for a value on every
  // get() call.
  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Platform> platformProvider;

  // Stores the three providers as given, with no null checks, so a missing one only shows up as a
  // NullPointerException when get() runs.
  public GetAccountMenuUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Platform> platformProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.platformProvider = platformProvider;
  }

  @Override
  public GetAccountMenuUseCase get() {
    // Java evaluates the arguments left to right, so the repository is fetched first, then
    // preferences, then the platform; any side effects in those providers happen in that order,
    // and each call yields a new use case.
    return newInstance(usersRepositoryProvider.get(), sharedPreferencesProvider.get(), platformProvider.get());
  }

  // Static creator taking the providers in the same order as the constructor parameters.
  public static GetAccountMenuUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Platform> platformProvider) {
    return new GetAccountMenuUseCase_Factory(usersRepositoryProvider, sharedPreferencesProvider, platformProvider);
  }

  // Builds the use case directly from already resolved collaborators, passed on in repository,
  // preferences, platform order.
  public static GetAccountMenuUseCase newInstance(UsersRepository usersRepository,
      SharedPreferences sharedPreferences, Platform platform) {
    return new GetAccountMenuUseCase(usersRepository, sharedPreferences, platform);
  }
}
