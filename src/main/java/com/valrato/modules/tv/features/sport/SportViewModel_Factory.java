/*
 * Builds SportViewModel instances for Dagger from four providers: the saved state handle, the
 * utils use case, the IO coroutine dispatcher and the shared preferences. create wraps those
 * providers into a factory. get pulls one value from each provider per call and passes them to
 * newInstance, which calls the constructor directly.
 */
package com.valrato.modules.tv.features.sport;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.domain.usecase.UtilsUseCase;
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
public final class SportViewModel_Factory implements Factory<SportViewModel> {
  public final Provider<SavedStateHandle> savedStateProvider;

  public final Provider<UtilsUseCase> utilsUseCaseProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SportViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<UtilsUseCase> utilsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.savedStateProvider = savedStateProvider;
    this.utilsUseCaseProvider = utilsUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SportViewModel get() {
    // Every provider is asked again on each call, so whether view models share a dependency
    // depends on how that provider is scoped, not on this factory.
    return newInstance(savedStateProvider.get(), utilsUseCaseProvider.get(), ioDispatcherProvider.get(), sharedPreferencesProvider.get());
  }

  public static SportViewModel_Factory create(
      Provider<SavedStateHandle> savedStateProvider,
      Provider<UtilsUseCase> utilsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SportViewModel_Factory(savedStateProvider, utilsUseCaseProvider, ioDispatcherProvider, sharedPreferencesProvider);
  }

  /**
   * Static, so callers that already hold the four dependencies can build the view model without
   * providers. The argument order must match the SportViewModel constructor.
   */
  public static SportViewModel newInstance(SavedStateHandle savedState,
      UtilsUseCase utilsUseCase, CoroutineDispatcher ioDispatcher,
      SharedPreferences sharedPreferences) {
    return new SportViewModel(savedState, utilsUseCase, ioDispatcher, sharedPreferences);
  }
}
