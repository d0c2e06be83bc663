/*
 * On a successful user-info response, stores the returned user id in shared preferences under
 * "UserId"; failures are ignored.
 */
package com.talmeza.modules.core.repository

import com.talmeza.modules.core.model.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SyncUserInfoCallback : Callback<User> {
    lateinit var repository: UserRepository

    override fun onResponse(call: Call<User>, response: Response<User>) {
        if (response.isSuccessful) {
            // A successful response with no body passes null as the value, and a null proxy stores
            // nothing.
            repository.sharedPreferencesProxy?.put(
                "UserId", response.body()?.id
            )
        }
    }

    override fun onFailure(call: Call<User>, t: Throwable) {}
}
