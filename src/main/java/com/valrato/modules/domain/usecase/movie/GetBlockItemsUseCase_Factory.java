/*
 * Creates GetBlockItemsUseCase instances, wired from GetBlockItemUseCase, GetBlockSportItemUseCase
 * and GetEventUnFinishedUseCase providers plus shared preferences and a coroutine dispatcher.
 * GetBlockItemUseCase_Factory and GetBlockSportItemUseCase_Factory build the first two of those
 * dependency types. GetBlockUseCase_Factory in turn consumes this type, so the block, items and
 * item use cases form a chain. The constructor only stores the providers, and they are read when
 * get() runs.
 */
package com.valrato.modules.domain.usecase.movie;

import com.valrato.modules.domain.usecase.event_trigger.GetEventUnFinishedUseCase;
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
public final class GetBlockItemsUseCase_Factory implements Factory<GetBlockItemsUseCase> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GetBlockItemUseCase> getBlockItemUseCaseProvider;

  private final Provider<GetBlockSportItemUseCase> getBlockSportItemUseCaseProvider;

  // Despite the field name, this provider supplies a GetEventUnFinishedUseCase, which goes into
  // the fourth constructor slot.
  private final Provider<GetEventUnFinishedUseCase> getBlockEventTriggerUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetBlockItemsUseCase_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetBlockItemUseCase> getBlockItemUseCaseProvider,
      Provider<GetBlockSportItemUseCase> getBlockSportItemUseCaseProvider,
      Provider<GetEventUnFinishedUseCase> getBlockEventTriggerUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getBlockItemUseCaseProvider = getBlockItemUseCaseProvider;
    this.getBlockSportItemUseCaseProvider = getBlockSportItemUseCaseProvider;
    this.getBlockEventTriggerUseCaseProvider = getBlockEventTriggerUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetBlockItemsUseCase get() {
    // Each call pulls values from all five providers in argument order and builds a new use case.
    // Nothing is reused between calls.
    return newInstance(sharedPreferencesProvider.get(), getBlockItemUseCaseProvider.get(), getBlockSportItemUseCaseProvider.get(), getBlockEventTriggerUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static GetBlockItemsUseCase_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetBlockItemUseCase> getBlockItemUseCaseProvider,
      Provider<GetBlockSportItemUseCase> getBlockSportItemUseCaseProvider,
      Provider<GetEventUnFinishedUseCase> getBlockEventTriggerUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetBlockItemsUseCase_Factory(sharedPreferencesProvider, getBlockItemUseCaseProvider, getBlockSportItemUseCaseProvider, getBlockEventTriggerUseCaseProvider, dispatcherProvider);
  }

  // Static construction path that bypasses the providers. GetBlockItemsUseCase receives its
  // dependencies in exactly this order.
  public static GetBlockItemsUseCase newInstance(SharedPreferences sharedPreferences,
      GetBlockItemUseCase getBlockItemUseCase,
      GetBlockSportItemUseCase getBlockSportItemUseCase,
      GetEventUnFinishedUseCase getBlockEventTriggerUseCase,
      CoroutineDispatcher dispatcher) {
    return new GetBlockItemsUseCase(sharedPreferences, getBlockItemUseCase, getBlockSportItemUseCase, getBlockEventTriggerUseCase, dispatcher);
  }
}
