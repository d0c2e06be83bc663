/*
 * Creates UserProfileViewModel instances for the graph from a single provider of
 * UserProfileUseCasesProxy. get resolves that provider and passes the proxy to newInstance, which
 * calls the view model's constructor.
 */
package com.valrato.modules.tv.user_profile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  public final Provider<UserProfileUseCasesProxy> userProfileUseCasesProxyProvider;

  public UserProfileViewModel_Factory(
      Provider<UserProfileUseCasesProxy> userProfileUseCasesProxyProvider) {
    this.userProfileUseCasesProxyProvider = userProfileUseCasesProxyProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // Each call resolves the proxy provider again and returns a new view model, so this factory
    // never caches one.
    return newInstance(userProfileUseCasesProxyProvider.get());
  }

  public static UserProfileViewModel_Factory create(
      Provider<UserProfileUseCasesProxy> userProfileUseCasesProxyProvider) {
    return new UserProfileViewModel_Factory(userProfileUseCasesProxyProvider);
  }

  public static UserProfileViewModel newInstance(
      UserProfileUseCasesProxy userProfileUseCasesProxy) {
    return new UserProfileViewModel(userProfileUseCasesProxy);
  }
}
