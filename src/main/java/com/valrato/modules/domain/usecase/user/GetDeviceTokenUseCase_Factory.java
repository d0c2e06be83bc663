/*
 * Produces GetDeviceTokenUseCase objects for Dagger, pairing a UsersRepository with a
 * CoroutineDispatcher, both fetched from Providers each time a use case is requested.
 */
package com.valrato.modules.domain.usecase.user;

import com.valrato.modules.data.repository.UsersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetDeviceTokenUseCase_Factory implements Factory<GetDeviceTokenUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  // Supplies the coroutine dispatcher; like the repository provider, it is asked for a value on
  // every get(), so the factory never fixes one dispatcher for all use cases itself.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetDeviceTokenUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetDeviceTokenUseCase get() {
    // The repository is fetched before the dispatcher because Java evaluates arguments left to
    // right; each call returns a freshly constructed use case.
    return newInstance(usersRepositoryProvider.get(), dispatcherProvider.get());
  }

  // Wraps both providers in a factory in constructor order, resolving neither.
  public static GetDeviceTokenUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetDeviceTokenUseCase_Factory(usersRepositoryProvider, dispatcherProvider);
  }

  // Builds the use case from a repository and dispatcher the caller already holds, with no
  // provider lookups.
  public static GetDeviceTokenUseCase newInstance(UsersRepository usersRepository,
      CoroutineDispatcher dispatcher) {
    return new GetDeviceTokenUseCase(usersRepository, dispatcher);
  }
}
