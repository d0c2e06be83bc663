package com.valrato.modules.domain.model.user.profile

import com.valrato.modules.data.model.remote.user.UserProfileAddResponse
import com.valrato.modules.data.model.remote.user.UserProfileAvatarResponse
import com.valrato.modules.data.model.remote.user.UserProfileDeleteResponse
import com.valrato.modules.data.model.remote.user.UserProfileEditResponse
import com.valrato.modules.data.model.remote.user.UserProfileGetDetailResponse
import com.valrato.modules.data.model.remote.user.UserProfileLoginResponse
import com.valrato.modules.data.model.remote.user.UserProfileRecommendationResponse
import com.valrato.modules.data.model.remote.user.UserProfileResponse
import com.valrato.modules.data.model.remote.user.UserProfileVerifyPinResponse

/**
 * Null strings become "" and a missing profiles list becomes an empty list. isLocked is true only
 * when allowEdit is exactly "1"; null or any other value gives false. addProfileLabel reads
 * data.metaData.title, not the top-level metaData. isDeleteProfile is true only when
 * currentProfile.isDeleted is "1".
 */
fun UserProfileResponse.toUserProfile() = UserProfile(
    msg = msg ?: "",
    code = code ?: "",
    status = status ?: "",
    data = data?.profiles?.map { profileDataResponse ->
        UserProfile.Data(
            id = profileDataResponse.id ?: "",
            name = profileDataResponse.name ?: "",
            avatarId = profileDataResponse.avatarId ?: "",
            avatarUrl = profileDataResponse.avatarUrl ?: "",
            type = profileDataResponse.type ?: "",
            isRoot = profileDataResponse.isRoot ?: "",
            pinType = profileDataResponse.pinType ?: "",
            isLocked = profileDataResponse.allowEdit == "1"
        )
    } ?: listOf(),
    message = UserProfile.Message(
        title = message?.title ?: "",
        content = message?.content ?: ""
    ),
    metaData = UserProfile.MetaData(
        title = metaData?.title ?: "",
        titleUpdate = metaData?.titleUpdate ?: "",
        titleManager = metaData?.titleManager ?: ""
    ),
    addProfileLabel = data?.metaData?.title ?: "",
    isDeleteProfile = data?.currentProfile?.isDeleted == "1",
    redirectProfile = data?.currentProfile?.redirectProfile ?: ""
)

/**
 * Data and Message are always built, even when the response lacks them. A missing block therefore
 * cannot be told apart from one whose fields are all blank.
 */
fun UserProfileEditResponse.toUserProfileEdit() = UserProfileEdit(
    msg = msg ?: "",
    code = code ?: "",
    status = status ?: "",
    message = UserProfileEdit.Message(
        title = message?.title ?: "",
        content = message?.content ?: ""
    ),
    data = UserProfileEdit.Data(
        profileId = data?.profileId ?: "",
        avatarId = data?.avatarId ?: "",
        avatarUrl = data?.avatarUrl ?: "",
        pinType = data?.pinType ?: "",
        redirectProfile = data?.redirectProfile ?: ""
    )
)

fun UserProfileAddResponse.toUserProfileAdd() = UserProfileAdd(
    msg = msg ?: "",
    code = code ?: "",
    status = status ?: "",
    data = UserProfileAdd.Data(
        profileId = data?.profileId ?: "",
        pinType = data?.pinType ?: ""
    )
)

fun UserProfileGetDetailResponse.toUserProfileGetDetail() = UserProfileGetDetail(
    msg = msg ?: "",
    code = code ?: "",
    status = status ?: "",
    data = UserProfileGetDetail.Data(
        id = data?.id ?: "",
        name = data?.name ?: "",
        avatarId = data?.avatarId ?: "",
        avatarUrl = data?.avatarUrl ?: "",
        type = data?.type ?: "",
        isRoot = data?.isRoot ?: "",
        pinType = data?.pinType ?: "",
        msgWhenSwitchUserProfile = data?.msgWhenSwitchUserProfile ?: "",
        redirectProfileId = data?.redirectProfileId ?: ""
    ),
    message = UserProfileGetDetail.Message(
        title = message?.title ?: "",
        content = message?.content ?: ""
    )
)

fun UserProfileLoginResponse.toUserProfileLogin() = UserProfileLogin(
    msg = msg ?: "",
    code = code ?: "",
    status = status ?: "",
    data = UserProfileLogin.Data(
        profileId = data?.profileId ?: "",
        name = data?.name ?: "",
        avatarId = data?.avatarId ?: "",
        avatarUrl = data?.avatarUrl ?: "",
        type = data?.type ?: "",
        isRoot = data?.isRoot ?: "",
        pinType = data?.pinType ?: ""
    ),
    message = UserProfileLogin.Message(
        title = message?.title ?: "",
        content = message?.content ?: ""
    )
)

/**
 * Success means status is exactly "1", so a null status counts as failure. The code field is
 * filled from errorCode.
 */
fun UserProfileDeleteResponse.toUserProfileDeleteMessage() = UserProfileDeleteMessage(
    isDeleteSuccess = status == "1",
    title = message?.title ?: "",
    content = message?.content ?: "",
    code = errorCode ?: ""
)

/**
 * A null avatar list maps to an empty list. default is kept as a raw string and is not turned into
 * a boolean.
 */
fun UserProfileAvatarResponse.toUserProfileAvatar() = UserProfileAvatar(
    msg = msg ?: "",
    code = code ?: "",
    status = status ?: "",
    data = data?.map { dataAvatarResponse ->
        UserProfileAvatar.Data(
            id = dataAvatarResponse.id ?: "",
            url = dataAvatarResponse.url ?: "",
            default = dataAvatarResponse.default ?: ""
        )
    } ?: listOf()
)

fun UserProfileRecommendationResponse.toUserProfileRecommendation() =
    UserProfileRecommendation(
        msg = msg ?: "",
        code = code ?: "",
        status = status ?: "",
        data = UserProfileRecommendation.Data(
            name = data?.name ?: "",
            avatarId = data?.avatarId ?: "",
            avatarUrl = data?.avatarUrl ?: ""
        )
    )

/**
 * The data and message blocks are flattened into top-level fields. Each field is "" when its block
 * is missing.
 */
fun UserProfileVerifyPinResponse.toUserProfileVerifyPin() = UserProfileVerifyPin(
    msg = msg ?: "",
    code = code ?: "",
    status = status ?: "",
    redirectProfile = data?.redirectProfile ?: "",
    title = message?.title ?: "",
    content = message?.content ?: ""
)
