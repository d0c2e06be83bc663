/*
 * Builds GetNotificationRoomUseCase for Dagger's Factory contract from a repository provider and a
 * coroutine dispatcher provider. Both are resolved on every get and passed through newInstance to
 * the use case constructor.
 */
package com.valrato.modules.domain.usecase.util;

import com.valrato.modules.data.repository.UtilsRepository;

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
    "rawtypes"
})
public final class GetNotificationRoomUseCase_Factory implements Factory<GetNotificationRoomUseCase> {
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetNotificationRoomUseCase_Factory(Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetNotificationRoomUseCase get() {
    // The repository is resolved first, then the dispatcher, per Java's left-to-right argument
    // evaluation. No instance is kept, so repeated calls return distinct objects.
    return newInstance(utilsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetNotificationRoomUseCase_Factory create(
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // create is the static entry point equivalent to calling the constructor. It adds no checks on
    // the providers it receives.
    return new GetNotificationRoomUseCase_Factory(utilsRepositoryProvider, dispatcherProvider);
  }

  public static GetNotificationRoomUseCase newInstance(UtilsRepository utilsRepository,
      CoroutineDispatcher dispatcher) {
    return new GetNotificationRoomUseCase(utilsRepository, dispatcher);
  }
}
