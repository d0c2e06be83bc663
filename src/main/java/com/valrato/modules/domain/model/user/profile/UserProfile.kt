/*
 * Turns nullable remote user-profile responses into non-null domain models. Each extension
 * function maps one response type field by field, replacing every missing string with "" and every
 * missing list with an empty list, so callers test for blanks rather than null. String flags
 * become Booleans only by an exact match with "1", so "0", any other text or null all read as
 * false.
 */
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
 * Every field has a default, so UserProfile() is a valid all-blank instance. The top-level title
 * is filled from the response's data.metaData, while metaData is filled from the response's own
 * top-level metaData, so the two titles can differ.
 */
data class UserProfile(
    val msg: String = "",
    val code: String = "",
    val status: String = "",
    val data: List<Data> = emptyList(),
    val message: Message = Message(),
    val metaData: MetaData = MetaData(),
    val title: String = "",
    val currentProfileWasDeleted: Boolean = false,
    val redirectProfileId: String = ""
) {
    /**
     * isRoot and pinType stay as the raw strings from the response; only allowEdit is turned into
     * a Boolean.
     */
    data class Data(
        val id: String = "",
        val name: String = "",
        val avatarId: String = "",
        val avatarUrl: String = "",
        val type: String = "",
        val isRoot: String = "",
        val pinType: String = "",
        val allowEdit: Boolean = false
    )

    data class Message(
        val title: String = "",
        val content: String = ""
    )

    data class MetaData(
        val title: String = "",
        val titleUpdate: String = "",
        val titleManager: String = ""
    )
}

/**
 * If data or data.profiles is null, the profile list is empty rather than null. For example,
 * allowEdit "1" maps to true, while "0" or a missing value maps to false. currentProfileWasDeleted
 * and redirectProfileId both come from data.currentProfile, so both are false or blank when it is
 * absent.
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
            allowEdit = profileDataResponse.allowEdit == "1"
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
    title = data?.metaData?.title ?: "",
    currentProfileWasDeleted = data?.currentProfile?.isDeleted == "1",
    redirectProfileId = data?.currentProfile?.redirectProfile ?: ""
)

/**
 * Data is always built, even when the response has no data, and then every field is "". Callers
 * therefore have to check for a blank id, not a null Data. The response's profileId maps to id and
 * redirectProfile maps to redirectProfileId.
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
        id = data?.profileId ?: "",
        avatarId = data?.avatarId ?: "",
        avatarUrl = data?.avatarUrl ?: "",
        pinType = data?.pinType ?: "",
        redirectProfileId = data?.redirectProfile ?: ""
    )
)

fun UserProfileAddResponse.toUserProfileAdd() = UserProfileAdd(
    msg = msg ?: "",
    code = code ?: "",
    status = status ?: "",
    data = UserProfileAdd.Data(
        id = data?.profileId ?: "",
        pinType = data?.pinType ?: ""
    )
)

/**
 * Unlike the edit, add and login mappings, the id here comes from data.id rather than profileId.
 */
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

/**
 * When data is absent, every field of Data is "", and id comes from profileId.
 */
fun UserProfileLoginResponse.toUserProfileLogin() = UserProfileLogin(
    msg = msg ?: "",
    code = code ?: "",
    status = status ?: "",
    data = UserProfileLogin.Data(
        id = data?.profileId ?: "",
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
 * Only the status and the message survive this mapping. isSuccess is true only when status is
 * exactly "1", so a null status counts as a failure. errorCode is "" when the response has none.
 */
fun UserProfileDeleteResponse.toUserProfileDeleteMessage() = UserProfileDeleteMessage(
    isSuccess = status == "1",
    title = message?.title ?: "",
    content = message?.content ?: "",
    errorCode = errorCode ?: ""
)

/**
 * A null avatar list becomes an empty list. Each avatar's default value is kept as a raw string
 * and is not turned into a Boolean.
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

/**
 * data is never null here; a missing response data gives a name, avatarId and avatarUrl that are
 * all blank.
 */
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
 * The response's general message title and content are stored as profileWasDeletedTitle and
 * profileWasDeletedContent, whatever the status is.
 */
fun UserProfileVerifyPinResponse.toUserProfileVerifyPin() = UserProfileVerifyPin(
    msg = msg ?: "",
    code = code ?: "",
    status = status ?: "",
    redirectProfileId = data?.redirectProfile ?: "",
    profileWasDeletedTitle = message?.title ?: "",
    profileWasDeletedContent = message?.content ?: ""
)
