package com.renretia.shop.ui.baseActivity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.renretia.shop.helper.PreferencesHelper
import com.renretia.shop.util.IDelayHandler

/**
 * The shop's base screen: a shared delay handler (stopped with the screen), its stored settings and fragment
 * loading.
 */
open class BaseActivity : AppCompatActivity() {
    val delayHandler: IDelayHandler = delayHandlerFactory()
    val preferenceHelper: PreferencesHelper? by lazy { PreferencesHelper(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(delayHandler)
    }

    /** Shows the fragment in the container; addToBackStack keeps the one before it for Back. */
    fun loadFragment(fragment: Fragment, containerId: Int, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.name)
        transaction.commit()
    }

    /** A child screen's header; with [isShowBack] it takes the screen back when pressed. */
    fun initChildHeader(header: View, isShowBack: Boolean) {
        if (isShowBack) header.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}
