/*
 * Runs a TV login screen with a vertical menu grid and a fragment area. onCreate builds the
 * listeners before the menu because setupMenu hands two of them to the adapter. Selecting a menu
 * row posts work through a lifecycle-observing DelayTimeHandler. That work adds a
 * QuickLoginFragment or a LoginInputPhoneFragment and asks to clear the back stack. Key presses go
 * to the visible fragment first, and D-pad right with the menu focused calls the fragment's
 * handleBack. The phone fragment reports login events back so focus can return to the menu.
 */
package com.talmeza.app.tv.login_v2

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.app.tv.login.BaseLoginFragment
import com.talmeza.app.tv.login_v2.adapter.LoginMenuAdapter
import com.talmeza.app.tv.login_v2.callback.OnLoginEventsListener
import com.talmeza.app.tv.util.Utils
import com.talmeza.app.tv.view.CustomVerticalGridView
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.callback.OnKeyDownListener
import com.talmeza.modules.core.model.LoginMenu
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy
import com.talmeza.modules.utils.DelayTimeHandler

class LoginActivityV2 : BaseActivity() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val vgv_menu: com.talmeza.app.tv.view.CustomVerticalGridView get() = findViewById(R.id.vgv_menu)


    /**
     * Updated by the adapter's focus callback; onKeyDown reads it to decide whether D-pad right
     * goes to the fragment.
     */
    private var hasMenuFocus = false

    /**
     * Handed to each new LoginInputPhoneFragment through setEnabled.
     */
    private var enabledFlag = true

    /**
     * The same list is reused on every setupMenu call, which clears it first so onNewIntent does
     * not duplicate rows.
     */
    private val menuItems = arrayListOf<LoginMenu>()

    private lateinit var handlerDelayToStart: DelayTimeHandler

    private lateinit var loginMenuAdapter: LoginMenuAdapter

    /**
     * This listener and the next two are lateinit and are assigned only in setupListeners, so that
     * method must run before setupMenu.
     */
    private lateinit var onFocusItemListener: LoginMenuAdapter.OnFocusItemListener

    private lateinit var onItemClickedListener: OnItemClickedListener<LoginMenu>

    private lateinit var onLoginEventsListener: OnLoginEventsListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login_v2)

        // Order matters: the handler must exist before any selection posts to it, and the
        // listeners before setupMenu attaches them.
        initDelayTimeHandler()
        setupBackground()
        setupListeners()
        setupMenu()
    }

    private fun initDelayTimeHandler() {
        handlerDelayToStart = DelayTimeHandler()
        // As an observer, the handler receives this activity's lifecycle events.
        lifecycle.addObserver(handlerDelayToStart)
    }

    private fun setupListeners() {
        val vgvMenu: CustomVerticalGridView = findViewById(R.id.vgv_menu)
        vgvMenu.addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView?, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                super.onChildViewHolderSelected(parent, child, position, subposition)

                // getOrNull returns early for positions outside the list, such as -1.
                val selectedMenuItem = loginMenuAdapter.currentList.getOrNull(position) ?: return

                // The title and intro rows reach here too, but processSelectMenuItem acts only on
                // the two login ids.
                processSelectMenuItem(selectedMenuItem)
            }
        })

        onFocusItemListener = object : LoginMenuAdapter.OnFocusItemListener {
            override fun onItemFocus(hasFocus: Boolean, position: Int, data: LoginMenu) {
                // Only the focus state is kept; position and data are ignored.
                hasMenuFocus = hasFocus
            }
        }

        onItemClickedListener = object : OnItemClickedListener<LoginMenu> {
            override fun onItemClicked(position: Int, data: LoginMenu?) {
                data ?: return
                // Clicking a menu row acts only while the phone-input fragment is current, by
                // calling its handleBack.
                if (currentFragment is LoginInputPhoneFragment) {
                    val fragmentInputPhone = currentFragment as LoginInputPhoneFragment
                    fragmentInputPhone.handleBack()
                }
            }
        }

        onLoginEventsListener = object : OnLoginEventsListener {
            override fun onLoginEvent() {
                // Move focus back to the left menu
                val vgvMenu: CustomVerticalGridView = findViewById(R.id.vgv_menu)
                vgvMenu.requestFocus()
            }
        }
    }

    private fun setupMenu() {
        menuItems.clear()
        // Index 0 is the title and index 3 is the intro. Only the ids "QUICK_LOGIN" and
        // "ACCOUNT_RENRETIA" open a fragment when selected.
        menuItems.add(0, LoginMenu("title", "Hình thức đăng nhập"))
        menuItems.add(1, LoginMenu("ACCOUNT_RENRETIA", getString(R.string.text_account_renretia), 1))
        menuItems.add(2, LoginMenu("QUICK_LOGIN", getString(R.string.text_quick_login), 1))
        menuItems.add(3, LoginMenu("intro", "", 2))

        // A new adapter is built on each call, and its listeners are set before the list is
        // submitted.
        loginMenuAdapter = LoginMenuAdapter(this)
        loginMenuAdapter.onFocusItemListener = onFocusItemListener
        loginMenuAdapter.onItemClickedListener = onItemClickedListener
        loginMenuAdapter.submitList(menuItems)

        // The same view id is looked up again as CustomVerticalGridView below, to request focus.
        val vgvMenu: RecyclerView = findViewById(R.id.vgv_menu)
        vgvMenu.adapter = loginMenuAdapter

        val vgvMenuLG: CustomVerticalGridView = findViewById(R.id.vgv_menu)
        // The grid takes focus on start so D-pad input begins in the menu.
        vgvMenuLG.requestFocus()
    }

    private fun setupBackground() {
        val cardView = findViewById<SimpleDraweeView>(R.id.iv_background)

        // The background is requested at the full display size in pixels.
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels

        FrescoProxy.loadImage(cardView, resId = R.drawable.background_login_v2, width = screenWidth, height = screenHeight)
    }

    override fun onBackPressed() {
        val count = supportFragmentManager.backStackEntryCount

        // With 0 or 1 back-stack entries, back finishes the activity, except on Android TV or SDMC
        // boxes, where it does nothing. Deeper stacks pop normally.
        if (count == 1 || count == 0) {
            if (!Utils.isAndroidTvBox() && !Utils.isSdmcBox()) {
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (currentFragment?.isVisible == true) {
            //Check is instanceof
            if (currentFragment is OnKeyDownListener) {
                val onKeyDownListener = currentFragment as OnKeyDownListener
                // The key counts as consumed only when the fragment returns true; otherwise it
                // falls through to super.
                if (onKeyDownListener.onKeyDown(keyCode, event)) {
                    return true
                }
            } else if (currentFragment is BaseLoginFragment) {
                if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            // selectedPosition is negative when the grid has no selection, which
                            // skips the check.
                            if (vgv_menu.selectedPosition >= 0) {
                                val currentSelectedPosition = vgv_menu.selectedPosition
                                if (currentSelectedPosition < loginMenuAdapter.currentList.size &&
                                        hasMenuFocus) {
                                    // The fragment's handleBack result becomes the consumed flag
                                    // for the key.
                                    return (currentFragment as BaseLoginFragment).handleBack()
                                }
                            }
                        }
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent != null) {
            // Rebuilding the menu replaces the grid's adapter and moves focus back to the menu.
            setupMenu()
        }
    }

    private fun processSelectMenuItem(selectedMenuItem: LoginMenu) {
        // The fragment change is posted to the handler instead of running inside the grid's
        // selection callback.
        handlerDelayToStart.post {
            when (selectedMenuItem.id) {
                "QUICK_LOGIN" -> {
                    val fragment = QuickLoginFragment()
                    // clearBackStack = true is passed with each swap, which keeps the back-stack
                    // count near the root case that onBackPressed checks.
                    addFragment(null, fragment, true, withAnimation = true, clearBackStack = true)
                }
                "ACCOUNT_RENRETIA" -> {
                    val fragment = LoginInputPhoneFragment()
                    // The flag and the events listener are set before the fragment is added.
                    fragment.setEnabled(enabledFlag)
                    fragment.setLoginEventsListener(onLoginEventsListener)
                    addFragment(null, fragment, true, withAnimation = true, clearBackStack = true)
                }
            }
        }
    }
}
