/*
 * Wraps the preference store for the login session. The getters read the store on every access,
 * and saving or clearing writes the token, its type and the logged-in flag together.
 */
package com.valrato.modules.tv.handler.login

import com.valrato.modules.util.fplay.SharedPreferences

class LoginDataHandler(private val preferences: SharedPreferences) {
    val accessToken: String get() = preferences.accessToken()
    val userId: String get() = preferences.userId()
    val userName: String get() = preferences.userName()
    val userPhone: String get() = preferences.userPhone()

    fun clearDataToken() {
        preferences.saveAccessToken("")
        preferences.saveAccessTokenType("")
        preferences.saveUserLogin(false)
    }

    /**
     * An empty token writes nothing and returns false; the token type is stored unchecked, even
     * when it is empty.
     */
    fun saveDataToken(
        accessToken: String,
        accessTokenType: String,
    ): Boolean = if (accessToken.isNotEmpty()) {
        preferences.saveAccessToken(accessToken)
        preferences.saveAccessTokenType(accessTokenType)
        preferences.saveUserLogin(true)
        true
    } else {
        false
    }
}
