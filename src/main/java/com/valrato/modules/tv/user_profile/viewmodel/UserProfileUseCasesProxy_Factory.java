/*
 * Builds UserProfileUseCasesProxy objects for the dependency graph from eleven providers: ten
 * user-profile and pass-management use cases plus a SharedPreferences wrapper. The graph calls
 * create once with the providers, keeps the factory, and calls get whenever a proxy is needed. get
 * resolves every provider and passes the results to newInstance, which holds this factory's one
 * call to the proxy constructor. newInstance can also be called directly with ready-made objects,
 * which skips the providers entirely.
 */
package com.valrato.modules.tv.user_profile.viewmodel;

import com.valrato.modules.domain.usecase.user.profile.AddUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.profile.EditUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.profile.GetDetailUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileAvatarUseCase;
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileRecommendationUseCase;
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.profile.LoginUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.profile.VerifyPinUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase;
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCreatePinUseCase;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileUseCasesProxy_Factory implements Factory<UserProfileUseCasesProxy> {
  /**
   * Each provider field is fixed at construction and read only in get. There is one field per
   * proxy constructor parameter, in the same order.
   */
  public final Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider;

  public final Provider<GetUserProfileAvatarUseCase> getUserProfileAvatarUseCaseProvider;

  public final Provider<GetUserProfileRecommendationUseCase> getUserProfileRecommendationUseCaseProvider;

  public final Provider<LoginUserProfileUseCase> loginUserProfileUseCaseProvider;

  public final Provider<VerifyPinUserProfileUseCase> verifyPinUserProfileUseCaseProvider;

  public final Provider<GetDetailUserProfileUseCase> getDetailUserProfileUseCaseProvider;

  public final Provider<EditUserProfileUseCase> editUserProfileUseCaseProvider;

  public final Provider<AddUserProfileUseCase> addUserProfileUseCaseProvider;

  public final Provider<UserPassManagementCheckUseCase> userPassManagementCheckUseCaseProvider;

  public final Provider<UserPassManagementCreatePinUseCase> userPassManagementCreatePinUseCaseProvider;

  /**
   * This SharedPreferences is the project's own class from the util package, not
   * android.content.SharedPreferences, as the import shows.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Stores the providers without calling them, so no dependency is created when the factory is
   * built. Resolution waits until get runs.
   */
  public UserProfileUseCasesProxy_Factory(
      Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider,
      Provider<GetUserProfileAvatarUseCase> getUserProfileAvatarUseCaseProvider,
      Provider<GetUserProfileRecommendationUseCase> getUserProfileRecommendationUseCaseProvider,
      Provider<LoginUserProfileUseCase> loginUserProfileUseCaseProvider,
      Provider<VerifyPinUserProfileUseCase> verifyPinUserProfileUseCaseProvider,
      Provider<GetDetailUserProfileUseCase> getDetailUserProfileUseCaseProvider,
      Provider<EditUserProfileUseCase> editUserProfileUseCaseProvider,
      Provider<AddUserProfileUseCase> addUserProfileUseCaseProvider,
      Provider<UserPassManagementCheckUseCase> userPassManagementCheckUseCaseProvider,
      Provider<UserPassManagementCreatePinUseCase> userPassManagementCreatePinUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These are assignments only. A null provider is accepted here and would surface as a
    // NullPointerException when get runs.
    this.getUserProfileUseCaseProvider = getUserProfileUseCaseProvider;
    this.getUserProfileAvatarUseCaseProvider = getUserProfileAvatarUseCaseProvider;
    this.getUserProfileRecommendationUseCaseProvider = getUserProfileRecommendationUseCaseProvider;
    this.loginUserProfileUseCaseProvider = loginUserProfileUseCaseProvider;
    this.verifyPinUserProfileUseCaseProvider = verifyPinUserProfileUseCaseProvider;
    this.getDetailUserProfileUseCaseProvider = getDetailUserProfileUseCaseProvider;
    this.editUserProfileUseCaseProvider = editUserProfileUseCaseProvider;
    this.addUserProfileUseCaseProvider = addUserProfileUseCaseProvider;
    this.userPassManagementCheckUseCaseProvider = userPassManagementCheckUseCaseProvider;
    this.userPassManagementCreatePinUseCaseProvider = userPassManagementCreatePinUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserProfileUseCasesProxy get() {
    // Each call asks all eleven providers once, left to right in constructor order, and builds a
    // new proxy. Whether the use case objects are shared between proxies depends on how their
    // providers are bound, not on this factory. Example: two get calls give two distinct proxies,
    // and each call triggers eleven provider lookups. If any provider throws, the exception
    // propagates and no proxy is built.
    return newInstance(getUserProfileUseCaseProvider.get(), getUserProfileAvatarUseCaseProvider.get(), getUserProfileRecommendationUseCaseProvider.get(), loginUserProfileUseCaseProvider.get(), verifyPinUserProfileUseCaseProvider.get(), getDetailUserProfileUseCaseProvider.get(), editUserProfileUseCaseProvider.get(), addUserProfileUseCaseProvider.get(), userPassManagementCheckUseCaseProvider.get(), userPassManagementCreatePinUseCaseProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Static entry the graph uses to build the factory. It adds nothing beyond the constructor, so
   * both take the same providers in the same order.
   */
  public static UserProfileUseCasesProxy_Factory create(
      Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider,
      Provider<GetUserProfileAvatarUseCase> getUserProfileAvatarUseCaseProvider,
      Provider<GetUserProfileRecommendationUseCase> getUserProfileRecommendationUseCaseProvider,
      Provider<LoginUserProfileUseCase> loginUserProfileUseCaseProvider,
      Provider<VerifyPinUserProfileUseCase> verifyPinUserProfileUseCaseProvider,
      Provider<GetDetailUserProfileUseCase> getDetailUserProfileUseCaseProvider,
      Provider<EditUserProfileUseCase> editUserProfileUseCaseProvider,
      Provider<AddUserProfileUseCase> addUserProfileUseCaseProvider,
      Provider<UserPassManagementCheckUseCase> userPassManagementCheckUseCaseProvider,
      Provider<UserPassManagementCreatePinUseCase> userPassManagementCreatePinUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Returns a new factory on every call. Unlike the key-set factory in this package there is no
    // shared instance, because each factory carries its own providers.
    return new UserProfileUseCasesProxy_Factory(getUserProfileUseCaseProvider, getUserProfileAvatarUseCaseProvider, getUserProfileRecommendationUseCaseProvider, loginUserProfileUseCaseProvider, verifyPinUserProfileUseCaseProvider, getDetailUserProfileUseCaseProvider, editUserProfileUseCaseProvider, addUserProfileUseCaseProvider, userPassManagementCheckUseCaseProvider, userPassManagementCreatePinUseCaseProvider, sharedPreferencesProvider);
  }

  /**
   * Takes already-resolved instances, so a proxy can be built from hand-made use cases without any
   * providers.
   */
  public static UserProfileUseCasesProxy newInstance(GetUserProfileUseCase getUserProfileUseCase,
      GetUserProfileAvatarUseCase getUserProfileAvatarUseCase,
      GetUserProfileRecommendationUseCase getUserProfileRecommendationUseCase,
      LoginUserProfileUseCase loginUserProfileUseCase,
      VerifyPinUserProfileUseCase verifyPinUserProfileUseCase,
      GetDetailUserProfileUseCase getDetailUserProfileUseCase,
      EditUserProfileUseCase editUserProfileUseCase, AddUserProfileUseCase addUserProfileUseCase,
      UserPassManagementCheckUseCase userPassManagementCheckUseCase,
      UserPassManagementCreatePinUseCase userPassManagementCreatePinUseCase,
      SharedPreferences sharedPreferences) {
    // The mapping to the proxy constructor is positional. Adding or reordering a dependency means
    // changing the fields, both parameter lists and this call together.
    return new UserProfileUseCasesProxy(getUserProfileUseCase, getUserProfileAvatarUseCase, getUserProfileRecommendationUseCase, loginUserProfileUseCase, verifyPinUserProfileUseCase, getDetailUserProfileUseCase, editUserProfileUseCase, addUserProfileUseCase, userPassManagementCheckUseCase, userPassManagementCreatePinUseCase, sharedPreferences);
  }
}
