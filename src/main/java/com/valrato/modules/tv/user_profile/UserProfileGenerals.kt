/*
 * Keeps one process-wide selected user profile, paired with a string, in a singleton; setting
 * replaces it, resetting clears it, and reads return null until set.
 */
package com.valrato.modules.tv.user_profile

import com.valrato.modules.tv.user_profile.model.UserProfile

object UserProfileGenerals {
    private var cachedSelection: Pair<String, UserProfile>? = null

    fun cachedSelectedUserProfile(): Pair<String, UserProfile>? = cachedSelection

    fun resetCachedSelectedUserProfile() {
        cachedSelection = null
    }

    fun setCachedSelectedUserProfile(userProfile: Pair<String, UserProfile>) {
        cachedSelection = userProfile
    }
}
