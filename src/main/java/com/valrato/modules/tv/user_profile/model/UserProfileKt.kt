/*
 * Holds the shared string constants and in-memory sample data for the user profile screens. These
 * are keys and values for the profile menu dialog result, tags for the edit modes, sentinel ids
 * for the add and management tiles, and fixed lists of profiles, PIN dashboard actions, avatar
 * thumbnails and menu options. The predicate helpers test a possibly null profile against those
 * sentinels. fakeUserProfiles and fakeActiveUserProfile are mutable top-level state, so every
 * reader shares the same instances.
 */
@file:JvmName("UserProfileKt")

package com.valrato.modules.tv.user_profile.model

import com.valrato.modules.tv.R

/**
 * These are plain string constants, so a sender and a receiver only match if they use the same
 * value; changing a value here changes it on both sides at once.
 */
const val USER_PROFILE_MENU_DIALOG_RESULT_KEY = "USER_PROFILE_MENU_DIALOG_RESULT_KEY"
const val USER_PROFILE_MENU_DIALOG_RESULT = "USER_PROFILE_MENU_DIALOG_RESULT"
const val USER_PROFILE_MENU_DIALOG_RESULT_ACCOUNT = "USER_PROFILE_MENU_DIALOG_RESULT_ACCOUNT"
const val USER_PROFILE_MENU_DIALOG_RESULT_SETTING = "USER_PROFILE_MENU_DIALOG_RESULT_SETTING"

const val USER_PROFILE_KID_EDIT_SELF = "UserProfileKidEditSelf"
const val USER_PROFILE_NORMAL_EDIT_NORMAL = "UserProfileNormalEditNormal"
const val USER_PROFILE_NORMAL_EDIT_KID = "UserProfileNormalEditKid"

const val USER_PROFILE_ADD = "UserProfileAdd"
/**
 * These are sentinel ids checked by isAddUserProfile and isManagementUserProfile. Any profile
 * whose id equals one of these strings is treated as that tile.
 */
const val USER_PROFILE_ID_ADD = "IdAddUserProfile"
const val USER_PROFILE_ID_MANAGEMENT = "IdUserManagementUserProfile"


/**
 * The list is mutable, so code elsewhere can add or remove entries at runtime. Only Felix is
 * marked current, and any property not passed takes UserProfile's default.
 */
val fakeUserProfiles = mutableListOf<UserProfile>().apply {
    add(
        UserProfile(
            name = "Felix",
            current = true,
            image = "https://i.ibb.co/S3cKFKn/user-men.png",
            kid = false,
        )
    )
    add(
        UserProfile(
            name = "Ryan",
            image = "https://i.ibb.co/Fq5mGxk/user-kids.png",
            kid = true,
        )
    )
    add(
        UserProfile(
            name = "Anna",
            image = "https://i.ibb.co/zrqFGnw/user-woman.png",
            enablePin = false,
        )
    )
    add(
        UserProfile(
            name = "Haza",
            image = "https://i.ibb.co/fdfd.png",
        )
    )
}

/**
 * The safe call turns a null profile into null == USER_PROFILE_ID_ADD, which is false.
 */
fun isAddUserProfile(userProfile: UserProfile?) = userProfile?.id == USER_PROFILE_ID_ADD
fun isManagementUserProfile(userProfile: UserProfile?) = userProfile?.id == USER_PROFILE_ID_MANAGEMENT
/**
 * errorType is compared with true, so a false value or a null profile both give false.
 */
fun isEmptyUserProfiles(userProfile: UserProfile?) = userProfile?.errorType == true

/**
 * It starts as null and nothing here assigns it, so readers must handle null until some caller
 * sets it.
 */
var fakeActiveUserProfile: UserProfile? = null

val fakeUserProfileDashboardPins = listOf(
    UserProfile.Dashboard(
        title = "Đổi mã PIN hồ sơ",
        type = UserProfile.Dashboard.Type.PIN_CHANGE,
    ),
    UserProfile.Dashboard(
        title = "Xóa mã PIN hồ sơ",
        type = UserProfile.Dashboard.Type.PIN_DELETE,
    ),
)

val fakeUserProfileThumbs = listOf(
    UserProfile.Thumb(
        url = "https://i.ibb.co/S3cKFKn/user-men.png",
    ),
    UserProfile.Thumb(
        url = "https://i.ibb.co/Fq5mGxk/user-kids.png",
    ),
    UserProfile.Thumb(
        url = "https://i.ibb.co/zrqFGnw/user-woman.png",
    ),
    UserProfile.Thumb(
        url = "https://i.ibb.co/x6WshFZ/user-men-v2.png",
    ),
    UserProfile.Thumb(
        url = "https://i.ibb.co/fD7vtZG/user-kid-v4.png",
    ),
    UserProfile.Thumb(
        url = "https://i.ibb.co/n7q7nnn/user-man-v4.png",
    ),
    UserProfile.Thumb(
        url = "https://i.ibb.co/PzBVW0D/user-kid-v1.png",
    ),
    UserProfile.Thumb(
        url = "https://i.ibb.co/wN5YQzP/user-woman-v1.png",
    ),
    UserProfile.Thumb(
        url = "https://i.ibb.co/gZT5Mnc/user-men-v3.png",
    ),
)

val fakeMenuOptionsForSmartTv = listOf<MenuOption>(
    // Account
    MenuOption(
        title = "Tài khoản",
        image = R.drawable.user_profile_option_user,
        type = MenuOption.Type.ACCOUNT,
    ),

    // Setting
    MenuOption(
        title = "Cài đặt",
        image = R.drawable.user_profile_option_setting,
        type = MenuOption.Type.SETTING,
    ),
)

/**
 * This has the same first two entries as fakeMenuOptionsForSmartTv, followed by a third entry of
 * type NETWORK.
 */
val fakeMenuOptionsForBox = listOf<MenuOption>(
    // Account
    MenuOption(
        title = "Tài khoản",
        image = R.drawable.user_profile_option_user,
        type = MenuOption.Type.ACCOUNT,
    ),

    // Setting
    MenuOption(
        title = "Cài đặt",
        image = R.drawable.user_profile_option_setting,
        type = MenuOption.Type.SETTING,
    ),

    // Wifi
    MenuOption(
        title = "Ma\u0323ng va\u0300 Internet",
        image = R.drawable.user_profile_option_wifi,
        type = MenuOption.Type.NETWORK,
    ),
)

/**
 * This option and the next are standalone and belong to neither list above.
 */
val menuOptionSearchGoogle = MenuOption(
    title = "Tr\u01a1\u0323 ly\u0301 Google",
    image = R.drawable.user_profile_option_google_assistant,
    type = MenuOption.Type.SEARCH_GOOGLE,
)

val menuOptionNotificationGoogle = MenuOption(
    title = "Th\u00f4ng ba\u0301o",
    image = R.drawable.user_profile_option_notification_google,
    type = MenuOption.Type.NOTIFICATION_GOOGLE,
)

/**
 * A new MenuOption is built on each call. isConnected picks the drawable and is also stored on the
 * option; for example, false gives user_profile_option_bluetooth_off.
 */
fun menuOptionBluetooth(isConnected: Boolean) =
    MenuOption(
        title = "Bluetooth",
        image = if (isConnected) R.drawable.user_profile_option_bluetooth else R.drawable.user_profile_option_bluetooth_off,
        type = MenuOption.Type.BLUETOOTH,
        isConnected = isConnected,
    )
