/*
 * Drives five user journeys that begin on the home screen, each through startAtHome on a fresh
 * ApiServer: a sport match opening its event, a search typed on the on-screen keyboard, the
 * mailbox's age labels, the speed test from the apps row, and an app upgrade that downloads its
 * package. Each test acts on real views with clicks, key events and navigation calls. It then
 * polls with idleMainLooperUntil, often advancing Robolectric's paused main-looper clock inside
 * the condition so delayed work runs. Only then does it assert on adapters, the back stack, the
 * WebView's last URL or WorkManager.
 */
package com.valrato.modules.tv.home

import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.recyclerview.widget.RecyclerView
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.renretia.xhbadx.projects.modules.idownload.DownloadWorker
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.awaitTheFirstItems
import com.valrato.modules.apistub.clickHomeItem
import com.valrato.modules.apistub.homePage
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.domain.model.util.NotificationViewType
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.features.mailbox.MailBoxFragment
import com.valrato.modules.tv.features.mailbox.adapter.MailBoxAdapter
import com.valrato.modules.tv.features.sport.adapter.ScheduleOrResultAdapter
import com.valrato.modules.tv.features.tool.speedtest.SpeedTestFragment
import com.valrato.modules.tv.features.v2.search.SearchV2Fragment
import com.valrato.modules.tv.handler.NavigationFragment
import com.valrato.modules.util.fplay.SharedPreferences
import kotlinx.coroutines.runBlocking
import net.renretia.ottbox.AndroidTvApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

/** Jobs that start on the home and rest on the API's answers, from the program's start against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, and its
     * url() is what the tests expect in loaded addresses.
     */
    private val server = ApiServer().start(0)

    /**
     * Runs after every test, whether it passed or failed, so no server outlives its test.
     */
    @After
    fun stop() = server.stop()

    /**
     * Advances the paused main looper's clock by millis and runs whatever falls due; idleFor(300)
     * runs posts delayed up to 300 ms, which a plain idle would leave waiting.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Clicks the third menu entry (adapter position 2), which the wait then expects to make the
     * sport page current, digs two nested lists deep for match m-2, and expects its click to push
     * the event detail destination with id e-final.
     */
    @Test
    fun aMatchOnTheSportPageOpensItsEvent() = server.startAtHome { host ->
        (host.shown() as NavigationFragment).binding!!.vMenuNav.menuNavGridView().findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // the league's schedule, the page's first group, lists its matches
        fun matches() = host.homePage()?.gridViewContent()?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.hgv_item)
            ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.sport_vgv_items)
        // Maps m-2's index in the schedule data to a view holder; null until the data holds the
        // match and that row is laid out, so the wait below can poll it.
        fun match() = (matches()?.adapter as? ScheduleOrResultAdapter)?.data()?.indexOfFirst { it.id == "m-2" }
            ?.let { matches()!!.findViewHolderForAdapterPosition(it) }
        // Each poll advances 100 ms, and the click waits until both the page id and the match's
        // row are there.
        idleMainLooperUntil { idleFor(100); host.homePage()?.currentPageId() == "sport" && match() != null }

        match()!!.itemView.performClick()
        // getBackStackEntry throws while the destination is absent from the back stack, so
        // runCatching turns it into a condition to poll.
        idleMainLooperUntil { runCatching { host.navController.getBackStackEntry(R.id.event_detail_nav) }.isSuccess }
        // The id argument is the event's, e-final, not the clicked match's m-2.
        assertEquals("e-final", host.navController.getBackStackEntry(R.id.event_detail_nav).arguments?.getString("id"))
    }

    /**
     * Navigates the inner page host straight to search, types N, E, W, S on the on-screen
     * keyboard, and expects the result titles to be exactly News One.
     */
    @Test
    fun aChannelIsFoundBySearch() = server.startAtHome { host ->
        // the menu's search entry shows the search page in the home's page host
        val pages = (host.shown() as NavigationFragment).childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // popUpTo the home page graph with inclusive removes the home page, so search replaces it
        // rather than stacking over it.
        pages.navController.navigate(R.id.searchV2Fragment, bundleOf("pageId" to "search"), navOptions { popUpTo(R.id.home_page_nav) { inclusive = true } })
        // Navigation commits the fragment asynchronously, so the cast waits until search is shown.
        idleMainLooperUntil { pages.shown() is SearchV2Fragment }
        val search = pages.shown() as SearchV2Fragment
        val keyboard = search.requireView().findViewById<ViewGroup>(R.id.kbv)
        // Flattens every block's item titles in order, so the equality below also fails on any
        // extra result.
        fun results() = search.currentAdapter().data().flatMap { block -> block.items.map { it.titleVie } }
        awaitTheFirstItems { search }

        "NEWS".forEach { letter ->
            keyboard.children.first { (it as? TextView)?.text == letter.toString() }.performClick()
            // 300 ms per key lets each keystroke's delayed work run before the next; first throws
            // if no key view shows that letter.
            idleFor(300)
        }
        // Results settle only after the last query answers, so each poll adds 100 ms until the
        // list is exactly one title.
        idleMainLooperUntil { idleFor(100); results() == listOf("News One") }
        assertEquals(listOf("News One"), results())
    }

    /**
     * Signs a user in before the program starts, opens the mailbox through the global action, and
     * checks the first mail row's time label.
     */
    @Test
    fun theMailboxShowsHowOldEachMailIs() {
        // The preferences come from the same AppModule providers the app uses, and signing in is
        // done before startAtHome.
        server.signIn(SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig())), "0901234575")
        server.startAtHome { host ->
            host.navController.navigate(WelcomeNavDirections.actionGlobalToMailBox())
            // A lambda rather than a stored view: the fragment exists only once navigation
            // commits, so each call looks again and gives null until then.
            val mails = { (host.shown() as? MailBoxFragment)?.view?.findViewById<RecyclerView>(R.id.vgv_mailbox) }
            // Takes the first row whose view type is MAILBOX_ITEM, skipping other row kinds, and
            // gives its holder or null while it isn't laid out.
            fun mail() = (mails()?.adapter as? MailBoxAdapter)?.data()?.indexOfFirst { it.viewType == NotificationViewType.MAILBOX_ITEM }
                ?.let { mails()!!.findViewHolderForAdapterPosition(it) }
            idleMainLooperUntil { mail() != null }

            // The label must be digits, a space, one of the five unit words and then trước, e.g.
            // "3 ngày trước"; any other form fails.
            assertTrue(mail()!!.itemView.findViewById<TextView>(R.id.tv_time).text.matches(Regex("\\d+ (tháng|tuần|ngày|giờ|phút) trước")))
        }
    }

    /**
     * Opens the fourth tile (index 3) of the home-apps row, expects the speed test's WebView to
     * load the server's speedtest page, then sends BACK and expects the home shown again.
     */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-mdpi") // the Apps row's four tiles in sight, as a TV shows them
    fun theSpeedTestOpensFromTheAppsRowOnTheServersPageAndBackReturnsHome() = server.startAtHome { host ->
        host.clickHomeItem("home-apps", 3)
        // Null until SpeedTestFragment is shown with its view; the WebView's shadow records the
        // last URL passed to loadUrl.
        val page = { (host.shown() as? SpeedTestFragment)?.view?.findViewById<WebView>(R.id.wv_content) }
        idleMainLooperUntil { page()?.isShown == true && shadowOf(page()).lastLoadedUrl != null }

        // The page comes from this test's server, so the expected URL is built from its url().
        assertEquals("${server.url()}/tools/speedtest.html", shadowOf(page()).lastLoadedUrl)
        // Dispatching ACTION_DOWN and then ACTION_UP through the activity gives its key handling a
        // whole press.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { host.requireActivity().dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        idleMainLooperUntil { host.shown() is NavigationFragment }
        assertTrue(host.shown() is NavigationFragment)
    }

    /**
     * Opens the store from the home-apps item, clicks its second app, presses the install dialog's
     * action, then runs the enqueued unique work by hand and expects the package file written.
     */
    @Test
    fun theStoresRadioUpgradeDownloadsItsPackage() = server.startAtHome { host ->
        host.clickHomeItem("home-apps")
        fun apps() = host.childFragmentManager.fragments.filterIsInstance<AppStoreDialog>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.vgv_items)
        // The row at position 1 must be bound before it can be clicked.
        idleMainLooperUntil { apps()?.findViewHolderForAdapterPosition(1) != null }
        apps()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The install dialog is added asynchronously, and bt_action can only be found once its
        // view exists.
        idleMainLooperUntil { host.childFragmentManager.fragments.any { it is InstallAppFirmwareDialog && it.view != null } }
        // single() also fails if more than one install dialog is open.
        host.childFragmentManager.fragments.filterIsInstance<InstallAppFirmwareDialog>().single().requireView().findViewById<TextView>(R.id.bt_action).performClick()
        val app = RuntimeEnvironment.getApplication() as AndroidTvApplication
        // Looks the work up by its unique name; singleOrNull gives null before it is enqueued and
        // also if more than one entry exists.
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("com.example.radio").get().singleOrNull() }
        idleMainLooperUntil { work() != null }

        // WorkManager runs the download once the network is there: its worker, made by the app's factory, with the work's input
        val executor = Executors.newSingleThreadExecutor()
        // The stored WorkSpec is read on the executor, off the main thread, and get() blocks until
        // it returns; its input is the Data the worker receives.
        val input = executor.submit<androidx.work.Data> {
            (WorkManager.getInstance(app) as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(work()!!.id.toString())!!.input
        }.get()
        // Builds the parameters WorkManager would give the worker: the work's id and input, no
        // tags, zero run attempts and generation, the single-thread executor, and progress and
        // foreground updaters that complete at once with null, so such calls don't hang.
        val parameters = WorkerParameters(work()!!.id, input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), app.workerFactory, { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
            { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } })
        // The worker is made by class name through the app configuration's factory; the cast to
        // CoroutineWorker lets doWork be called directly.
        val worker = app.workManagerConfiguration.workerFactory.createWorker(app, DownloadWorker::class.java.name, parameters) as CoroutineWorker
        // runBlocking waits for the suspending doWork, and only Result.Success passes.
        assertTrue(runBlocking { worker.doWork() } is ListenableWorker.Result.Success)
        // A non-zero length shows bytes were written to temp/com.example.radio_2.0.apk under the
        // external files dir, not just an empty file created.
        assertTrue(File(app.getExternalFilesDir(null), "temp/com.example.radio_2.0.apk").length() > 0)
    }
}
