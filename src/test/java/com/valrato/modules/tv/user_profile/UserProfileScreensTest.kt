/*
 * Exercises the profile list, the add-profile dashboard and the PIN dialog against the API server.
 * Each test signs a phone in through its own Retrofit client, adds any extra profiles, and saves
 * the token and main profile into the app's preferences. It then starts the program, opens the
 * profile graph and idles the main looper until the list shows a bound row. Checks tap rows and
 * then wait for the stored profile id or the server's profile list to change.
 */
package com.valrato.modules.tv.user_profile

import androidx.navigation.fragment.NavHostFragment
import com.squareup.moshi.Moshi
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.data.model.remote.body.AccountLoginBody
import com.valrato.modules.data.model.remote.body.otp.AccountSendOtpBody
import com.valrato.modules.data.model.remote.body.otp.AccountVerifyOtpBody
import com.valrato.modules.data.model.remote.body.user.AddUserProfileBody
import com.valrato.modules.data.remote.RetrofitApi
import com.valrato.modules.tv.R
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.databinding.UserProfileConfirmPinDialogBinding
import com.valrato.modules.tv.databinding.UserProfileItemBinding
import com.valrato.modules.util.fplay.SharedPreferences
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The profile screens of user_profile_nav in the welcome graph, for a user signed in on the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserProfileScreensTest {
    private val server = ApiServer().start(0)
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = SharedPreferences(context, AppModule.bindPlatformForTear(AppModule.providePlatformConfig()))
    /**
     * The interceptor reads this on every request, so calls before sign-in carry an empty bearer
     * token and later calls carry the login token.
     */
    private var token = ""
    private val api = Retrofit.Builder().baseUrl("${server.url()}/api/v1/")
        .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build().create(RetrofitApi::class.java)

    @After
    fun stop() = server.stop()

    /** Signs a phone in on the server, keeps its token and its main profile as the app's, and gives that profile's id. */
    private fun signIn(): String = runBlocking {
        // The steps run in order: send, verify with the code the test expects the server to
        // accept, then log in with the verify token.
        api.accountSendOtp(AccountSendOtpBody(phone = "0901234567"))
        val verifyToken = api.accountVerifyOtp(AccountVerifyOtpBody(phone = "0901234567", otpCode = "123456")).body()!!.data!!.verifyToken!!
        token = api.accountLogin(AccountLoginBody(phone = "0901234567", verifyToken = verifyToken)).body()!!.data!!.accessToken!!
        preferences.saveAccessToken(token)
        preferences.saveUserLogin(true)
        // single() throws unless the freshly signed-in account has exactly one profile, its main
        // one.
        val main = api.getUserProfiles().body()!!.data!!.profiles!!.single().id!!
        preferences.saveUserProfile(hashMapOf("UserProfileId" to main, "UserProfileType" to "1"))
        main
    }

    /**
     * Signs in with the main profile and [more] profiles on the server, starts the program, opens the profile graph over the home
     * and hands its host, its first screen (listing the profiles) and the profiles' ids to [check].
     */
    private fun open(vararg more: AddUserProfileBody, check: (NavHostFragment, UserProfileFragment, List<String>) -> Unit) {
        // The main profile's id comes first and the added ones follow in order, which is why the
        // tests read ids[1].
        val ids = listOf(signIn()) + more.map { runBlocking { api.addUserProfile(it).body()!!.data!!.profileId!! } }
        // the program's start, on to the home (nothing in the app opens the profile graph: see the README)
        server.startAtHome { host ->
            host.navController.navigate(R.id.user_profile_nav)
            // The profile list exists only once navigation settles, so the looper is idled until
            // the fragment has a view.
            idleMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? UserProfileFragment)?.view != null }
            val fragment = host.childFragmentManager.primaryNavigationFragment as UserProfileFragment
            // Waits for the first row to be bound, or stops early if the fragment's view is gone;
            // the next line then reports the current destination.
            idleMainLooperUntil { fragment.view == null || fragment.getBinding().hgvUserProfiles.findViewHolderForAdapterPosition(0) != null }
            check(host, fragment.takeIf { it.view != null } ?: throw AssertionError("left for ${host.navController.currentDestination}"), ids)
        }
    }

    /** Taps the avatar of the list's profile at [position], as the remote's OK on it does. */
    private fun UserProfileFragment.tap(position: Int) = UserProfileItemBinding
        .bind(getBinding().hgvUserProfiles.findViewHolderForAdapterPosition(position)!!.itemView).cvThumb.performClick()

    @Test
    fun theProfilesAreListedWithAnAddEntryAndTappingAnotherLogsItIn() {
        open(AddUserProfileBody(name = "Bin", profileType = "2")) { _, fragment, ids ->
            val kid = ids[1]
            // The list is expected to hold the server's profiles in order, followed by the add
            // entry with id "IdAddUserProfile".
            assertEquals(ids + "IdAddUserProfile", fragment.getProxy().currentUserProfiles().map { it.id })

            // Position 1 is the profile added without a PIN, so one tap is expected to switch the
            // stored profile id.
            fragment.tap(1)
            idleMainLooperUntil { preferences.userProfileId() == kid }
            assertEquals(kid, preferences.userProfileId())
        }
    }

    @Test
    fun theAddEntryOpensTheDashboardWhoseFinishMakesTheProfile() {
        // With only the main profile, position 1 is the add entry.
        open { host, fragment, _ ->
            fragment.tap(1)
            idleMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? UserProfileDashboardFragment)?.view != null }
            val dashboard = host.childFragmentManager.primaryNavigationFragment as UserProfileDashboardFragment
            // Finishing without entering anything is expected to create a profile with the default
            // name checked below.
            dashboard.binding!!.btFinish.performClick()
            idleMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is UserProfileFragment }

            assertEquals(listOf("0901234567", "Người dùng 2"), runBlocking { api.getUserProfiles().body()!!.data!!.profiles!!.map { it.name } })
        }
    }

    @Test
    fun aProfileWithAPinAsksForItAndOnlyTheRightOneLogsIn() {
        open(AddUserProfileBody(name = "Mai", pin = "1234")) { host, fragment, ids ->
            val locked = ids[1]
            fragment.tap(1)
            // The dialog is looked up among the host's child fragments and waited on until its
            // view exists.
            idleMainLooperUntil { host.childFragmentManager.fragments.any { it is UserProfileConfirmPinDialog && it.view != null } }
            val pin = UserProfileConfirmPinDialogBinding.bind(host.childFragmentManager.fragments.first { it is UserProfileConfirmPinDialog }.requireView())
            // zip pairs the four boxes with the digits of "1235", one digit per box, so the PIN is
            // wrong only in its last digit.
            listOf(pin.etPassword1, pin.etPassword2, pin.etPassword3, pin.etPassword4).zip("1235".toList()) { box, digit -> box.setText("$digit") }
            pin.btConfirm.performClick()
            idleMainLooperUntil { pin.tvError.text.isNotEmpty() }
            assertEquals("Mã PIN không đúng", pin.tvError.text.toString())

            // Only the last box is corrected, so the first three digits must still be in their
            // boxes.
            pin.etPassword4.setText("4")
            pin.btConfirm.performClick()
            idleMainLooperUntil { preferences.userProfileId() == locked }
            assertEquals(locked, preferences.userProfileId())
        }
    }
}
