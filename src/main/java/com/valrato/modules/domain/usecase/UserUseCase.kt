/*
 * Bundles the user-related use cases into one object so that a caller can take a single dependency
 * and reach each operation through it. The class only holds references: it has no methods, and it
 * shares no state or logic between the use cases. Every constructor parameter is a public val, so
 * callers invoke the operations directly, for example through userUseCase.logOutUseCase. Because
 * this code makes no calls of its own, it imposes no order of calls.
 */
package com.valrato.modules.domain.usecase

import com.valrato.modules.domain.usecase.user.AccountSettingQualityUseCase
import com.valrato.modules.domain.usecase.user.AddFollowUseCase
import com.valrato.modules.domain.usecase.user.ChangePasswordUseCase
import com.valrato.modules.domain.usecase.user.CheckFollowUseCase
import com.valrato.modules.domain.usecase.user.CheckUserPasswordUseCase
import com.valrato.modules.domain.usecase.user.DeleteDeviceTokenUseCase
import com.valrato.modules.domain.usecase.user.DeleteFollowUseCase
import com.valrato.modules.domain.usecase.user.DeleteLockChildrenUseCase
import com.valrato.modules.domain.usecase.user.GetAccountMenuUseCase
import com.valrato.modules.domain.usecase.user.GetAllLockChildrenByTypeUseCase
import com.valrato.modules.domain.usecase.user.GetDeviceTokenUseCase
import com.valrato.modules.domain.usecase.user.GetHistoryEpisodesVodByIdUseCase
import com.valrato.modules.domain.usecase.user.GetHistoryVodByIdUseCase
import com.valrato.modules.domain.usecase.user.GetHistoryVodByIndexUseCase
import com.valrato.modules.domain.usecase.user.GetLockChildrenByIdUseCase
import com.valrato.modules.domain.usecase.user.GetPackageRenewalUseCase
import com.valrato.modules.domain.usecase.user.GetUserInforUseCase
import com.valrato.modules.domain.usecase.user.GetUserListContractUseCase
import com.valrato.modules.domain.usecase.user.GetUserSubContractInfoUseCase
import com.valrato.modules.domain.usecase.user.InsertLockChildrenUseCase
import com.valrato.modules.domain.usecase.user.LogOutUseCase
import com.valrato.modules.domain.usecase.user.RemovePersonalContentUseCase
import com.valrato.modules.domain.usecase.user.SubscribeUserUseCase
import com.valrato.modules.domain.usecase.user.TurnOffAutoPayUseCase
import com.valrato.modules.domain.usecase.user.UpdateHistoryUseCase
import com.valrato.modules.domain.usecase.v3.V3GetDeviceTokenUseCase

import javax.inject.Inject

class UserUseCase @Inject constructor(
    val checkFollowUseCase: CheckFollowUseCase,
    val addFollowUseCase: AddFollowUseCase,
    val deleteFollowUseCase: DeleteFollowUseCase,
    val updateHistoryUseCase: UpdateHistoryUseCase,
    val getHistoryVodByIdUseCase: GetHistoryVodByIdUseCase,
    val getHistoryEpisodesVodByIdUseCase: GetHistoryEpisodesVodByIdUseCase,
    val getHistoryVodByIndexUseCase: GetHistoryVodByIndexUseCase,
    val getUserInforUseCase: GetUserInforUseCase,
    val logOutUseCase: LogOutUseCase,
    val getDeviceTokenUseCase: GetDeviceTokenUseCase,
    val v3GetDeviceTokenUseCase: V3GetDeviceTokenUseCase,
    val deleteDeviceTokenUseCase: DeleteDeviceTokenUseCase,
    val changePasswordUseCase: ChangePasswordUseCase,
    val getUserListContractUseCase: GetUserListContractUseCase,
    val getUserSubContractInfoUseCase: GetUserSubContractInfoUseCase,
    val insertLockChildrenUseCase: InsertLockChildrenUseCase,
    val deleteLockChildrenUseCase: DeleteLockChildrenUseCase,
    val getAllLockChildrenByTypeUseCase: GetAllLockChildrenByTypeUseCase,
    val getLockChildrenByIdUseCase: GetLockChildrenByIdUseCase,
    val getAccountSettingQualityUseCase: AccountSettingQualityUseCase,
    val checkUserPasswordUseCase: CheckUserPasswordUseCase,
    val subscribeUserUseCase: SubscribeUserUseCase,
    val getAccountMenuUseCase: GetAccountMenuUseCase,
    val getPackageRenewalUseCase: GetPackageRenewalUseCase,
    val turnOffAutoPayUseCase: TurnOffAutoPayUseCase,
    val removePersonalContentUseCase: RemovePersonalContentUseCase
)
