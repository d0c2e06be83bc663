/*
 * Builds AppStoreViewModel instances from four providers: the saved-state handle, the
 * apps-information use case, the block-item use case and the user pass management check. get()
 * pulls one value from each provider and passes them to newInstance, which calls the constructor
 * in that fixed order. create wraps the providers without resolving them, so dependencies are
 * fetched again on every get() call.
 */
package com.valrato.modules.tv.home;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.domain.usecase.movie.GetBlockItemUseCase;
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase;
import com.valrato.modules.domain.usecase.util.GetAppsInformationUseCase;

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
    "rawtypes"
})
public final class AppStoreViewModel_Factory implements Factory<AppStoreViewModel> {
  public final Provider<SavedStateHandle> savedStateProvider;

  public final Provider<GetAppsInformationUseCase> getAppsInformationUseCaseProvider;

  public final Provider<GetBlockItemUseCase> getBlockItemsUseCaseProvider;

  public final Provider<UserPassManagementCheckUseCase> userPassManagementCheckProvider;

  public AppStoreViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<GetAppsInformationUseCase> getAppsInformationUseCaseProvider,
      Provider<GetBlockItemUseCase> getBlockItemsUseCaseProvider,
      Provider<UserPassManagementCheckUseCase> userPassManagementCheckProvider) {
    this.savedStateProvider = savedStateProvider;
    this.getAppsInformationUseCaseProvider = getAppsInformationUseCaseProvider;
    this.getBlockItemsUseCaseProvider = getBlockItemsUseCaseProvider;
    this.userPassManagementCheckProvider = userPassManagementCheckProvider;
  }

  // Every call constructs a new view model; nothing is cached here, so any reuse of an instance
  // depends on the caller keeping it.
  @Override
  public AppStoreViewModel get() {
    return newInstance(savedStateProvider.get(), getAppsInformationUseCaseProvider.get(), getBlockItemsUseCaseProvider.get(), userPassManagementCheckProvider.get());
  }

  // Wraps the providers without calling any of them.
  public static AppStoreViewModel_Factory create(
      Provider<SavedStateHandle> savedStateProvider,
      Provider<GetAppsInformationUseCase> getAppsInformationUseCaseProvider,
      Provider<GetBlockItemUseCase> getBlockItemsUseCaseProvider,
      Provider<UserPassManagementCheckUseCase> userPassManagementCheckProvider) {
    return new AppStoreViewModel_Factory(savedStateProvider, getAppsInformationUseCaseProvider, getBlockItemsUseCaseProvider, userPassManagementCheckProvider);
  }

  // Lets the constructor be called with ready values and no providers. The parameter order mirrors
  // the AppStoreViewModel constructor.
  public static AppStoreViewModel newInstance(SavedStateHandle savedState,
      GetAppsInformationUseCase getAppsInformationUseCase,
      GetBlockItemUseCase getBlockItemsUseCase,
      UserPassManagementCheckUseCase userPassManagementCheck) {
    return new AppStoreViewModel(savedState, getAppsInformationUseCase, getBlockItemsUseCase, userPassManagementCheck);
  }
}
