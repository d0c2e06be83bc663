/*
 * Supplies AccountProfileViewModel to the graph from two providers: a SavedStateHandle and the
 * account profile use case proxy. create() stores them, and each get() resolves both, saved state
 * first, and hands them to newInstance, which calls the view model constructor. Nothing is cached,
 * so every get() makes a new view model.
 */
package com.valrato.modules.tv.features.account_profile.view_model;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountProfileViewModel_Factory implements Factory<AccountProfileViewModel> {
  public final Provider<SavedStateHandle> savedStateProvider;

  public final Provider<AccountProfileUseCasesProxy> accountProfileUseCasesProxyProvider;

  public AccountProfileViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<AccountProfileUseCasesProxy> accountProfileUseCasesProxyProvider) {
    this.savedStateProvider = savedStateProvider;
    this.accountProfileUseCasesProxyProvider = accountProfileUseCasesProxyProvider;
  }

  /**
   * A fresh SavedStateHandle and proxy are requested on each call, so two view models built here
   * share neither unless the providers return shared objects.
   */
  @Override
  public AccountProfileViewModel get() {
    return newInstance(savedStateProvider.get(), accountProfileUseCasesProxyProvider.get());
  }

  public static AccountProfileViewModel_Factory create(Provider<SavedStateHandle> savedStateProvider,
      Provider<AccountProfileUseCasesProxy> accountProfileUseCasesProxyProvider) {
    return new AccountProfileViewModel_Factory(savedStateProvider, accountProfileUseCasesProxyProvider);
  }

  public static AccountProfileViewModel newInstance(SavedStateHandle savedState,
      AccountProfileUseCasesProxy accountProfileUseCasesProxy) {
    return new AccountProfileViewModel(savedState, accountProfileUseCasesProxy);
  }
}
