/*
 * Supplies GetHistoryVodByIdUseCase objects to Dagger, constructing each with the UsersRepository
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
public final class GetHistoryVodByIdUseCase_Factory implements Factory<GetHistoryVodByIdUseCase> {
  // Resolved lazily, once for every use case that get() builds.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public GetHistoryVodByIdUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public GetHistoryVodByIdUseCase get() {
    // Every call yields a separate use case; repository reuse is up to the provider.
    return newInstance(usersRepositoryProvider.get());
  }

  // Returns a factory holding the provider; no repository is fetched yet.
  public static GetHistoryVodByIdUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new GetHistoryVodByIdUseCase_Factory(usersRepositoryProvider);
  }

  // Builds the use case from an already available repository instead of a provider.
  public static GetHistoryVodByIdUseCase newInstance(UsersRepository usersRepository) {
    return new GetHistoryVodByIdUseCase(usersRepository);
  }
}
