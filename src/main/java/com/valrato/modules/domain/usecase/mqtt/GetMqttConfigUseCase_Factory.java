/*
 * Builds GetMqttConfigUseCase objects from a UsersRepository, the project's SharedPreferences and
 * a CoroutineDispatcher. get() reads the three stored providers and forwards the values to
 * newInstance, which calls the use case constructor. The preferences come before the dispatcher in
 * this class, the reverse of several sibling factories, so the order has to be checked per class.
 */
package com.valrato.modules.domain.usecase.mqtt;

import com.valrato.modules.data.repository.UsersRepository;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMqttConfigUseCase_Factory implements Factory<GetMqttConfigUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * Preferences source, placed second in every signature of this class.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetMqttConfigUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetMqttConfigUseCase get() {
    // Order here is repository, preferences, dispatcher, which matches newInstance and the use
    // case constructor but differs from the repository, dispatcher, preferences order used by
    // HasLockCategoryUseCase_Factory.
    return newInstance(usersRepositoryProvider.get(), sharedPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static GetMqttConfigUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetMqttConfigUseCase_Factory(usersRepositoryProvider, sharedPreferencesProvider, dispatcherProvider);
  }

  /**
   * Direct builder from ready values; it runs the constructor once per call.
   */
  public static GetMqttConfigUseCase newInstance(UsersRepository usersRepository,
      SharedPreferences sharedPreferences, CoroutineDispatcher dispatcher) {
    return new GetMqttConfigUseCase(usersRepository, sharedPreferences, dispatcher);
  }
}
