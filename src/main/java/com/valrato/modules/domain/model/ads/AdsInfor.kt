/*
 * Holds a mutable record of ad-request context, with private vars exposed through same-named
 * getter functions and changed only through the update methods. Values are set one at a time as
 * context changes. reset() clears the page-level values, and updateProfileInfo copies profile data
 * from SharedPreferences.
 */
package com.valrato.modules.domain.model.ads

import com.valrato.modules.util.fplay.SharedPreferences

/**
 * Because this is a data class with var properties, equals, hashCode and copy use the current
 * field values, so an instance changed after it is stored in a hashed collection no longer matches
 * its old hash.
 */
data class AdsInfor(
    private var uuid: String = "",
    private var platform: String = "",
    private var screenId: String = "",
    private var screenName: String = "",
    private var useData: Boolean = false,
    private var userType: String = "Free",
    private var versionApp: String = "",
    private var userId: String = "",
    private var macAddress: String = "",
    private var url: String = "",
    private var pageId: String = "",
    private var profileId: String = "",
    private var profileType: String = "",
    private var categoriesId: String = "",
    private var model: String = "",
    private var contentId: String = "",
) {
    fun uuid(): String = uuid

    fun platform(): String = platform

    fun screenId(): String = screenId

    fun screenName(): String = screenName

    fun useData(): Boolean = useData

    fun userType(): String = userType

    fun versionApp(): String = versionApp

    fun userId(): String = userId

    fun macAddress(): String = macAddress

    fun url(): String = url

    fun pageId(): String = pageId

    fun profileId(): String = profileId

    fun profileType(): String = profileType

    fun categoriesId(): String = categoriesId

    fun model(): String = model

    fun contentId(): String = contentId

    fun updateScreenId(id: String) {
        this.screenId = id
    }

    fun updateScreenName(name: String) {
        this.screenName = name
    }

    fun updateUserTypeAds(type: String) {
        this.userType = type
    }

    fun updateUserId(id: String) {
        this.userId = id
    }

    fun updateUrl(url: String) {
        this.url = url
    }

    fun updatePageId(pageId: String) {
        this.pageId = pageId
    }

    /**
     * Only page, category, content and URL go back to empty; uuid, screen, user and profile fields
     * keep their values.
     */
    fun reset() {
        updatePageId("")
        updateCategoryId("")
        updateContentId("")
        updateUrl("")
    }

    fun updateProfileId(profileId: String) {
        this.profileId = profileId
    }

    // Kid profiles map to "2", every other profile type to "1"
    fun updateProfileType(profileType: String) {
        // The comparison is case-sensitive, so "Kid" or "KID" is stored as "1".
        this.profileType = if (profileType == "kid") "2" else "1"
    }

    fun updateCategoryId(categoriesId: String) {
        this.categoriesId = categoriesId
    }

    fun updateContentId(contentId: String) {
        this.contentId = contentId
    }

    fun updateUuid(uuid: String) {
        this.uuid = uuid
    }

    /**
     * The profile type passes through updateProfileType, so the stored value is "2" or "1", never
     * the raw preference string.
     */
    fun updateProfileInfo(sharedPreferences: SharedPreferences) {
        updateProfileId(sharedPreferences.userProfileId())
        updateProfileType(sharedPreferences.adsUserProfileType())
    }

}
