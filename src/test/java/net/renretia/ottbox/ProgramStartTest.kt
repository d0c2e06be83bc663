package net.renretia.ottbox

import androidx.lifecycle.SavedStateHandle
import com.valrato.modules.tv.welcome.WelcomeViewModel
import com.valrato.modules.util.fplay.platform.Tv
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The program's start: the manifest's application, built and injected by the Dagger component. */
@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {
    private val app = RuntimeEnvironment.getApplication() as AndroidTvApplication

    @Test
    fun theComponentInjectsTheApplication() {
        assertTrue(app.injected)
        // AppModule's platform for this build's device type
        assertTrue(app.platform is Tv)
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)
    }

    @Test
    fun theComponentBuildsEachViewModelItBinds() {
        val singleton = app.generatedComponent() as DaggerAndroidTvApplication_HiltComponents_SingletonC.SingletonCImpl
        val retained = DaggerAndroidTvApplication_HiltComponents_SingletonC.ActivityRetainedCImpl(singleton, null)
        val viewModels = DaggerAndroidTvApplication_HiltComponents_SingletonC.ViewModelCImpl(
            singleton, retained, SavedStateHandle(), RetainedLifecycleImpl()
        ).hiltViewModelMap.values.map { it.get() }

        assertTrue(viewModels.any { it is WelcomeViewModel })
    }
}
