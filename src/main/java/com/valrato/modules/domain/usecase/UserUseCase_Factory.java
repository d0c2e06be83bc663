/*
 * Builds UserUseCase instances for Dagger by resolving 26 separate use cases and passing them, in
 * a fixed order, to the UserUseCase constructor. The component calls create once, giving one
 * provider per use case. Every later get call asks each provider for its value and forwards the
 * results to newInstance, which makes the constructor call. The factory keeps no reference to what
 * it builds, so each get returns a new UserUseCase; whether the inner use cases are shared depends
 * on their own bindings. Positional order is the single contract linking the fields, parameters
 * and arguments across all methods.
 */
package com.valrato.modules.domain.usecase;

import com.valrato.modules.domain.usecase.user.AccountSettingQualityUseCase;
import com.valrato.modules.domain.usecase.user.AddFollowUseCase;
import com.valrato.modules.domain.usecase.user.ChangePasswordUseCase;
import com.valrato.modules.domain.usecase.user.CheckFollowUseCase;
import com.valrato.modules.domain.usecase.user.CheckUserPasswordUseCase;
import com.valrato.modules.domain.usecase.user.DeleteDeviceTokenUseCase;
import com.valrato.modules.domain.usecase.user.DeleteFollowUseCase;
import com.valrato.modules.domain.usecase.user.DeleteLockChildrenUseCase;
import com.valrato.modules.domain.usecase.user.GetAccountMenuUseCase;
import com.valrato.modules.domain.usecase.user.GetAllLockChildrenByTypeUseCase;
import com.valrato.modules.domain.usecase.user.GetDeviceTokenUseCase;
import com.valrato.modules.domain.usecase.user.GetHistoryEpisodesVodByIdUseCase;
import com.valrato.modules.domain.usecase.user.GetHistoryVodByIdUseCase;
import com.valrato.modules.domain.usecase.user.GetHistoryVodByIndexUseCase;
import com.valrato.modules.domain.usecase.user.GetLockChildrenByIdUseCase;
import com.valrato.modules.domain.usecase.user.GetPackageRenewalUseCase;
import com.valrato.modules.domain.usecase.user.GetUserInforUseCase;
import com.valrato.modules.domain.usecase.user.GetUserListContractUseCase;
import com.valrato.modules.domain.usecase.user.GetUserSubContractInfoUseCase;
import com.valrato.modules.domain.usecase.user.InsertLockChildrenUseCase;
import com.valrato.modules.domain.usecase.user.LogOutUseCase;
import com.valrato.modules.domain.usecase.user.RemovePersonalContentUseCase;
import com.valrato.modules.domain.usecase.user.SubscribeUserUseCase;
import com.valrato.modules.domain.usecase.user.TurnOffAutoPayUseCase;
import com.valrato.modules.domain.usecase.user.UpdateHistoryUseCase;
import com.valrato.modules.domain.usecase.v3.V3GetDeviceTokenUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata make this an unscoped, unqualified binding, so nothing caches
 * the UserUseCase between get calls. The suppressions cover raw Provider types and Kotlin internal
 * access.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserUseCase_Factory implements Factory<UserUseCase> {
  // This is the first of 26 providers. The fields follow the order of UserUseCase's constructor
  // parameters, and get depends on that order staying aligned. CheckFollowUseCase fills slot one.
  private final Provider<CheckFollowUseCase> checkFollowUseCaseProvider;

  // AddFollowUseCase takes slot two, next to the check and delete follow providers in every
  // argument list of this class.
  private final Provider<AddFollowUseCase> addFollowUseCaseProvider;

  private final Provider<DeleteFollowUseCase> deleteFollowUseCaseProvider;

  // UpdateHistoryUseCase fills slot four, just ahead of the three history lookups in slots five to
  // seven.
  private final Provider<UpdateHistoryUseCase> updateHistoryUseCaseProvider;

  // Slots five through seven hold three distinct history lookups: by id, episodes by id, and by
  // index. Their types differ, so reordering them in one list but not the others fails to compile.
  private final Provider<GetHistoryVodByIdUseCase> getHistoryVodByIdUseCaseProvider;

  private final Provider<GetHistoryEpisodesVodByIdUseCase> getHistoryEpisodesVodByIdUseCaseProvider;

  private final Provider<GetHistoryVodByIndexUseCase> getHistoryVodByIndexUseCaseProvider;

  // GetUserInforUseCase fills slot eight, and LogOutUseCase follows in slot nine.
  private final Provider<GetUserInforUseCase> getUserInforUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  // Two device token readers sit side by side: GetDeviceTokenUseCase in slot ten, and
  // V3GetDeviceTokenUseCase in slot eleven. The second is imported from the v3 package rather than
  // the user package.
  private final Provider<GetDeviceTokenUseCase> getDeviceTokenUseCaseProvider;

  private final Provider<V3GetDeviceTokenUseCase> v3GetDeviceTokenUseCaseProvider;

  // DeleteDeviceTokenUseCase closes the device token group at slot twelve.
  private final Provider<DeleteDeviceTokenUseCase> deleteDeviceTokenUseCaseProvider;

  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  // Slots fourteen and fifteen carry the two contract readers, the list contract reader first and
  // the sub contract reader second.
  private final Provider<GetUserListContractUseCase> getUserListContractUseCaseProvider;

  private final Provider<GetUserSubContractInfoUseCase> getUserSubContractInfoUseCaseProvider;

  // Four lock children providers follow in slots sixteen to nineteen, in this order: insert,
  // delete, all by type, and by id.
  private final Provider<InsertLockChildrenUseCase> insertLockChildrenUseCaseProvider;

  private final Provider<DeleteLockChildrenUseCase> deleteLockChildrenUseCaseProvider;

  private final Provider<GetAllLockChildrenByTypeUseCase> getAllLockChildrenByTypeUseCaseProvider;

  private final Provider<GetLockChildrenByIdUseCase> getLockChildrenByIdUseCaseProvider;

  // This field is named getAccountSettingQualityUseCaseProvider but is typed
  // AccountSettingQualityUseCase; it fills slot twenty.
  private final Provider<AccountSettingQualityUseCase> getAccountSettingQualityUseCaseProvider;

  // The last six providers run from CheckUserPasswordUseCase in slot twenty-one to
  // RemovePersonalContentUseCase in slot twenty-six, and follow the same store-then-resolve
  // pattern.
  private final Provider<CheckUserPasswordUseCase> checkUserPasswordUseCaseProvider;

  private final Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider;

  private final Provider<GetAccountMenuUseCase> getAccountMenuUseCaseProvider;

  private final Provider<GetPackageRenewalUseCase> getPackageRenewalUseCaseProvider;

  private final Provider<TurnOffAutoPayUseCase> turnOffAutoPayUseCaseProvider;

  // RemovePersonalContentUseCase is the final argument in every parameter and argument list of
  // this class.
  private final Provider<RemovePersonalContentUseCase> removePersonalContentUseCaseProvider;

  // Takes all 26 providers positionally. A new dependency has to be inserted at the same index
  // here, in the fields, in create, in get and in newInstance, or the lists fall out of step.
  public UserUseCase_Factory(Provider<CheckFollowUseCase> checkFollowUseCaseProvider,
      Provider<AddFollowUseCase> addFollowUseCaseProvider,
      Provider<DeleteFollowUseCase> deleteFollowUseCaseProvider,
      Provider<UpdateHistoryUseCase> updateHistoryUseCaseProvider,
      Provider<GetHistoryVodByIdUseCase> getHistoryVodByIdUseCaseProvider,
      Provider<GetHistoryEpisodesVodByIdUseCase> getHistoryEpisodesVodByIdUseCaseProvider,
      Provider<GetHistoryVodByIndexUseCase> getHistoryVodByIndexUseCaseProvider,
      Provider<GetUserInforUseCase> getUserInforUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<GetDeviceTokenUseCase> getDeviceTokenUseCaseProvider,
      Provider<V3GetDeviceTokenUseCase> v3GetDeviceTokenUseCaseProvider,
      Provider<DeleteDeviceTokenUseCase> deleteDeviceTokenUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<GetUserListContractUseCase> getUserListContractUseCaseProvider,
      Provider<GetUserSubContractInfoUseCase> getUserSubContractInfoUseCaseProvider,
      Provider<InsertLockChildrenUseCase> insertLockChildrenUseCaseProvider,
      Provider<DeleteLockChildrenUseCase> deleteLockChildrenUseCaseProvider,
      Provider<GetAllLockChildrenByTypeUseCase> getAllLockChildrenByTypeUseCaseProvider,
      Provider<GetLockChildrenByIdUseCase> getLockChildrenByIdUseCaseProvider,
      Provider<AccountSettingQualityUseCase> getAccountSettingQualityUseCaseProvider,
      Provider<CheckUserPasswordUseCase> checkUserPasswordUseCaseProvider,
      Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider,
      Provider<GetAccountMenuUseCase> getAccountMenuUseCaseProvider,
      Provider<GetPackageRenewalUseCase> getPackageRenewalUseCaseProvider,
      Provider<TurnOffAutoPayUseCase> turnOffAutoPayUseCaseProvider,
      Provider<RemovePersonalContentUseCase> removePersonalContentUseCaseProvider) {
    // These assignments store references only. No provider is invoked, so no user use case is
    // built while the component assembles the factory.
    this.checkFollowUseCaseProvider = checkFollowUseCaseProvider;
    this.addFollowUseCaseProvider = addFollowUseCaseProvider;
    this.deleteFollowUseCaseProvider = deleteFollowUseCaseProvider;
    this.updateHistoryUseCaseProvider = updateHistoryUseCaseProvider;
    this.getHistoryVodByIdUseCaseProvider = getHistoryVodByIdUseCaseProvider;
    this.getHistoryEpisodesVodByIdUseCaseProvider = getHistoryEpisodesVodByIdUseCaseProvider;
    this.getHistoryVodByIndexUseCaseProvider = getHistoryVodByIndexUseCaseProvider;
    this.getUserInforUseCaseProvider = getUserInforUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.getDeviceTokenUseCaseProvider = getDeviceTokenUseCaseProvider;
    this.v3GetDeviceTokenUseCaseProvider = v3GetDeviceTokenUseCaseProvider;
    this.deleteDeviceTokenUseCaseProvider = deleteDeviceTokenUseCaseProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.getUserListContractUseCaseProvider = getUserListContractUseCaseProvider;
    this.getUserSubContractInfoUseCaseProvider = getUserSubContractInfoUseCaseProvider;
    this.insertLockChildrenUseCaseProvider = insertLockChildrenUseCaseProvider;
    this.deleteLockChildrenUseCaseProvider = deleteLockChildrenUseCaseProvider;
    this.getAllLockChildrenByTypeUseCaseProvider = getAllLockChildrenByTypeUseCaseProvider;
    this.getLockChildrenByIdUseCaseProvider = getLockChildrenByIdUseCaseProvider;
    this.getAccountSettingQualityUseCaseProvider = getAccountSettingQualityUseCaseProvider;
    this.checkUserPasswordUseCaseProvider = checkUserPasswordUseCaseProvider;
    this.subscribeUserUseCaseProvider = subscribeUserUseCaseProvider;
    this.getAccountMenuUseCaseProvider = getAccountMenuUseCaseProvider;
    this.getPackageRenewalUseCaseProvider = getPackageRenewalUseCaseProvider;
    this.turnOffAutoPayUseCaseProvider = turnOffAutoPayUseCaseProvider;
    this.removePersonalContentUseCaseProvider = removePersonalContentUseCaseProvider;
  }

  @Override
  public UserUseCase get() {
    // Calls all 26 providers left to right in one expression, starting with the check follow
    // provider and ending with the remove personal content provider. Suppose the tenth provider,
    // for the device token, throws. The ten providers before it may already have built their use
    // cases, the sixteen after it are never asked, and no UserUseCase is created.
    return newInstance(checkFollowUseCaseProvider.get(), addFollowUseCaseProvider.get(), deleteFollowUseCaseProvider.get(), updateHistoryUseCaseProvider.get(), getHistoryVodByIdUseCaseProvider.get(), getHistoryEpisodesVodByIdUseCaseProvider.get(), getHistoryVodByIndexUseCaseProvider.get(), getUserInforUseCaseProvider.get(), logOutUseCaseProvider.get(), getDeviceTokenUseCaseProvider.get(), v3GetDeviceTokenUseCaseProvider.get(), deleteDeviceTokenUseCaseProvider.get(), changePasswordUseCaseProvider.get(), getUserListContractUseCaseProvider.get(), getUserSubContractInfoUseCaseProvider.get(), insertLockChildrenUseCaseProvider.get(), deleteLockChildrenUseCaseProvider.get(), getAllLockChildrenByTypeUseCaseProvider.get(), getLockChildrenByIdUseCaseProvider.get(), getAccountSettingQualityUseCaseProvider.get(), checkUserPasswordUseCaseProvider.get(), subscribeUserUseCaseProvider.get(), getAccountMenuUseCaseProvider.get(), getPackageRenewalUseCaseProvider.get(), turnOffAutoPayUseCaseProvider.get(), removePersonalContentUseCaseProvider.get());
  }

  // This static counterpart of the constructor takes the same 26 providers in the same order.
  public static UserUseCase_Factory create(
      Provider<CheckFollowUseCase> checkFollowUseCaseProvider,
      Provider<AddFollowUseCase> addFollowUseCaseProvider,
      Provider<DeleteFollowUseCase> deleteFollowUseCaseProvider,
      Provider<UpdateHistoryUseCase> updateHistoryUseCaseProvider,
      Provider<GetHistoryVodByIdUseCase> getHistoryVodByIdUseCaseProvider,
      Provider<GetHistoryEpisodesVodByIdUseCase> getHistoryEpisodesVodByIdUseCaseProvider,
      Provider<GetHistoryVodByIndexUseCase> getHistoryVodByIndexUseCaseProvider,
      Provider<GetUserInforUseCase> getUserInforUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<GetDeviceTokenUseCase> getDeviceTokenUseCaseProvider,
      Provider<V3GetDeviceTokenUseCase> v3GetDeviceTokenUseCaseProvider,
      Provider<DeleteDeviceTokenUseCase> deleteDeviceTokenUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<GetUserListContractUseCase> getUserListContractUseCaseProvider,
      Provider<GetUserSubContractInfoUseCase> getUserSubContractInfoUseCaseProvider,
      Provider<InsertLockChildrenUseCase> insertLockChildrenUseCaseProvider,
      Provider<DeleteLockChildrenUseCase> deleteLockChildrenUseCaseProvider,
      Provider<GetAllLockChildrenByTypeUseCase> getAllLockChildrenByTypeUseCaseProvider,
      Provider<GetLockChildrenByIdUseCase> getLockChildrenByIdUseCaseProvider,
      Provider<AccountSettingQualityUseCase> getAccountSettingQualityUseCaseProvider,
      Provider<CheckUserPasswordUseCase> checkUserPasswordUseCaseProvider,
      Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider,
      Provider<GetAccountMenuUseCase> getAccountMenuUseCaseProvider,
      Provider<GetPackageRenewalUseCase> getPackageRenewalUseCaseProvider,
      Provider<TurnOffAutoPayUseCase> turnOffAutoPayUseCaseProvider,
      Provider<RemovePersonalContentUseCase> removePersonalContentUseCaseProvider) {
    // Passes the providers through unchanged, so create(p1, ..., p26) and new
    // UserUseCase_Factory(p1, ..., p26) give equivalent factories.
    return new UserUseCase_Factory(checkFollowUseCaseProvider, addFollowUseCaseProvider, deleteFollowUseCaseProvider, updateHistoryUseCaseProvider, getHistoryVodByIdUseCaseProvider, getHistoryEpisodesVodByIdUseCaseProvider, getHistoryVodByIndexUseCaseProvider, getUserInforUseCaseProvider, logOutUseCaseProvider, getDeviceTokenUseCaseProvider, v3GetDeviceTokenUseCaseProvider, deleteDeviceTokenUseCaseProvider, changePasswordUseCaseProvider, getUserListContractUseCaseProvider, getUserSubContractInfoUseCaseProvider, insertLockChildrenUseCaseProvider, deleteLockChildrenUseCaseProvider, getAllLockChildrenByTypeUseCaseProvider, getLockChildrenByIdUseCaseProvider, getAccountSettingQualityUseCaseProvider, checkUserPasswordUseCaseProvider, subscribeUserUseCaseProvider, getAccountMenuUseCaseProvider, getPackageRenewalUseCaseProvider, turnOffAutoPayUseCaseProvider, removePersonalContentUseCaseProvider);
  }

  // Builds a UserUseCase from 26 ready instances without touching any provider. get uses this path
  // after resolving its providers.
  public static UserUseCase newInstance(CheckFollowUseCase checkFollowUseCase,
      AddFollowUseCase addFollowUseCase, DeleteFollowUseCase deleteFollowUseCase,
      UpdateHistoryUseCase updateHistoryUseCase, GetHistoryVodByIdUseCase getHistoryVodByIdUseCase,
      GetHistoryEpisodesVodByIdUseCase getHistoryEpisodesVodByIdUseCase,
      GetHistoryVodByIndexUseCase getHistoryVodByIndexUseCase,
      GetUserInforUseCase getUserInforUseCase, LogOutUseCase logOutUseCase,
      GetDeviceTokenUseCase getDeviceTokenUseCase, V3GetDeviceTokenUseCase v3GetDeviceTokenUseCase,
      DeleteDeviceTokenUseCase deleteDeviceTokenUseCase,
      ChangePasswordUseCase changePasswordUseCase,
      GetUserListContractUseCase getUserListContractUseCase,
      GetUserSubContractInfoUseCase getUserSubContractInfoUseCase,
      InsertLockChildrenUseCase insertLockChildrenUseCase,
      DeleteLockChildrenUseCase deleteLockChildrenUseCase,
      GetAllLockChildrenByTypeUseCase getAllLockChildrenByTypeUseCase,
      GetLockChildrenByIdUseCase getLockChildrenByIdUseCase,
      AccountSettingQualityUseCase getAccountSettingQualityUseCase,
      CheckUserPasswordUseCase checkUserPasswordUseCase,
      SubscribeUserUseCase subscribeUserUseCase, GetAccountMenuUseCase getAccountMenuUseCase,
      GetPackageRenewalUseCase getPackageRenewalUseCase,
      TurnOffAutoPayUseCase turnOffAutoPayUseCase,
      RemovePersonalContentUseCase removePersonalContentUseCase) {
    // The arguments keep the constructor's positional order. Since all 26 parameter types are
    // distinct, a misplaced argument is a compile error rather than a silent mix-up of
    // dependencies.
    return new UserUseCase(checkFollowUseCase, addFollowUseCase, deleteFollowUseCase, updateHistoryUseCase, getHistoryVodByIdUseCase, getHistoryEpisodesVodByIdUseCase, getHistoryVodByIndexUseCase, getUserInforUseCase, logOutUseCase, getDeviceTokenUseCase, v3GetDeviceTokenUseCase, deleteDeviceTokenUseCase, changePasswordUseCase, getUserListContractUseCase, getUserSubContractInfoUseCase, insertLockChildrenUseCase, deleteLockChildrenUseCase, getAllLockChildrenByTypeUseCase, getLockChildrenByIdUseCase, getAccountSettingQualityUseCase, checkUserPasswordUseCase, subscribeUserUseCase, getAccountMenuUseCase, getPackageRenewalUseCase, turnOffAutoPayUseCase, removePersonalContentUseCase);
  }
}
