/*
 * Checks the program's start under Robolectric. AndroidTvApplication must be injected by its
 * Hilt-generated Dagger component, and that component must build the view models it binds and the
 * WorkManager worker. WelcomeActivity must lead on to the home screen, which is checked against a
 * local ApiServer while printing the menu and blocks it sees. Every test shares the one
 * application Robolectric creates from the manifest, so anything one test leaves registered there
 * can reach the tests after it.
 */
package net.renretia.ottbox

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.valrato.modules.tv.features.recommendation.workers.RecommendationSynchronizer
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.tv.R
import com.valrato.modules.tv.handler.BlockFragment
import com.valrato.modules.tv.handler.NavigationFragment
import com.valrato.modules.tv.welcome.WelcomeActivity
import com.valrato.modules.tv.welcome.WelcomeFragment
import com.valrato.modules.tv.welcome.WelcomeViewModel
import com.valrato.modules.util.fplay.platform.Tv
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executors

/** The program's start: the manifest's application, built and injected by the Dagger component. */
@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {
    /**
     * The application Robolectric built from the manifest. The cast fails if the manifest names
     * another class.
     */
    private val app = RuntimeEnvironment.getApplication() as AndroidTvApplication

    @Test
    fun theComponentInjectsTheApplication() {
        assertTrue(app.injected)
        // AppModule's platform for this build's device type
        assertTrue(app.platform is Tv)
        // The configuration given to WorkManager uses the very factory that was injected, so
        // workers come from the component.
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)
    }

    @Test
    fun theComponentBuildsEachViewModelItBinds() {
        // Builds the view-model component by hand from the generated classes: the singleton, an
        // activity-retained component, a fresh SavedStateHandle and a retained lifecycle. Calling
        // get on every provider in hiltViewModelMap builds every bound view model, so a binding
        // that cannot be satisfied fails here.
        val singleton = app.generatedComponent() as DaggerAndroidTvApplication_HiltComponents_SingletonC.SingletonCImpl
        val retained = DaggerAndroidTvApplication_HiltComponents_SingletonC.ActivityRetainedCImpl(singleton, null)
        val viewModels = DaggerAndroidTvApplication_HiltComponents_SingletonC.ViewModelCImpl(
            singleton, retained, SavedStateHandle(), RetainedLifecycleImpl()
        ).hiltViewModelMap.values.map { it.get() }

        assertTrue(viewModels.any { it is WelcomeViewModel })
    }

    @Test
    fun workManagerGetsTheRecommendationsWorkerFromTheComponent() {
        // WorkerParameters is filled in completely, with fresh executors and progress and
        // foreground updaters that return unset futures. The worker is only constructed here and
        // never started.
        val parameters = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            app.workerFactory, { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        // The worker is requested by class name, the way WorkManager requests it, and the
        // component's factory is expected to return RecommendationSynchronizer.
        val worker = app.workManagerConfiguration.workerFactory
            .createWorker(app, RecommendationSynchronizer::class.java.name, parameters)

        assertTrue(worker is RecommendationSynchronizer)
    }

    @Test
    fun welcomeActivityShowsTheWelcomeScreenFirst() {
        // Closing destroys the activity, so its receivers leave LocalBroadcastManager for the tests after this one.
        Robolectric.buildActivity(WelcomeActivity::class.java).use { controller ->
            val activity = controller.setup().get()
            // The primary navigation fragment of the NavHostFragment is the destination it is
            // showing.
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

            assertTrue(host.childFragmentManager.primaryNavigationFragment is WelcomeFragment)
        }
    }

    @Test
    fun theWelcomeGoesOnToTheHomeWithTheServersMenu() {
        // Port 0 lets the system pick a free port.
        val server = ApiServer().start(0)
        try {
            // WelcomeActivity as the launcher starts it, until the welcome has gone on to the home with its menu
            server.startAtHome { host ->
                fun home() = host.childFragmentManager.primaryNavigationFragment as? NavigationFragment

                // The home destination is navigationFragment, which is shown as a
                // NavigationFragment.
                assertEquals(R.id.navigationFragment, host.navController.currentDestination?.id)
                // The menu data is read from the provider the home fragment holds, and its page
                // ids are compared in the order the menu lists them.
                val menu = home()!!.navMenuProvider!!.navMenuData()
                assertEquals(listOf("home", "movies", "sport", "search"), menu.map { it.pageId })
                println("Home menu: " + menu.joinToString { it.title })

                // the menu's home page shows under it, its blocks with their items
                fun page() = (home()!!.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                    .childFragmentManager.primaryNavigationFragment as? BlockFragment
                // the blocks in view ask for their items once the selection has rested (time passes on the TV)
                idleMainLooperUntil {
                    // Each pass moves the clock 100 ms so delayed work can run. The condition
                    // holds only once there are blocks and every block has items.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    page()?.currentAdapter()?.data()?.let { it.isNotEmpty() && it.all { block -> block.items.isNotEmpty() } } == true
                }
                // The data is read again after the wait, and block names and item counts must
                // match the home page in order.
                val blocks = page()!!.currentAdapter().data()
                println("Page ${page()!!.currentPageId()}:")
                blocks.forEach { block -> println("  ${block.name}: " + block.items.joinToString { it.titleVie }) }
                assertEquals("home", page()!!.currentPageId())
                // Each pair is a block's name and its number of items.
                assertEquals(listOf("Highlights" to 3, "New movies" to 3, "Live TV" to 2, "Events" to 1, "Apps" to 4), blocks.map { it.name to it.items.size })
            }
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop()
        }
    }
}
