/*
 * Builds AccountProfileUseCasesProxy for the dependency graph by holding one Provider for each of
 * its fourteen dependencies: thirteen use cases plus SharedPreferences. The graph gets the factory
 * through create(), which only stores the providers. Each later get() call resolves every provider
 * and passes the results, in constructor order, to newInstance, which calls the proxy constructor.
 * The class keeps no state beyond its final provider fields and caches nothing, so each get()
 * yields a new proxy object.
 */
package com.valrato.modules.tv.features.account_profile.proxy;

import com.valrato.modules.domain.usecase.user.profile.AddUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.profile.DeleteUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.profile.EditUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.profile.GetDetailUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileAvatarUseCase;
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileRecommendationUseCase;
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.profile.LoginUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.profile.VerifyPinUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase;
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCreatePinUseCase;
import com.valrato.modules.domain.usecase.v3.V3GetUserAvatarGroupUseCase;
import com.valrato.modules.domain.usecase.v3.V3VerifyNameUseCase;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both metadata annotations are empty, recording that the proxy binding has no scope and no
 * qualifier. Any reuse of a single proxy would have to come from how the graph wraps this factory,
 * not from this class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountProfileUseCasesProxy_Factory implements Factory<AccountProfileUseCasesProxy> {
  /**
   * Each provider field is final and set once in the constructor. None is read outside get(), and
   * each provider's get() is called once per proxy built.
   */
  public final Provider<GetUserProfileUseCase> getUserProfileUseCasesProvider;

  public final Provider<GetUserProfileAvatarUseCase> getUserProfileAvatarUseCaseProvider;

  /**
   * Holds the V3GetUserAvatarGroupUseCase provider despite the avatar-groups wording in the field
   * name; the type, not the name, decides which binding the graph supplies here.
   */
  public final Provider<V3GetUserAvatarGroupUseCase> getUserProfileAvatarGroupsUseCaseProvider;

  public final Provider<GetUserProfileRecommendationUseCase> getUserProfileRecommendationUseCaseProvider;

  public final Provider<LoginUserProfileUseCase> loginUserProfileUseCaseProvider;

  public final Provider<VerifyPinUserProfileUseCase> verifyPinUserProfileUseCaseProvider;

  public final Provider<GetDetailUserProfileUseCase> getDetailUserProfileUseCaseProvider;

  public final Provider<EditUserProfileUseCase> editUserProfileUseCaseProvider;

  public final Provider<AddUserProfileUseCase> addUserProfileUseCaseProvider;

  /**
   * Provides V3VerifyNameUseCase, a use case rather than a proxy, whatever the field name says; it
   * fills the tenth constructor argument.
   */
  public final Provider<V3VerifyNameUseCase> verifyNameUseCasesProxyProvider;

  public final Provider<DeleteUserProfileUseCase> deleteUserProfileUseCaseProvider;

  /**
   * The two user pass management providers are passed twelfth and thirteenth, just before
   * SharedPreferences, which always comes last.
   */
  public final Provider<UserPassManagementCheckUseCase> userPassManagementCheckProvider;

  public final Provider<UserPassManagementCreatePinUseCase> userPassManagementCreatePinProvider;

  /**
   * This is the com.valrato.modules.util.fplay SharedPreferences type, not the Android interface of
   * the same name.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Stores the providers without calling them or checking them for null, so building the factory
   * never creates a use case. A null provider only shows up as a NullPointerException on the first
   * get().
   */
  public AccountProfileUseCasesProxy_Factory(Provider<GetUserProfileUseCase> getUserProfileUseCasesProvider, Provider<GetUserProfileAvatarUseCase> getUserProfileAvatarUseCaseProvider, Provider<V3GetUserAvatarGroupUseCase> getUserProfileAvatarGroupsUseCaseProvider, Provider<GetUserProfileRecommendationUseCase> getUserProfileRecommendationUseCaseProvider, Provider<LoginUserProfileUseCase> loginUserProfileUseCaseProvider, Provider<VerifyPinUserProfileUseCase> verifyPinUserProfileUseCaseProvider, Provider<GetDetailUserProfileUseCase> getDetailUserProfileUseCaseProvider, Provider<EditUserProfileUseCase> editUserProfileUseCaseProvider, Provider<AddUserProfileUseCase> addUserProfileUseCaseProvider, Provider<V3VerifyNameUseCase> verifyNameUseCasesProxyProvider, Provider<DeleteUserProfileUseCase> deleteUserProfileUseCaseProvider, Provider<UserPassManagementCheckUseCase> userPassManagementCheckProvider, Provider<UserPassManagementCreatePinUseCase> userPassManagementCreatePinProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.getUserProfileUseCasesProvider = getUserProfileUseCasesProvider;
    this.getUserProfileAvatarUseCaseProvider = getUserProfileAvatarUseCaseProvider;
    this.getUserProfileAvatarGroupsUseCaseProvider = getUserProfileAvatarGroupsUseCaseProvider;
    this.getUserProfileRecommendationUseCaseProvider = getUserProfileRecommendationUseCaseProvider;
    this.loginUserProfileUseCaseProvider = loginUserProfileUseCaseProvider;
    this.verifyPinUserProfileUseCaseProvider = verifyPinUserProfileUseCaseProvider;
    this.getDetailUserProfileUseCaseProvider = getDetailUserProfileUseCaseProvider;
    this.editUserProfileUseCaseProvider = editUserProfileUseCaseProvider;
    this.addUserProfileUseCaseProvider = addUserProfileUseCaseProvider;
    this.verifyNameUseCasesProxyProvider = verifyNameUseCasesProxyProvider;
    this.deleteUserProfileUseCaseProvider = deleteUserProfileUseCaseProvider;
    this.userPassManagementCheckProvider = userPassManagementCheckProvider;
    this.userPassManagementCreatePinProvider = userPassManagementCreatePinProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Resolves all fourteen providers on every call, left to right as Java evaluates arguments, then
   * delegates to newInstance. If one provider throws, for example the tenth, the nine before it
   * have already been resolved and the exception leaves get() with no proxy built. The argument
   * order must mirror the proxy constructor. Because the fourteen types all differ, a swapped pair
   * fails to compile instead of wiring the wrong dependency.
   */
  @Override
  public AccountProfileUseCasesProxy get() {
    return newInstance(getUserProfileUseCasesProvider.get(), getUserProfileAvatarUseCaseProvider.get(), getUserProfileAvatarGroupsUseCaseProvider.get(), getUserProfileRecommendationUseCaseProvider.get(), loginUserProfileUseCaseProvider.get(), verifyPinUserProfileUseCaseProvider.get(), getDetailUserProfileUseCaseProvider.get(), editUserProfileUseCaseProvider.get(), addUserProfileUseCaseProvider.get(), verifyNameUseCasesProxyProvider.get(), deleteUserProfileUseCaseProvider.get(), userPassManagementCheckProvider.get(), userPassManagementCreatePinProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Static entry point the component uses to obtain this factory; it adds nothing over the
   * constructor. Changing the proxy's dependencies means changing this parameter list, the
   * constructor, the fields, get() and newInstance together.
   */
  public static AccountProfileUseCasesProxy_Factory create(Provider<GetUserProfileUseCase> getUserProfileUseCasesProvider,
      Provider<GetUserProfileAvatarUseCase> getUserProfileAvatarUseCaseProvider, Provider<V3GetUserAvatarGroupUseCase> getUserProfileAvatarGroupsUseCaseProvider,
      Provider<GetUserProfileRecommendationUseCase> getUserProfileRecommendationUseCaseProvider,
      Provider<LoginUserProfileUseCase> loginUserProfileUseCaseProvider,
      Provider<VerifyPinUserProfileUseCase> verifyPinUserProfileUseCaseProvider,
      Provider<GetDetailUserProfileUseCase> getDetailUserProfileUseCaseProvider,
      Provider<EditUserProfileUseCase> editUserProfileUseCaseProvider,
      Provider<AddUserProfileUseCase> addUserProfileUseCaseProvider,
      Provider<V3VerifyNameUseCase> verifyNameUseCasesProxyProvider,
      Provider<DeleteUserProfileUseCase> deleteUserProfileUseCaseProvider,
      Provider<UserPassManagementCheckUseCase> userPassManagementCheckProvider,
      Provider<UserPassManagementCreatePinUseCase> userPassManagementCreatePinProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AccountProfileUseCasesProxy_Factory(getUserProfileUseCasesProvider, getUserProfileAvatarUseCaseProvider, getUserProfileAvatarGroupsUseCaseProvider, getUserProfileRecommendationUseCaseProvider, loginUserProfileUseCaseProvider, verifyPinUserProfileUseCaseProvider, getDetailUserProfileUseCaseProvider, editUserProfileUseCaseProvider, addUserProfileUseCaseProvider, verifyNameUseCasesProxyProvider, deleteUserProfileUseCaseProvider, userPassManagementCheckProvider, userPassManagementCreatePinProvider, sharedPreferencesProvider);
  }

  /**
   * Builds a proxy directly from already resolved instances, without providers, so a caller that
   * holds the use cases itself can skip the graph. It is the single place in this class that calls
   * the proxy constructor.
   */
  public static AccountProfileUseCasesProxy newInstance(GetUserProfileUseCase getUserProfileUseCases,
      GetUserProfileAvatarUseCase getUserProfileAvatarUseCase,
      V3GetUserAvatarGroupUseCase getUserProfileAvatarGroupsUseCase,
      GetUserProfileRecommendationUseCase getUserProfileRecommendationUseCase,
      LoginUserProfileUseCase loginUserProfileUseCase, VerifyPinUserProfileUseCase verifyPinUserProfileUseCase,
      GetDetailUserProfileUseCase getDetailUserProfileUseCase, EditUserProfileUseCase editUserProfileUseCase,
      AddUserProfileUseCase addUserProfileUseCase, V3VerifyNameUseCase verifyNameUseCasesProxy,
      DeleteUserProfileUseCase deleteUserProfileUseCase,
      UserPassManagementCheckUseCase userPassManagementCheck,
      UserPassManagementCreatePinUseCase userPassManagementCreatePin, SharedPreferences sharedPreferences) {
    // This method adds no checks of its own and forwards each argument unchanged and in the same
    // position.
    return new AccountProfileUseCasesProxy(getUserProfileUseCases, getUserProfileAvatarUseCase, getUserProfileAvatarGroupsUseCase, getUserProfileRecommendationUseCase, loginUserProfileUseCase, verifyPinUserProfileUseCase, getDetailUserProfileUseCase, editUserProfileUseCase, addUserProfileUseCase, verifyNameUseCasesProxy, deleteUserProfileUseCase, userPassManagementCheck, userPassManagementCreatePin, sharedPreferences);
  }
}
