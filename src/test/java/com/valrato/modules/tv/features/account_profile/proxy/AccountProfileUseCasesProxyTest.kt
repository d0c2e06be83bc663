/*
 * Tests how AccountProfileUseCasesProxy turns the profile list into rows marked active, kids and
 * PIN. build creates the proxy by reflection, recursing through each class's first constructor. It
 * supplies the stubbed users repository, real preferences and Dispatchers.IO, and gives any other
 * interface a dynamic proxy that throws on every call. A dependency used beyond getUserProfiles
 * therefore fails the test. The test stores the current profile id, sends GetUserProfile, and
 * reads the rows straight from _uiState.
 */
package com.valrato.modules.tv.features.account_profile.proxy

import com.squareup.moshi.Moshi
import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.remote.user.UserProfileResponse
import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.PlatformConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.variants.NormalTv
import java.lang.reflect.Proxy

/** The account profiles list: the profile use case's answer mapped into the rows the setting menu marks (active, kids, PIN). */
@RunWith(RobolectricTestRunner::class)
class AccountProfileUseCasesProxyTest {
    private val preferences = SharedPreferences(RuntimeEnvironment.getApplication(), NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT)))
    /**
     * Two profiles. p1 has profile_type "2", is_root "0" and pin_type "0"; p2 has profile_type
     * "1", is_root "1" and pin_type "1".
     */
    private val profiles = Moshi.Builder().build().adapter(UserProfileResponse::class.java).fromJson(
        """{"status":"1","data":{"profiles":[
            {"profile_id":"p1","name":"Kid","profile_type":"2","is_root":"0","pin_type":"0"},
            {"profile_id":"p2","name":"Dad","profile_type":"1","is_root":"1","pin_type":"1"}]}}"""
    )!!
    /**
     * getUserProfiles returns Result.Success(profiles) whatever its arguments. If it is a suspend
     * method, the call still completes at once, because a returned value that is not the
     * suspension marker counts as the result.
     */
    private val users = Proxy.newProxyInstance(UsersRepository::class.java.classLoader, arrayOf(UsersRepository::class.java)) { _, method, _ ->
        if (method.name == "getUserProfiles") Result.Success(profiles) else throw UnsupportedOperationException(method.name)
    } as UsersRepository

    /**
     * The specific types must be checked first, because UsersRepository is itself an interface and
     * would otherwise get a proxy that throws. The recursion ends at these types and at
     * interfaces.
     */
    private fun build(type: Class<*>): Any = when {
        type == UsersRepository::class.java -> users
        type == SharedPreferences::class.java -> preferences
        type == CoroutineDispatcher::class.java -> Dispatchers.IO
        type.isInterface -> Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> throw UnsupportedOperationException(method.name) }
        else -> type.constructors.first().let { c -> c.newInstance(*c.parameterTypes.map { build(it) }.toTypedArray()) }
    }

    @Test
    fun theStoredProfileIsActiveAndTheKidsAndPinMarksFollowTheCodes() = runBlocking {
        // Storing p2 as UserProfileId makes the second row the active one.
        preferences.saveUserProfile(hashMapOf("UserProfileId" to "p2"))
        val proxy = build(AccountProfileUseCasesProxy::class.java) as AccountProfileUseCasesProxy

        // The state is read straight after process returns, with no waiting, so the mapped rows
        // must already be there.
        proxy.process(AccountProfileUseCasesProxy.UiEvent.GetUserProfile)

        val (kid, dad) = proxy._uiState.value.getUserProfilesUiState!!.userProfiles
        // p1 is not the stored id, profile_type "2" sets kids, and pin_type "0" leaves the PIN
        // off.
        assertEquals(listOf(false, true, false), listOf(kid.isActive, kid.enableKids, kid.enablePin))
        // p2 is the stored id, profile_type "1" is not kids, and pin_type "1" turns the PIN on.
        assertEquals(listOf(true, false, true), listOf(dad.isActive, dad.enableKids, dad.enablePin))
    }
}
