/*
 * Creates GetBlocksVodDetailUseCase for Dagger from shared preferences, a GetBlockItemUseCase and
 * a coroutine dispatcher. Unlike GetBlockItemsUseCase_Factory, it uses only the general item use
 * case, with no sport item or event use case. At this level it takes no repository directly.
 */
package com.valrato.modules.domain.usecase.movie;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class GetBlocksVodDetailUseCase_Factory implements Factory<GetBlocksVodDetailUseCase> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // This is the same GetBlockItemUseCase type that GetBlockItemUseCase_Factory builds, so that use
  // case's six dependencies must be resolvable for this one too.
  private final Provider<GetBlockItemUseCase> getBlockItemUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetBlocksVodDetailUseCase_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetBlockItemUseCase> getBlockItemUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getBlockItemUseCaseProvider = getBlockItemUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetBlocksVodDetailUseCase get() {
    // Reads each provider once per call and returns a new instance.
    return newInstance(sharedPreferencesProvider.get(), getBlockItemUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static GetBlocksVodDetailUseCase_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetBlockItemUseCase> getBlockItemUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetBlocksVodDetailUseCase_Factory(sharedPreferencesProvider, getBlockItemUseCaseProvider, dispatcherProvider);
  }

  // Direct construction with dependencies in constructor order: preferences, item use case,
  // dispatcher.
  public static GetBlocksVodDetailUseCase newInstance(SharedPreferences sharedPreferences,
      GetBlockItemUseCase getBlockItemUseCase, CoroutineDispatcher dispatcher) {
    return new GetBlocksVodDetailUseCase(sharedPreferences, getBlockItemUseCase, dispatcher);
  }
}
