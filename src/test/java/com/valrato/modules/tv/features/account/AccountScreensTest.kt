/*
 * Drives the account and account-profile screens under Robolectric against an ApiServer on a free
 * port, by clicking views, setting text and pressing keys, and then asserting on what the screens
 * show, on the stored preferences and on what the server returns through the app's RetrofitApi.
 * Each test goes through one of three openers. openMenuSignedIn and openAccountFromHome sign in on
 * the server and start at the home before navigating to account_nav, and openProfiles also reads
 * or adds profiles through api before opening account_profile_nav. The openers hand back lambdas
 * rather than views, so each call finds the fragment and view shown at that moment, and the
 * idleMainLooperUntil waits are built from those lambdas. JUnit builds a new instance for each
 * test, so each test has its own server and preferences.
 */
package com.valrato.modules.tv.features.account

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import com.squareup.moshi.Moshi
import com.valrato.modules.data.model.remote.body.user.AddUserProfileBody
import com.valrato.modules.data.remote.RetrofitApi
import com.valrato.modules.tv.databinding.AccountProfileAddActionFragmentBinding
import com.valrato.modules.tv.databinding.AccountProfileConfirmPinDialogBinding
import com.valrato.modules.tv.databinding.AccountProfilePinGuidelineFragmentBinding
import com.valrato.modules.tv.databinding.AccountProfileUpdateAvatarGroupItemBinding
import com.valrato.modules.tv.databinding.AccountProfileUpdateNameFragmentBinding
import com.valrato.modules.tv.databinding.AccountProfileUpdatePinFragmentBinding
import com.valrato.modules.tv.features.account_profile.AccountProfileAddActionFragment
import com.valrato.modules.tv.features.account_profile.AccountProfileConfirmPinDialog
import com.valrato.modules.tv.features.account_profile.AccountProfileDetailFragment
import com.valrato.modules.tv.features.account_profile.AccountProfileFragment
import com.valrato.modules.tv.features.account_profile.AccountProfilePinGuidelineFragment
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdateAvatarFragment
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdateNameFragment
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdatePinFragment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.tv.databinding.ManagementCodeWarningDialogBinding
import com.valrato.modules.tv.databinding.LoginCreatePasswordFragmentBinding
import com.valrato.modules.tv.databinding.LoginVerifyOtpFragmentBinding
import com.valrato.modules.tv.databinding.SettingConfirmPasswordFragmentBinding
import com.valrato.modules.tv.databinding.V2LoginCreatePasswordFragmentBinding
import com.valrato.modules.tv.features.account.pairing.AccountPairingConnectedDeviceFragment
import com.valrato.modules.tv.features.account.setting.SettingConfirmPasswordFragment
import com.valrato.modules.tv.features.login.LoginVerifyOtpFragment
import com.valrato.modules.tv.user_profile.management_code.ManagementCodeWarningDialog
import com.valrato.modules.tv.welcome.pressKey
import com.valrato.modules.tv.R
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.dialog.WarningFullDialog
import com.valrato.modules.tv.features.account.accountinformation.AccountPackageRenewalManagementFragment
import com.valrato.modules.tv.features.account.accountinformation.ConfirmOTPDialogFragment
import com.valrato.modules.tv.features.account.accountinformation.AccountUpgradeFirmwareFragment
import com.valrato.modules.tv.features.account.fptplayinformation.AccountAboutFragment
import com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenMenuFragment
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The account graph's screens in the welcome graph, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * Started with port 0 while the instance is built, so the port is free rather than fixed; api
     * reads the address back through server.url().
     */
    private val server = ApiServer().start(0)
    private val context = RuntimeEnvironment.getApplication()
    /**
     * signIn writes the token here and api's interceptor reads accessToken from it, so signIn has
     * to run before the first api call.
     */
    private val preferences = SharedPreferences(context, AppModule.bindPlatformForTear(AppModule.providePlatformConfig()))

    /**
     * Runs after every test, so each test's server is stopped when that test ends.
     */
    @After
    fun stop() = server.stop()

    /** Starts the program against the stand-in and, once at the home (which would else come over it), opens [graph] in its nav host. */
    private fun openGraph(graph: Int, check: (NavHostFragment) -> Unit) = server.startAtHome { host ->
        host.navController.navigate(graph)
        // check runs inside the startAtHome callback right after navigate returns, so any waiting
        // for the graph's first screen is left to check.
        check(host)
    }

    /** Signed in on the server (the app keeps the token and the signed-in flag as its login does), opens the account menu. */
    private fun openMenuSignedIn(check: (NavHostFragment, () -> RecyclerView?, () -> List<String>) -> Unit) {
        // Signing in before openGraph means the app starts already holding the token; setPaid
        // later uses the same number.
        server.signIn(preferences, "0901234567")
        openGraph(R.id.account_nav) { host ->
            val grid = { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.vgv_menu) }
            // An unbound position gives a null holder, and text.toString() on a null value gives
            // the string "null", so a "null" in the list marks a row that is not laid out yet.
            val titles = { (0 until (grid()?.adapter?.itemCount ?: 0)).map { grid()!!.findViewHolderForAdapterPosition(it)
                ?.itemView?.findViewById<TextView>(R.id.tv_title)?.text.toString() } }
            // Requires a non-empty list with every row bound, so check starts with the whole
            // menu's titles readable.
            idleMainLooperUntil { titles().isNotEmpty() && "null" !in titles() }
            check(host, grid, titles)
        }
    }

    /**
     * The expected list holds every title the grid shows, including the heading at position 0; the
     * failure message names the fragment shown, so a wrong screen shows up in the report.
     */
    @Test
    fun signedInTheMenuShowsTheServersRowsUnderTheirGroupAndARowOpensItsScreen() = openMenuSignedIn { host, grid, titles ->
        assertEquals("shown: ${host.childFragmentManager.primaryNavigationFragment}",
            listOf("Thông tin", "Giới thiệu", "Giám sát trẻ em", "Cập nhật phần mềm", "Quản lý gia hạn dịch vụ", "Liên kết", "Thiết bị đã liên kết"), titles())
        // Position 1 is the first row after the heading, which is the second title in the expected
        // list.
        grid()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is AccountAboutFragment }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is AccountAboutFragment)
        // its page is the landing page's content
        val page = { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<android.webkit.WebView>(R.id.wv_content)
            ?.let { org.robolectric.Shadows.shadowOf(it).lastLoadData?.data }?.let { String(android.util.Base64.decode(it, 0)) }.orEmpty() }
        // The WebView's last loaded data is read through Robolectric's shadow and Base64-decoded
        // with flags 0 (DEFAULT); until something is loaded, page() is empty and the wait goes on.
        idleMainLooperUntil { page().isNotEmpty() }
        // The page is passed as the failure message, so a mismatch prints what was actually
        // loaded.
        assertTrue(page(), page().contains("<h1>Giới thiệu</h1>"))
    }

    @Test
    fun theMenuOpensOnItsFirstRowUnderAHeadingThatTakesNoFocusAndOkOpensThatRow() {
        // Touch mode is turned off before the menu is built, so focus is placed as it is for key
        // input rather than touch.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        openMenuSignedIn { host, grid, _ ->
            idleMainLooperUntil { grid()?.findFocus() != null }
            // The heading at position 0 must not be focusable, which is why the focus found above
            // rests on a later row.
            assertFalse(grid()!!.findViewHolderForAdapterPosition(0)!!.itemView.isFocusable)
            // The first focus is the first row under the heading, the same row that the click test
            // opens at position 1.
            assertEquals("Giới thiệu", grid()!!.findFocus().findViewById<TextView>(R.id.tv_title).text.toString())
            // DPAD_CENTER is sent through pressKey rather than performClick, so the row is opened
            // by a key press as on a remote.
            pressKey(grid()!!, KeyEvent.KEYCODE_DPAD_CENTER)
            idleMainLooperUntil { host.shown() is AccountAboutFragment }
            assertTrue(host.shown() is AccountAboutFragment)
        }
    }

    @Test
    fun theFirmwareRowOpensTheUpgradeScreenWithTheServersFirmwareToDownload() = openMenuSignedIn { host, grid, titles ->
        grid()!!.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // After the click, the same grid and titles lambdas read the firmware screen's vgv_menu;
        // the wait asks for exactly two rows, both bound.
        idleMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is AccountUpgradeFirmwareFragment && titles().let { it.size == 2 && "null" !in it } }
        val description = grid()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_description)
        // The first expected title contains the platform name, so the test builds the same
        // platform binding that preferences uses instead of hard-coding a name.
        val platform = AppModule.bindPlatformForTear(AppModule.providePlatformConfig())
        assertEquals(listOf("${platform.name}.OS 2.1.0", "Đang tải về"), titles())
        assertEquals("Sửa lỗi phát video", description.text.toString())
    }

    @Test
    fun theRenewalRowOpensTheScreenListingTheUsersPaidPackages() = openMenuSignedIn { host, grid, _ ->
        server.setPaid("0901234567", "vip")
        // Position 4 is the fifth title in the menu list.
        grid()!!.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // Null until the renewal fragment is the primary one; as in titles, a row that is not
        // bound reads as "null".
        val names = { (host.childFragmentManager.primaryNavigationFragment as? AccountPackageRenewalManagementFragment)?.view
            ?.findViewById<RecyclerView>(R.id.vgv_content)?.let { g -> (0 until (g.adapter?.itemCount ?: 0)).map {
                g.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tv_package_name)?.text.toString() } } }
        // The == true comparison treats both a missing screen (null) and an empty list as not
        // ready.
        idleMainLooperUntil { names()?.isNotEmpty() == true }
        // The package paid as "vip" is expected under the name "VIP".
        assertEquals(listOf("VIP"), names())
    }

    @Test
    fun turningOffAPackagesRenewalWithConfirmationAndOtpTakesItOffTheList() = openMenuSignedIn { host, grid, _ ->
        server.setPaid("0901234567", "vip")
        grid()!!.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // A lambda, so every read goes back to the renewal fragment in charge at that moment.
        val list = { (host.childFragmentManager.primaryNavigationFragment as? AccountPackageRenewalManagementFragment)?.view?.findViewById<RecyclerView>(R.id.vgv_content) }
        // Searches all of the host's child fragments, not only the primary one, and skips those
        // without a view, so it finds dialogs opened over the list.
        val shown = { type: Class<*> -> host.childFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.view != null }?.view }
        idleMainLooperUntil { list()?.findViewHolderForAdapterPosition(0) != null }
        // Clicking the first package brings up the screen that holds bt_turn_off_subscription,
        // which is then found from the list's root view.
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        (list()!!.parent as View).rootView.findViewById<View>(R.id.bt_turn_off_subscription).performClick()
        idleMainLooperUntil { shown(WarningFullDialog::class.java) != null }
        // The warning's positive button is what leads on to the OTP dialog the next wait looks
        // for.
        shown(WarningFullDialog::class.java)!!.findViewById<View>(R.id.bt_positive).performClick()
        idleMainLooperUntil { shown(ConfirmOTPDialogFragment::class.java) != null }
        // Types the OTP into et_otp and continues in one step, since both views belong to the same
        // dialog view.
        shown(ConfirmOTPDialogFragment::class.java)!!.run { findViewById<EditText>(R.id.et_otp).setText("1234"); findViewById<View>(R.id.bt_continue).performClick() }
        // If the adapter is missing, null is compared with 0 and the wait goes on, so it ends only
        // when a bound list is empty.
        idleMainLooperUntil { list()?.adapter?.itemCount == 0 }
        assertEquals(0, list()?.adapter?.itemCount)
    }

    /**
     * Signed in on the server, starts the program and waits for the home; then opens the account graph as the login does
     * for the home's account entry (BlockFragment's "account": navigateToLogin(navigationId = account_nav)), and hands
     * the host, a finder of the screen shown and the menu's rows (the first of each title) to [check].
     */
    private fun openAccountFromHome(check: (NavHostFragment, () -> androidx.fragment.app.Fragment?, (String) -> View?) -> Unit) {
        // As in openMenuSignedIn, the sign-in comes first, so the home starts with the token in
        // place.
        server.signIn(preferences, "0901234567")
        server.startAtHome { host ->
            host.navController.navigate(R.id.account_nav)
            // Re-reads host.shown() at every call instead of keeping the first screen.
            val shown = { host.shown() }
            // Null unless the menu screen is shown; mapNotNull drops positions that are not bound,
            // and the first bound row whose tv_title equals the title is returned.
            val row = { title: String -> (shown() as? AccountMenuV2Fragment)?.view?.findViewById<RecyclerView>(R.id.vgv_menu)?.let { grid ->
                (0 until (grid.adapter?.itemCount ?: 0)).mapNotNull { grid.findViewHolderForAdapterPosition(it)?.itemView }
                    .firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text.toString() == title } } }
            // Only the "Giám sát trẻ em" row is waited for here; other rows may still be unbound
            // when check starts.
            idleMainLooperUntil { row("Giám sát trẻ em") != null }
            check(host, shown, row)
        }
    }

    /** The management-code warning's Agree, then the create-password screen's two entries of [first] and [second]. */
    private fun createManagementCode(host: NavHostFragment, shown: () -> androidx.fragment.app.Fragment?, first: String, second: String) {
        // Like the dialog finder in the renewal test, it looks at all child fragments and takes
        // the first ManagementCodeWarningDialog that has a view.
        val warning = { host.childFragmentManager.fragments.firstOrNull { it is ManagementCodeWarningDialog && it.view != null }?.view }
        idleMainLooperUntil { warning() != null }
        // Binding the dialog's existing view gives typed access to btPositive without a reference
        // to the dialog.
        ManagementCodeWarningDialogBinding.bind(warning()!!).btPositive.performClick()
        // The screen is matched by simple class name and read through the V2 binding; the
        // forgot-code test reads a screen of the same simple name through
        // LoginCreatePasswordFragmentBinding.
        val create = { shown()?.takeIf { it.javaClass.simpleName == "LoginCreatePasswordFragment" }?.let { V2LoginCreatePasswordFragmentBinding.bind(it.requireView()) } }
        idleMainLooperUntil { create() != null }
        // The first entry; the screen then moves to its confirmation step in place.
        create()!!.run { etPassword.setText(first); btComplete.performClick() }
        // The title's tag switching to "ConfirmUserPassManagement" marks the confirmation step,
        // and waiting for it keeps the second entry from landing in the first step.
        idleMainLooperUntil { create()?.tvTitleCreatePassword?.tag == "ConfirmUserPassManagement" }
        // Whether the second entry matches the first is up to the caller; the helper does not wait
        // for the outcome.
        create()!!.run { etPassword.setText(second); btComplete.performClick() }
    }

    @Test
    fun theSupervisionRowHasTheManagementCodeCreatedThenItOpensTheLocks() = openAccountFromHome { host, shown, row ->
        row("Giám sát trẻ em")!!.performClick()
        // Equal entries create the code, and the flow returns to the menu that the next wait looks
        // for.
        createManagementCode(host, shown, "246810", "246810")
        idleMainLooperUntil { row("Giám sát trẻ em") != null }

        // With a code in place, the same row now leads to the code check instead of the warning.
        row("Giám sát trẻ em")!!.performClick()
        idleMainLooperUntil { shown() is SettingConfirmPasswordFragment }
        SettingConfirmPasswordFragmentBinding.bind(shown()!!.requireView()).run { etInput.setText("246810"); btContinue.performClick() }
        // Row 0 of the lock menu, read again at each call, so its subtitle can be polled after the
        // click.
        val limitMode = { (shown() as? AccountSettingLockChildrenMenuFragment)?.view?.findViewById<RecyclerView>(R.id.vgv_menu)?.findViewHolderForAdapterPosition(0)?.itemView }
        idleMainLooperUntil { limitMode() != null }
        // Supervision is off in preferences until the row is clicked.
        assertFalse(preferences.settingSuperVisionOfChildren())
        limitMode()!!.performClick()
        // The subtitle changing to "Bật" is the sign that the click went through; the preference
        // is checked only after it.
        idleMainLooperUntil { limitMode()?.findViewById<TextView>(R.id.tv_subtitle)?.text.toString() == "Bật" }
        assertTrue(preferences.settingSuperVisionOfChildren())
    }

    @Test
    fun aConfirmationUnlikeTheFirstEntryCreatesNoCodeAndAWrongCodeOpensNoLocks() = openAccountFromHome { host, shown, row ->
        row("Giám sát trẻ em")!!.performClick()
        // The two entries differ, so the confirmation step is expected to fail.
        createManagementCode(host, shown, "246810", "135790")
        // Binds whatever is shown at each call; it is used only while the create screen is on top.
        val create = { V2LoginCreatePasswordFragmentBinding.bind(shown()!!.requireView()) }
        idleMainLooperUntil { create().tvError.text.toString() == "Mã quản lý không khớp" }
        // The mismatch empties the entry box.
        assertEquals("", create().etPassword.text.toString())
        // Read from the server through api with the stored token: allowPin is still "1" after the
        // mismatch.
        assertEquals("1", runBlocking { api.getUserInfo().body()!!.allowPin })

        // After the error, a single entry of the first value is enough to return to the menu.
        create().run { etPassword.setText("246810"); btComplete.performClick() }
        idleMainLooperUntil { row("Giám sát trẻ em") != null }
        row("Giám sát trẻ em")!!.performClick()
        idleMainLooperUntil { shown() is SettingConfirmPasswordFragment }
        val confirm = SettingConfirmPasswordFragmentBinding.bind(shown()!!.requireView())
        // A code that differs from the one created above.
        confirm.run { etInput.setText("135790"); btContinue.performClick() }
        // confirm was bound once and stays valid because the screen does not change on a wrong
        // code; the test waits until its error text is set.
        idleMainLooperUntil { confirm.tvError.text.isNotEmpty() }
        assertEquals("Mã quản lý không đúng", confirm.tvError.text.toString())
        // A wrong code leaves the code check on top instead of opening the locks.
        assertTrue(shown() is SettingConfirmPasswordFragment)
    }

    @Test
    fun aForgottenManagementCodeIsSetAnewThroughTheOtpAndTheNewOneOpensTheLocks() = openAccountFromHome { host, shown, row ->
        row("Giám sát trẻ em")!!.performClick()
        createManagementCode(host, shown, "246810", "246810")
        idleMainLooperUntil { row("Giám sát trẻ em") != null }
        row("Giám sát trẻ em")!!.performClick()
        idleMainLooperUntil { shown() is SettingConfirmPasswordFragment }
        // The forgot action replaces the code check with the OTP screen.
        SettingConfirmPasswordFragmentBinding.bind(shown()!!.requireView()).btForgetPassword.performClick()

        val otp = { (shown() as? LoginVerifyOtpFragment)?.let { LoginVerifyOtpFragmentBinding.bind(it.requireView()) } }
        idleMainLooperUntil { otp() != null }
        // The message names the number passed to signIn.
        assertEquals("Mã OTP đã được gửi đến 0901234567", otp()!!.tvInfor.text.toString())
        otp()!!.run { etOtp.setText("1234"); btContinue.performClick() }
        // The same simple-name match as in createManagementCode, but read through
        // LoginCreatePasswordFragmentBinding.
        val create = { shown()?.takeIf { it.javaClass.simpleName == "LoginCreatePasswordFragment" }?.let { LoginCreatePasswordFragmentBinding.bind(it.requireView()) } }
        idleMainLooperUntil { create() != null }
        create()!!.run { etPassword.setText("135790"); btComplete.performClick() }
        // The same wait on the title's tag as in createManagementCode, before the confirmation
        // entry.
        idleMainLooperUntil { create()?.tvTitleCreatePassword?.tag == "ConfirmUserPassManagement" }
        create()!!.run { etPassword.setText("135790"); btComplete.performClick() }

        idleMainLooperUntil { row("Giám sát trẻ em") != null }
        row("Giám sát trẻ em")!!.performClick()
        idleMainLooperUntil { shown() is SettingConfirmPasswordFragment }
        // Only the new code is entered; reaching the lock menu shows it replaced the old one.
        SettingConfirmPasswordFragmentBinding.bind(shown()!!.requireView()).run { etInput.setText("135790"); btContinue.performClick() }
        idleMainLooperUntil { shown() is AccountSettingLockChildrenMenuFragment }
        assertTrue(shown() is AccountSettingLockChildrenMenuFragment)
    }

    @Test
    fun theConnectedDevicesPageSaysNoneIsLinkedThenListsAPairedPhone() = openAccountFromHome { host, shown, row ->
        val page = { (shown() as? AccountPairingConnectedDeviceFragment)?.binding }
        row("Thiết bị đã liên kết")!!.performClick()
        idleMainLooperUntil { page() != null }
        // Before any pairing, the header and the empty message are shown and the device list is
        // hidden.
        assertEquals(listOf("Thiết bị đã liên kết", "Chưa có thiết bị nào liên kết với TV", View.VISIBLE, View.GONE),
            page()!!.run { listOf(tvHeader.text.toString(), tvEmptyConnectedDevice.text.toString(), tvEmptyConnectedDevice.visibility, vgvContent.visibility) })

        // A phone pairs: its first message on the pairing socket reaches the app's handler.
        val socket = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(okhttp3.WebSocket::class.java)) { _, _, _ -> null } as okhttp3.WebSocket
        (shown() as AccountPairingConnectedDeviceFragment).pairingServiceHandler.onMessage(socket,
            """{"type":"200","senderid":"s1","sendertype":"phone","data":{"value":"Phone A"}}""")
        // Leaving the page and opening it again makes the page build its list anew, which should
        // now include the phone handed to the handler above.
        host.navController.popBackStack()
        idleMainLooperUntil { row("Thiết bị đã liên kết") != null }
        row("Thiết bị đã liên kết")!!.performClick()
        // The first device row's tv_name, or null until that row is bound.
        val name = { page()?.vgvContent?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_name)?.text?.toString() }
        idleMainLooperUntil { name() != null }
        assertEquals("Phone A", name())
        // Once a device is listed, the empty message is hidden.
        assertEquals(View.GONE, page()!!.tvEmptyConnectedDevice.visibility)
    }

    /** The app's RetrofitApi against the server, with the token the app keeps. */
    private val api by lazy {
        // Lazy, so it is first built inside a test, after the server has started; every path sits
        // under /api/v1/.
        Retrofit.Builder().baseUrl("${server.url()}/api/v1/")
            .client(OkHttpClient.Builder().addInterceptor {
                // accessToken is read at every request, so calls made after signIn carry the token
                // it stored; header replaces any Authorization already on the copied request.
                it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${preferences.accessToken()}").build())
            }.build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build().create(RetrofitApi::class.java)
    }

    /**
     * Signed in with the main profile in use and [more] profiles on the server, opens account_profile_nav at its list
     * and hands the host, a finder of the screen shown and the profiles' ids to [check].
     */
    private fun openProfiles(vararg more: AddUserProfileBody, check: (NavHostFragment, () -> androidx.fragment.app.Fragment?, List<String>) -> Unit) {
        // Must come before the first api call below, whose interceptor sends the stored token.
        server.signIn(preferences, "0901234567")
        // single() throws unless the signed-in account has exactly one profile, and that profile's
        // id becomes the main one.
        val main = runBlocking { api.getUserProfiles().body()!!.data!!.profiles!!.single().id!! }
        // Marks the main profile as the one in use with type "1", which the pin test checks is
        // still set after a wrong PIN.
        preferences.saveUserProfile(hashMapOf("UserProfileId" to main, "UserProfileType" to "1"))
        // The main id comes first, then each added profile's id in the order given, so ids[1] is
        // the first of more.
        val ids = listOf(main) + more.map { runBlocking { api.addUserProfile(it).body()!!.data!!.profileId!! } }
        openGraph(R.id.account_profile_nav) { host ->
            check(host, { host.shown() }, ids)
        }
    }

    /**
     * Null when the fragment has no view or the position is not bound yet; the waits treat that as
     * not ready.
     */
    private fun androidx.fragment.app.Fragment.row(position: Int) =
        view?.findViewById<RecyclerView>(R.id.vgv_menu)?.findViewHolderForAdapterPosition(position)?.itemView

    @Test
    fun theProfileListOpensAProfilesDetailWhoseNewNameIsSaved() = openProfiles { _, shown, _ ->
        idleMainLooperUntil { shown() is AccountProfileFragment && shown()!!.row(1) != null }
        // Two items: the single profile and the add entry.
        assertEquals(2, shown()!!.view!!.findViewById<RecyclerView>(R.id.vgv_menu).adapter!!.itemCount)
        shown()!!.row(0)!!.performClick()
        idleMainLooperUntil { shown() is AccountProfileDetailFragment && shown()!!.row(0) != null }
        // Row 0 of the detail leads to the name screen.
        shown()!!.row(0)!!.performClick()
        idleMainLooperUntil { shown() is AccountProfileUpdateNameFragment }
        AccountProfileUpdateNameFragmentBinding.bind(shown()!!.requireView()).apply { etName.setText("Ba"); btPositive.performClick() }
        // Back on the detail, which reads the profile from the server again.
        idleMainLooperUntil { shown() is AccountProfileDetailFragment &&
            shown()!!.view!!.findViewById<TextView>(R.id.tv_title_menu).text.toString() == "Ba" }
        // The server holds one profile, now named "Ba", so the name was saved rather than only
        // shown.
        assertEquals(listOf("Ba"), runBlocking { api.getUserProfiles().body()!!.data!!.profiles!!.map { it.name } })
    }

    @Test
    fun theAddEntryGoesThroughNameKindAndAvatarToTheNewProfileAndBackLeavesTheProfiles() = openProfiles { host, shown, _ ->
        idleMainLooperUntil { shown() is AccountProfileFragment && shown()!!.row(1) != null }
        // Row 1 is the add entry, because only the main profile exists.
        shown()!!.row(1)!!.performClick()
        // The name screen opens prefilled with "Profile 2"; the wait also makes sure the default
        // is in place before it is accepted.
        idleMainLooperUntil { shown() is AccountProfileUpdateNameFragment &&
            AccountProfileUpdateNameFragmentBinding.bind(shown()!!.requireView()).etName.text.toString() == "Profile 2" }
        AccountProfileUpdateNameFragmentBinding.bind(shown()!!.requireView()).btPositive.performClick()
        idleMainLooperUntil { shown() is AccountProfilePinGuidelineFragment }
        // btChildren picks the kind, which the server records as type "2" below.
        AccountProfilePinGuidelineFragmentBinding.bind(shown()!!.requireView()).btChildren.performClick()
        // The first avatar group; its inner hgvThumbs list holds the avatars.
        val group = { shown()?.view?.findViewById<RecyclerView>(R.id.vgv_thumbs)?.findViewHolderForAdapterPosition(0)?.itemView }
        idleMainLooperUntil { shown() is AccountProfileUpdateAvatarFragment &&
            group()?.let { AccountProfileUpdateAvatarGroupItemBinding.bind(it).hgvThumbs.findViewHolderForAdapterPosition(1) } != null }
        // Clicks cv_icon of the second avatar in the first group, which is stored as "a-2".
        AccountProfileUpdateAvatarGroupItemBinding.bind(group()!!).hgvThumbs.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<android.view.View>(R.id.cv_icon).performClick()
        idleMainLooperUntil { shown() is AccountProfileAddActionFragment }
        AccountProfileAddActionFragmentBinding.bind(shown()!!.requireView()).btConfirm.performClick()
        idleMainLooperUntil { shown() is AccountProfileFragment }

        // The new profile is expected to be the last one the server returns.
        val made = runBlocking { api.getUserProfiles().body()!!.data!!.profiles!!.last() }
        assertEquals(listOf("Profile 2", "2", "a-2"), listOf(made.name, made.type, made.avatarId))
        // not back through the add screens
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        // A single back press should leave account_profile_nav rather than step back through the
        // add screens.
        idleMainLooperUntil { host.navController.currentDestination?.parent?.id != R.id.account_profile_nav }
        assertNotEquals(R.id.account_profile_nav, host.navController.currentDestination?.parent?.id)
    }

    @Test
    fun aPinSetOnAProfileWithTheRemotesDigitsIsAskedForBeforeLoggingIntoItAndOnlyTheRightOneLogsIn() = openProfiles(AddUserProfileBody(name = "Mai")) { host, shown, ids ->
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        idleMainLooperUntil { shown() is AccountProfileFragment && shown()!!.row(1) != null }
        // Row 1 is the profile added as "Mai", the second entry in ids.
        shown()!!.row(1)!!.performClick()
        idleMainLooperUntil { shown() is AccountProfileDetailFragment && shown()!!.row(2) != null }
        // Row 2 of the detail leads to the PIN screen.
        shown()!!.row(2)!!.performClick()
        idleMainLooperUntil { shown() is AccountProfileUpdatePinFragment }
        AccountProfileUpdatePinFragmentBinding.bind(shown()!!.requireView()).apply {
            // before a digit: the screen's title and words over four empty boxes that show, side by side
            val boxes = listOf(etPassword1, etPassword2, etPassword3, etPassword4)
            // The boxes must have a size and a background, share the same top and not overlap,
            // each ending left of the next.
            assertTrue(tvHeader.text.isNotEmpty() && tvDes.text.isNotEmpty() && boxes.all { it.width > 0 && it.background != null } &&
                boxes.zipWithNext().all { (a, b) -> a.top == b.top && a.right < b.left })
            // typed with the remote's digits
            "1234".forEach { pressKey(root, KeyEvent.KEYCODE_0 + (it - '0')) }
            // Each digit key moves on to the next box, so four keys fill the four boxes in order.
            assertEquals("1234", boxes.joinToString("") { "${it.text}" })
            // UP from the keypad to the last box, which holds its digit: its arrows move the focus, not a cursor in the digit,
            // so UP against the top and DOWN lead back to the keypad
            pressKey(root, KeyEvent.KEYCODE_DPAD_UP)
            // The first UP from the keypad lands on the fourth box, which holds the last digit.
            assertEquals(etPassword4, root.findFocus())
            listOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN).forEach { pressKey(root, it) }
            // After UP and then DOWN, the focus is on a child of the keypad kbv.
            assertEquals(kbv, root.findFocus().parent)
            btConfirm.performClick()
        }
        idleMainLooperUntil { shown() is AccountProfileDetailFragment }

        // Opens the PIN dialog for ids[1] directly, with its id in the arguments, instead of
        // through a profile list.
        host.navController.navigate(R.id.accountProfileConfirmPinDialog, bundleOf("id" to ids[1]))
        idleMainLooperUntil { host.childFragmentManager.fragments.any { it is AccountProfileConfirmPinDialog && it.view != null } }
        val pin = AccountProfileConfirmPinDialogBinding.bind(host.childFragmentManager.fragments.first { it is AccountProfileConfirmPinDialog }.requireView())
        // Differs from the PIN only in its last digit, 5 against 4.
        listOf(pin.etPassword1, pin.etPassword2, pin.etPassword3, pin.etPassword4).zip("1235".toList()) { box, digit -> box.setText("$digit") }
        pin.btConfirm.performClick()
        idleMainLooperUntil { pin.tvError.text.isNotEmpty() }
        assertEquals("Mã PIN không đúng", pin.tvError.text.toString())
        // A wrong PIN leaves the main profile in use.
        assertEquals(ids[0], preferences.userProfileId())

        // Only the fourth box is corrected, which gives 1234 with the first three digits kept.
        pin.etPassword4.setText("4")
        pin.btConfirm.performClick()
        // The right PIN switches the profile in use to ids[1].
        idleMainLooperUntil { preferences.userProfileId() == ids[1] }
        assertEquals(ids[1], preferences.userProfileId())
    }
}
