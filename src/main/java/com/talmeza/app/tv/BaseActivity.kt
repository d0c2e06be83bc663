package com.talmeza.app.tv

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.facebook.drawee.view.SimpleDraweeView
import com.talmeza.app.tv.ide_ads.IdeAdsActivity
import com.talmeza.modules.core.model.IdeAds
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy
import com.talmeza.modules.utils.Navigation
import kotlinx.coroutines.delay

/**
 * Base of this version's activities (missing from the first commit, written from its callers): it
 * shows the screens' fragments over the content view through Navigation, keeps the name of the
 * screen that opened the activity, and opens the idle ads screen.
 */
open class BaseActivity : FragmentActivity() {

    @JvmField var sourceScreen: String = ""

    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(android.R.id.content)

    fun currentFragment(): Fragment? = currentFragment

    fun setScreenName(name: String) { sourceScreen = name }

    fun setFromSource(name: String) { sourceScreen = name }

    fun setSourceScreen(name: String) { sourceScreen = name }

    fun trackScreen(name: String) { sourceScreen = name }

    /** The bundle becomes the fragment's arguments; a fragment added without force is skipped when one of its class is shown. */
    fun showFragment(
        bundle: Bundle?, fragment: Fragment, add: Boolean = false, force: Boolean = false,
        addToBackStack: Boolean = false, clearBackStack: Boolean = false, requestFocus: Boolean = false,
        withAnimation: Boolean = false
    ) {
        bundle?.let { fragment.arguments = it }
        Navigation.showFragment(this, android.R.id.content, fragment, addToBackStack, add, withAnimation, clearBackStack, force)
        if (requestFocus) {
            supportFragmentManager.executePendingTransactions()
            fragment.view?.requestFocus()
        }
    }

    fun addFragment(
        bundle: Bundle?, fragment: Fragment, addToBackStack: Boolean = false, withAnimation: Boolean = false,
        clearBackStack: Boolean = false, force: Boolean = false, requestFocus: Boolean = false
    ) = showFragment(bundle, fragment, true, force, addToBackStack, clearBackStack, requestFocus, withAnimation)

    fun replaceFragment(bundle: Bundle?, fragment: Fragment, addToBackStack: Boolean = false, withAnimation: Boolean = false, clearBackStack: Boolean = false) =
        showFragment(bundle, fragment, false, false, addToBackStack, clearBackStack, false, withAnimation)

    fun openFragment(bundle: Bundle?, fragment: Fragment, isAddToBackStack: Boolean = false, isClearBackStack: Boolean = false, replace: Boolean = true,
                     executePendingTransactions: Boolean = false) {
        showFragment(bundle, fragment, !replace, false, isAddToBackStack, isClearBackStack)
        if (executePendingTransactions) supportFragmentManager.executePendingTransactions()
    }

    /** Runs task after timeDelay ms in this activity's lifecycle scope, as BaseFragment's does in its view's. */
    fun delayTimeBeforePerformTasks(timeDelay: Long = 500, task: suspend () -> Unit) {
        lifecycleScope.launchWhenCreated { delay(timeDelay); task() }
    }

    fun loadBackground(view: SimpleDraweeView?, resId: Int = 0, url: String = "") = FrescoProxy.loadImage(view, url, resId)

    fun setFullScreen(fullScreen: Boolean) {
        if (fullScreen) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun setupScreen(fullScreen: Boolean) = setFullScreen(fullScreen)

    fun setToolbarVisible(visible: Boolean) {
        if (visible) actionBar?.show() else actionBar?.hide()
    }

    fun showAds(ideAds: IdeAds) {
        Navigation.startActivity(this, IdeAdsActivity::class.java, bundle = Bundle().apply { putString("websiteUrl", ideAds.websiteUrl) })
    }
}
