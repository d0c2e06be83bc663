/*
 * Drives NavigationFragment, the home screen, under Robolectric against a local ApiServer: its
 * side menu, page switching by click and by remote keys, a VOD's detail and back, the profile
 * entry, the box offer's registration and OTP flow, and a profile login. Tests either show the
 * fragment alone in the welcome activity or start the whole program through helpers that sign in
 * first and wait for the home. Extension helpers find the current NavigationFragment in the
 * activity's nav host and the BlockFragment in the home's inner nav host. The @After hook clears
 * the API host property and stops the server.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.showInWelcomeActivity
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.apistub.startProgram
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.valrato.modules.tv.dialog.InputRegionDialog
import com.valrato.modules.tv.features.promotion_box.InputUserInformationPromotionFragment
import com.valrato.modules.tv.features.promotion_box.PromotionBoxViewModel
import com.valrato.modules.tv.features.promotion_box.PromotionVerifyOtpFragment
import androidx.lifecycle.ViewModelProvider
import com.valrato.modules.tv.databinding.LoginVerifyOtpFragmentBinding
import com.valrato.modules.tv.home.MarketingPlanBoxDialog
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.valrato.modules.tv.R
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelFragment
import com.valrato.modules.tv.home.HomeViewModel
import com.valrato.modules.tv.vod.VodDetailFragment
import com.valrato.modules.tv.welcome.pressKeyAndLetTimePass
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.Assert.assertNotSame
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewRootImpl
import java.time.Duration

/** The home screen, as the component builds it, against the API server stand-in: its side menu through HomeStateCollector. */
@RunWith(RobolectricTestRunner::class)
class NavigationFragmentTest {
    /**
     * One server per test instance; every test talks to it, and stop() tears it down afterwards.
     */
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        // Clears the host property so that a later test does not start with this test's value.
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theHomeLoadsItsMenuIntoTheSideMenu() {
        // Shows the fragment on its own, outside the program's navigation; the wait on
        // navMenuHasData covers the menu arriving only after the server answers.
        server.showInWelcomeActivity(NavigationFragment()) { fragment ->
            idleMainLooperUntil { fragment.navMenuProvider?.navMenuHasData() == true }

            // a TV that is no box: the server's pages, no Google entries
            assertEquals(listOf("home", "movies", "sport", "search"), fragment.navMenuProvider!!.navMenuData().map { it.pageId })
        }
    }

    /** Signs [phone] in, then starts the program and hands its nav host to [check] once the welcome has gone on to the home. */
    private fun openHomeSignedIn(phone: String, check: (NavHostFragment) -> Unit) {
        // Unlike startTheProgram, this saves the phone as well as signing in, and it waits only
        // for what startAtHome waits for, not for block items.
        val preferences = SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig()))
        server.signIn(preferences, phone)
        preferences.saveUserPhone(phone)
        server.startAtHome(check)
    }

    /**
     * Starts the program as the launcher does (WelcomeActivity, through the welcome), signed in as [phone] when
     * one is given, and hands [check] the activity's nav host once the home shows its menu's first page.
     */
    private fun startTheProgram(phone: String? = null, check: (NavHostFragment) -> Unit) {
        val context = RuntimeEnvironment.getApplication()
        // Only signs in; unlike openHomeSignedIn, the phone is not saved to the preferences here.
        if (phone != null) server.signIn(SharedPreferences(context, AppModule.bindPlatformForTear(AppModule.providePlatformConfig())), phone)
        server.startProgram { host ->
            // the blocks in view ask for their items once the selection has rested (time passes on the TV)
            idleWithTimeUntil { host.home()?.page()?.currentAdapter()?.data()?.firstOrNull()?.items?.isNotEmpty() == true }
            check(host)
        }
    }

    /**
     * Runs the main looper, a tenth of a second passing on the TV a step, until [done] holds or a minute has gone: the
     * home's start waits on several of the server's answers, which on a loaded machine can take longer than
     * idleMainLooperUntil's half minute.
     */
    private fun idleWithTimeUntil(done: () -> Boolean) {
        // A wall-clock deadline of 60 s; once it passes, the loop simply stops without failing,
        // and the caller's following assertions report the failure.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The short real sleep gives work on other threads, such as the server's answers, time
            // to arrive between steps.
            Thread.sleep(20)
        }
    }

    /**
     * Returns null until the home's view exists, so polling returns null rather than a fragment
     * that has no views yet.
     */
    private fun NavHostFragment.home() = (childFragmentManager.primaryNavigationFragment as? NavigationFragment)?.takeIf { it.view != null }

    /**
     * The first cast throws if the fragment at nav_host_fragment is missing or is not a
     * NavHostFragment; only the last cast yields null instead of throwing.
     */
    private fun NavigationFragment.page() = (childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as? BlockFragment

    @Test
    fun aClickOnAnotherMenuEntryShowsItsPage() {
        startTheProgram { host ->
            val home = host.home()!!
            assertEquals("home", home.page()!!.currentPageId())

            // Position 1 of the menu grid is the movies entry, following the order asserted in
            // theHomeLoadsItsMenuIntoTheSideMenu.
            home.binding!!.vMenuNav.menuNavGridView().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            idleMainLooperUntil { home.page()?.currentPageId() == "movies" && home.page()!!.currentAdapter().data().isNotEmpty() }
            // The movies page holds exactly one block, all-movies.
            assertEquals(listOf("all-movies"), home.page()!!.currentAdapter().data().map { it.id })
        }
    }

    @Test
    fun afterTheMenuOpenedAPageThenAnotherBackLeavesTheTitleLineReadingThePageShown() {
        // Leaves touch mode so that DPAD keys move the focus as they do on a TV.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        startTheProgram { host ->
            val window = host.requireActivity().window.decorView
            // Tells the view root that its window has focus, so the key events dispatched into it
            // are delivered.
            Shadow.extract<ShadowViewRootImpl>(window.viewRootImpl).callWindowFocusChanged(true)
            fun press(key: Int) = pressKeyAndLetTimePass(window, key)
            val home = host.home()!!
            fun opened(pageId: String) = idleWithTimeUntil { home.page()?.currentPageId() == pageId && home.page()!!.currentAdapter().data().isNotEmpty() }
            val highlight = { home.page()?.gridViewContent()?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.hgv_highlight) }
            // Waits until an item in the first block's highlight row holds the focus, which is
            // where the key presses below start from.
            idleWithTimeUntil { highlight()?.focusedChild != null }

            // LEFT opens the menu on Home; DOWN and OK open Movies, then Sport; BACK closes the menu over Sport
            press(KeyEvent.KEYCODE_DPAD_LEFT)
            press(KeyEvent.KEYCODE_DPAD_DOWN)
            press(KeyEvent.KEYCODE_DPAD_CENTER)
            opened("movies")
            press(KeyEvent.KEYCODE_DPAD_DOWN)
            press(KeyEvent.KEYCODE_DPAD_CENTER)
            opened("sport")
            // BACK only closes the menu, so both the page and the title line must stay on Sport
            // rather than revert to Movies or Home.
            press(KeyEvent.KEYCODE_BACK)
            assertEquals("sport", home.page()!!.currentPageId())
            assertEquals("Sport", home.binding!!.tvTitle.text.toString())
        }
    }

    @Test
    fun aVodOfABlockOpensItsDetailAndBackReturnsToTheHomeWithItsMenuAndUser() {
        startTheProgram("0900000001") { host ->
            fun items() = host.home()?.page()?.gridViewContent()?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.hgv_highlight)
            idleWithTimeUntil { (items()?.childCount ?: 0) > 0 }
            // Clicks the first child of the highlight row; that VOD's id, v-river, must arrive as
            // the detail's id argument.
            items()!!.getChildAt(0).performClick()
            idleMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is VodDetailFragment }
            assertEquals("v-river", host.navController.currentBackStackEntry!!.arguments!!.getString("id"))

            host.requireActivity().onBackPressedDispatcher.onBackPressed()
            // Waiting for the four menu children shows that the menu is populated again after the
            // return.
            idleMainLooperUntil { host.home()?.binding?.vMenuNav?.menuNavGridView()?.childCount == 4 }
            assertEquals(4, host.home()!!.binding!!.vMenuNav.menuNavGridView().childCount)
            assertEquals(R.id.navigationFragment, host.navController.currentDestination?.id)
            // The profile name shows the signed-in phone number.
            assertEquals("0900000001", host.home()!!.binding!!.vMenuNav.binding.tvProfileName.text.toString())
            assertEquals("home", host.home()!!.page()!!.currentPageId())
        }
    }

    @Test
    fun theProfileEntryOpensTheLoginForAGuest() {
        startTheProgram { host ->
            host.home()!!.binding!!.vMenuNav.profileView().performClick()
            // A guest is routed into the login_nav graph, so the test checks the destination's
            // parent id rather than a particular screen.
            idleMainLooperUntil { host.navController.currentDestination?.parent?.id == R.id.login_nav }
            assertEquals(R.id.login_nav, host.navController.currentDestination?.parent?.id)
        }
    }

    @Test
    fun theProfileEntryOpensTheUserControlPanelForASignedInUser() {
        startTheProgram("0900000001") { host ->
            host.home()!!.binding!!.vMenuNav.profileView().performClick()
            // the screen is captured first, then the panel opens over it
            idleMainLooperUntil {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                host.childFragmentManager.primaryNavigationFragment is UserControlPanelFragment
            }
            assertEquals(R.id.userControlPanelFragment, host.navController.currentDestination?.id)
        }
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
    fun theBoxOfferTheServerHoldsForThePhoneLeadsThroughTheUsersDetailsAndItsOtpTypedByTheRemoteToTheUnpaidActivation() {
        // Out of touch mode, so the remote's DPAD and digit keys drive the focus and typing later
        // in the OTP step.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val preferences = SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig()))
        server.signIn(preferences, "0900000099")
        preferences.saveUserPhone("0900000099")
        server.startProgram { host ->
            fun destination() = host.navController.currentDestination?.id
            // With this phone signed in, the program reaches marketingPlanBoxDialog by itself at
            // start; the test only waits for it.
            idleMainLooperUntil { destination() == R.id.marketingPlanBoxDialog }
            val offer = host.childFragmentManager.fragments.filterIsInstance<MarketingPlanBoxDialog>().single().requireView()
            assertEquals("Đăng ký nhận ưu đãi", offer.findViewById<Button>(R.id.bt_positive).text.toString())
            offer.findViewById<Button>(R.id.bt_positive).performClick()
            idleMainLooperUntil { host.shown() is InputUserInformationPromotionFragment }
            val form = host.shown()!!.requireView()
            form.findViewById<EditText>(R.id.edt_user_name).setText("An")
            form.findViewById<EditText>(R.id.edt_user_phone).setText("0900000099")

            // the region comes from the server's list
            form.findViewById<View>(R.id.v_background_address).performClick()
            fun cities() = host.childFragmentManager.fragments.filterIsInstance<InputRegionDialog>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.vgv_content)
            // The region dialog fills its list from the server; the first city is picked, and the
            // navigation returns to the form's destination.
            idleMainLooperUntil { (cities()?.childCount ?: 0) > 0 }
            cities()!!.getChildAt(0).performClick()
            idleMainLooperUntil { destination() == R.id.inputUserInformationPromotionFragment }
            assertEquals("Hà Nội", form.findViewById<TextView>(R.id.v_background_address).text.toString())

            form.findViewById<Button>(R.id.bt_positive).performClick()
            idleMainLooperUntil { destination() == R.id.promotionVerifyOtpFragment }
            // The phone typed in the form travels on as the userPhone argument of the OTP step.
            assertEquals("0900000099", host.navController.currentBackStackEntry?.arguments?.getString("userPhone"))

            // the step opens on the code, which the remote's digits type at once, DOWN and OK send it; a wrong code is
            // refused, and the refusal stays
            idleMainLooperUntil { host.shown() is PromotionVerifyOtpFragment }
            val window = host.requireActivity().window.decorView
            Shadow.extract<ShadowViewRootImpl>(window.viewRootImpl).callWindowFocusChanged(true)
            val otp = host.shown()!!
            val screen = LoginVerifyOtpFragmentBinding.bind(otp.requireView())
            val state = { ViewModelProvider(otp)[PromotionBoxViewModel::class.java].uiState.value }
            fun enter(code: String) {
                // Deletes as many characters as the field holds before typing, so the second entry
                // replaces the first code instead of appending to it.
                repeat(screen.etOtp.length()) { pressKeyAndLetTimePass(window, KeyEvent.KEYCODE_DEL) }
                // Maps each digit to its key code as KEYCODE_0 plus the digit; for example, '7'
                // gives KEYCODE_0 + 7, which is KEYCODE_7.
                code.forEach { pressKeyAndLetTimePass(window, KeyEvent.KEYCODE_0 + (it - '0')) }
                assertEquals(code, screen.etOtp.text.toString())
                pressKeyAndLetTimePass(window, KeyEvent.KEYCODE_DPAD_DOWN)
                // DOWN from the code field must land on the continue button before CENTER presses
                // it.
                assertSame(screen.btContinue, window.findFocus())
                pressKeyAndLetTimePass(window, KeyEvent.KEYCODE_DPAD_CENTER)
            }
            // The code the server sent to this phone; the non-null assertion fails the test if
            // none was sent.
            val sent = server.boxOtpSentTo("0900000099")!!
            // Builds a wrong code of the same length by shifting each digit up by one modulo 10;
            // for example, 4096 becomes 5107.
            enter(sent.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
            idleMainLooperUntil { state()?.verifyOtpBoxUiState?.data != null }
            // Half a second more passes, so the assertions show the error text both rendered and
            // still in place afterwards.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals("Mã OTP không đúng hoặc đã hết hạn", screen.tvError.text.toString())
            assertTrue(screen.tvError.isShown)

            // UP from "Tiếp tục" reaches the code again; the code sent is taken, and the plan's activation follows:
            // refused, as no payment was made, and that stays too
            pressKeyAndLetTimePass(window, KeyEvent.KEYCODE_DPAD_UP)
            // Sends the code that was actually sent, once UP has returned the focus to the code
            // field.
            enter(sent)
            idleMainLooperUntil { state()?.activeMarketingPlanBoxUiState?.data != null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals("The plan was not activated: unpaid", screen.tvError.text.toString())
            assertTrue(screen.tvError.isShown)
        }
    }

    @Test
    fun aProfileLoginFromTheHomeOpensTheHomeAnew() {
        openHomeSignedIn("0900000001") { host ->
            fun shown() = (host.childFragmentManager.primaryNavigationFragment as? NavigationFragment)?.takeIf { it.view != null }
            idleMainLooperUntil { shown() != null }
            val home = shown()!!
            // Asks for the profiles first, then logs into the first one returned, passing an empty
            // second argument.
            home.homeViewModel.onUiEvent(HomeViewModel.UiEvent.GetUserProfile)
            idleMainLooperUntil { home.homeViewModel.uiStateUserProfile.value.getUserProfilesUiState?.userProfiles?.isNotEmpty() == true }
            val profile = home.homeViewModel.uiStateUserProfile.value.getUserProfilesUiState!!.userProfiles.first()

            home.homeViewModel.onUiEvent(HomeViewModel.UiEvent.LoginUserProfile(profile.id, ""))
            // Success means a different NavigationFragment instance at the same destination,
            // compared by identity with the old one.
            idleMainLooperUntil { shown().let { it != null && it !== home } }
            assertNotSame(home, shown())
            assertEquals(R.id.navigationFragment, host.navController.currentDestination?.id)
        }
    }
}
