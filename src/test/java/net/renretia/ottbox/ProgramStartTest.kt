package net.renretia.ottbox

import com.valrato.modules.util.fplay.platform.Tv
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The program's start: the manifest's application, built and injected by the Dagger component. */
@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {
    @Test
    fun theComponentInjectsTheApplication() {
        val app = RuntimeEnvironment.getApplication() as AndroidTvApplication

        assertTrue(app.injected)
        // AppModule's platform for this build's device type
        assertTrue(app.platform is Tv)
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)
    }
}
