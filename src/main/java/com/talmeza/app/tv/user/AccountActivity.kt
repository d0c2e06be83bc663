/*
 * Shows the account screen: a one-column, D-pad driven menu grid whose selection swaps the
 * fragment shown beside it. onCreate reads an optional deeplink menu id, prepares the grid and
 * handler, creates the listeners, builds the menu from the stored login flag, and then selects the
 * deeplinked row. That order matters because buildMenu reads the lateinit listeners and
 * preferences set just before it. Menu selection and clicks both lead to processSelectMenuItem,
 * which picks a fragment by item type and display name. Fragments report back through
 * OnAccountEventsListener, and onKeyDown routes right-key presses into the shown fragment.
 */
package com.talmeza.app.tv.user

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.app.tv.login_v2.LoginActivityV2
import com.talmeza.app.tv.user.adapter.AccountMenuAdapter
import com.talmeza.app.tv.user.callback.OnAccountEventsListener
import com.talmeza.app.tv.user.callback.OnKeyboardEventsListener
import com.talmeza.app.tv.view.BADKeyboard
import com.talmeza.app.tv.view.CustomEditText
import com.talmeza.app.tv.view.CustomVerticalGridView
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.callback.OnKeyDownListener
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.AccountMenu
import com.talmeza.modules.utils.DelayTimeHandler
import com.talmeza.modules.utils.Navigation
import java.util.ArrayList

class AccountActivity : BaseActivity() {

    /**
     * Read by buildMenu for the login flag, so setupComponents must set it before the first
     * buildMenu call.
     */
    private lateinit var sharedPreferencesProxy: SharedPreferencesProxy
    private lateinit var accountMenuAdapter: AccountMenuAdapter

    /**
     * Backing list for the menu. buildMenu clears, refills and submits this same instance, and
     * selectDeeplinkMenuItem searches it by id.
     */
    private val menuItems = ArrayList<AccountMenu>()
    /**
     * Created once in setupListeners and reused. buildMenu gives the click and focus listeners to
     * each new adapter, and processSelectMenuItem gives the other two to the fragments it creates.
     */
    private lateinit var onItemClickedListener: OnItemClickedListener<AccountMenu>
    private lateinit var onFocusItemListener: AccountMenuAdapter.OnFocusItemListener
    private lateinit var onAccountEventsListener: OnAccountEventsListener
    private lateinit var onKeyboardEventsListener: OnKeyboardEventsListener

    /**
     * Receives the fragment-switching work from processSelectMenuItem and is registered with the
     * activity lifecycle in setupComponents.
     */
    private lateinit var handlerDelayToStart: DelayTimeHandler

    /**
     * Holds the last hasFocus value reported by the adapter's focus callbacks. onKeyDown passes
     * the right key to the fragment only while this is true.
     */
    private var contentFocused: Boolean = false
    /**
     * Applied once, right after the first buildMenu in onCreate.
     */
    private var deeplinkMenuId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)
        readDeeplinkMenuId()
        loadBackground(findViewById<SimpleDraweeView>(R.id.iv_background), R.drawable.background_account)
        setupComponents()
        setupListeners()
        buildMenu()
        // Must follow buildMenu, because it searches menuItems, which is empty until then.
        selectDeeplinkMenuItem()
    }

    private fun readDeeplinkMenuId() {
        // Stays null when the intent has no "data" bundle or the bundle lacks the key, and then no
        // row is preselected.
        deeplinkMenuId = intent?.getBundleExtra("data")?.getString("DEEPLINK_MENU_ID")
    }

    /**
     * Selects the first menu row whose id matches deeplinkMenuId. any stops at that match, and
     * position counts the rows skipped before it. For example, when logged in, "changePassword"
     * comes after titleMenu and four other rows, so position reaches 5. An id that is not in the
     * current menu, such as "userPackage" when logged out, selects nothing.
     */
    private fun selectDeeplinkMenuItem() {
        val id = deeplinkMenuId ?: return
        var position = 0
        menuItems.any { menu ->
            if (menu.id == id) {
                findViewById<CustomVerticalGridView>(R.id.vgv_menu).setSelectedPosition(position)
                true
            } else {
                position++
                false
            }
        }
    }

    /**
     * Gives the shown fragment the first chance at each key. An OnKeyDownListener fragment handles
     * keys itself, and a false result falls through to super. A right-key press goes to
     * initTrackingSession only when the fragment is an AccountFragment but not an
     * OnKeyDownListener, and that call's result is returned.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val fragment = currentFragment()

        if ((fragment?.isAdded == true)) {
            if (currentFragment() is OnKeyDownListener) {
                if ((currentFragment() as OnKeyDownListener).onKeyDown(keyCode, event)) {
                    return true
                }
            } else if (currentFragment() is AccountFragment) {
                if (KeyEvent.ACTION_DOWN == event?.action) {
                    // Pressing right on the menu hands focus to the shown fragment's content
                    if (KeyEvent.KEYCODE_DPAD_RIGHT == keyCode) {
                        // Needs a selection inside the adapter's list and a focused menu item. A
                        // selected position of -1 fails the first test, and the key then goes to
                        // super.
                        if (findViewById<BaseGridView>(R.id.vgv_menu).selectedPosition >= 0
                            && findViewById<BaseGridView>(R.id.vgv_menu).selectedPosition < accountMenuAdapter.getCurrentList().size
                            && contentFocused
                        ) {
                            return (currentFragment() as AccountFragment).initTrackingSession()
                        }
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Rebuilds the menu from the current login flag. deeplinkMenuId is not reread here, so no row
     * is preselected.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            buildMenu()
        }
    }

    private fun setupComponents() {
        sharedPreferencesProxy = SharedPreferencesProxy.getInstance(applicationContext)
        ComponentsListener()

        findViewById<CustomVerticalGridView>(R.id.vgv_menu).setNumColumns(1)
        findViewById<CustomVerticalGridView>(R.id.vgv_menu).setGravity(Gravity.CENTER_HORIZONTAL)
        handlerDelayToStart = DelayTimeHandler()
        lifecycle.addObserver(handlerDelayToStart)
    }

    /**
     * Must run before buildMenu, which reads onItemClickedListener and onFocusItemListener and
     * would fail on uninitialised lateinit properties.
     */
    private fun setupListeners() {
        findViewById<CustomVerticalGridView>(R.id.vgv_menu).addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView?,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                // Negative positions mean no selection and are ignored. Otherwise the newly
                // selected row is processed, so moving through the menu switches fragments without
                // a click.
                if (position < 0) return
                processSelectMenuItem(accountMenuAdapter.getCurrentList()[position].type, accountMenuAdapter.getCurrentList()[position])
            }
        })


        // A click takes the same path as selection, so clicking the row that is already selected
        // shows a fresh instance of its fragment.
        onItemClickedListener = object : OnItemClickedListener<AccountMenu> {
            override fun onItemClicked(index: Int, item: AccountMenu?) {
                item ?: return
                processSelectMenuItem(item.type, item)
            }
        }

        onAccountEventsListener = object : OnAccountEventsListener {
            override fun onAccountEventStarted() {
                // When a fragment starts an account event, focus returns to the menu grid.
                findViewById<CustomVerticalGridView>(R.id.vgv_menu).requestFocus()
            }

            override fun onAccountEventEnded() {
                // Rebuilding rereads the login flag, so any change to it made during the event
                // shows up in the menu.
                buildMenu()
            }

        }

        // Both callbacks store hasFocus in the same way, so contentFocused reflects whichever
        // adapter focus report came last.
        onFocusItemListener = object : AccountMenuAdapter.OnFocusItemListener {
            override fun onItemFocused(hasFocus: Boolean, index: Int, item: AccountMenu) {
                contentFocused = hasFocus
            }

            override fun onFocusChanged(hasFocus: Boolean, index: Int, item: AccountMenu) {
                contentFocused = hasFocus
            }
        }

        onKeyboardEventsListener = object : OnKeyboardEventsListener {
            override fun onInit(
                rootLayout: ScrollView?,
                constraintLayout: ConstraintLayout?,
                customEditText: CustomEditText?,
                onDoneInput: () -> Unit
            ) {
                // Binds the field to the activity's BADKeyboard view, passing the layouts and the
                // done callback. A null field leaves nothing bound.
                customEditText?.bindKeyboard(findViewById<BADKeyboard>(R.id.bad_keyboard), rootLayout, constraintLayout, onDoneInput)
            }

        }
    }

    /**
     * Rebuilds the whole menu on each call. The header is always at index 0. When IsUserLogin is
     * true (default false), six account rows fill indices 1 to 6, giving 12 rows. Otherwise the
     * menu has 7 rows and the last row is relabelled as login. A new adapter is created every time
     * and given the stored listeners, and then focus returns to the grid.
     */
    private fun buildMenu() {
        // The third argument is the type that processSelectMenuItem dispatches on. The header's
        // empty type matches neither branch, so selecting the header shows nothing.
        val headerMenu = AccountMenu("titleMenu", getString(R.string.text_activity_account_account), "")
        val accountInformationMenu = AccountMenu("accountInformationMenu", getString(R.string.text_activity_account_account_information), "menu")
        val userPackageMenu = AccountMenu("userPackage", getString(R.string.text_activity_account_package_user), "submenu")
        val packageVipMenu = AccountMenu("packageVip", getString(R.string.text_activity_account_package), "submenu")
        val historyUserPackageMenu = AccountMenu("historyUserPackage", getString(R.string.text_activity_account_history_package_user), "submenu")
        val changePasswordMenu = AccountMenu("changePassword", getString(R.string.text_activity_account_change_password), "submenu")
        val promotionMenu = AccountMenu("promotion", getString(R.string.text_activity_account_promotion), "submenu")
        val aboutMenu = AccountMenu("aboutMenu", getString(R.string.text_activity_account_about), "menu")
        val agreementMenu = AccountMenu("agreementMenu", getString(R.string.text_activity_account_agrrement), "menu")
        val policyMenu = AccountMenu("policyMenu", getString(R.string.text_activity_account_policy), "menu")
        val contactMenu = AccountMenu("contactMenu", getString(R.string.text_activity_account_contact), "menu")
        // Dispatch goes by name, so this row opens the logout fragment when logged in and starts
        // the login screen when logged out.
        val loginMenu = AccountMenu("loginMenu", getString(R.string.text_logout), "menu")

        menuItems.clear()
        menuItems.add(0, headerMenu)

        if (sharedPreferencesProxy.preferences.getBoolean("IsUserLogin", false)) {
            menuItems.add(1, accountInformationMenu)
            menuItems.add(2, userPackageMenu)
            menuItems.add(3, packageVipMenu)
            menuItems.add(4, historyUserPackageMenu)
            menuItems.add(5, changePasswordMenu)
            menuItems.add(6, promotionMenu)
        } else {
            loginMenu.name = getString(R.string.text_login)
        }

        menuItems.add(aboutMenu)
        menuItems.add(agreementMenu)
        menuItems.add(policyMenu)
        menuItems.add(contactMenu)
        menuItems.add(loginMenu)

        accountMenuAdapter = AccountMenuAdapter(this)
        accountMenuAdapter.itemClickListener = onItemClickedListener
        accountMenuAdapter.focusItemListener = onFocusItemListener
        accountMenuAdapter.submitList(menuItems)

        findViewById<CustomVerticalGridView>(R.id.vgv_menu).adapter = accountMenuAdapter
        findViewById<CustomVerticalGridView>(R.id.vgv_menu).requestFocus()

    }

    /**
     * Chooses what to show by type, then by comparing the row's display name with string
     * resources; ids are not used. If two resources had equal text, the earlier branch would win.
     * Every fragment gets onAccountEventsListener, and the two with text input also get
     * onKeyboardEventsListener.
     */
    private fun processSelectMenuItem(type: String, data: AccountMenu) {
        handlerDelayToStart.post {

            if (type == "menu") {
                if (data.name == getString(R.string.text_activity_account_account_information)) {
                    val accountInformationFragment = AccountInformationFragment()
                    accountInformationFragment.setAccountEventsListener(onAccountEventsListener)
                    showFragment(null, accountInformationFragment, false, false, addToBackStack = false)
                } else if (data.name == getString(R.string.text_login)) {
                    val bundle = Bundle()
                    bundle.putString("WhereActivity", "FromAccountActivity")
                    // Starts the login activity with a bundle that tags where it came from, and
                    // passes this activity's intent along.
                    Navigation.startActivity(this, LoginActivityV2::class.java, bundle = bundle, intent = intent)
                } else if (data.name == getString(R.string.text_activity_account_about)) {
                    val aboutFragment = AccountAboutFragment()
                    aboutFragment.setAccountEventsListener(onAccountEventsListener)
                    showFragment(null, aboutFragment, false, false, addToBackStack = false)
                } else if (data.name == getString(R.string.text_activity_account_agrrement)) {
                    val agreementFragment = AccountAgreementFragment()
                    agreementFragment.setAccountEventsListener(onAccountEventsListener)
                    showFragment(null, agreementFragment, false, false, addToBackStack = false)
                } else if (data.name == getString(R.string.text_activity_account_policy)) {
                    val policyFragment = AccountPolicyFragment()
                    policyFragment.setAccountEventsListener(onAccountEventsListener)
                    showFragment(null, policyFragment, false, false, addToBackStack = false)
                } else if (data.name == getString(R.string.text_activity_account_contact)) {
                    val contactFragment = AccountContactFragment()
                    contactFragment.setAccountEventsListener(onAccountEventsListener)
                    showFragment(null, contactFragment, false, false, addToBackStack = false)
                } else if (data.name == getString(R.string.text_logout)) {
                    val logoutFragment = AccountLogoutFragment()
                    logoutFragment.setAccountEventsListener(onAccountEventsListener)
                    showFragment(null, logoutFragment, false, false, addToBackStack = false)
                }
            } else if (type == "submenu") {
                if (data.name == getString(R.string.text_activity_account_package_user)) {
                    val accountPackageUserFragment = AccountPackageUserFragment()
                    accountPackageUserFragment.setAccountEventsListener(onAccountEventsListener)
                    showFragment(null, accountPackageUserFragment, false, false, addToBackStack = false)
                } else if (data.name == getString(R.string.text_activity_account_package)) {
                    val accountPackageFragment = AccountPackageFragment()
                    accountPackageFragment.setAccountEventsListener(onAccountEventsListener)
                    showFragment(null, accountPackageFragment, false, false, addToBackStack = false)
                } else if (data.name == getString(R.string.text_activity_account_history_package_user)) {
                    val accountPackageHistoryFragment = AccountPackageHistoryFragment()
                    accountPackageHistoryFragment.setAccountEventsListener(onAccountEventsListener)
                    showFragment(null, accountPackageHistoryFragment, false, false, addToBackStack = false)
                } else if (data.name == getString(R.string.text_activity_account_change_password)) {
                    val accountChangePasswordFragment = AccountChangePasswordFragment()
                    accountChangePasswordFragment.setAccountEventsListener(onAccountEventsListener)
                    accountChangePasswordFragment.setKeyboardEventsListener(onKeyboardEventsListener)
                    showFragment(null, accountChangePasswordFragment, false, false, addToBackStack = false)
                } else if (data.name == getString(R.string.text_activity_account_promotion)) {
                    val accountCheckPromotionCodeFragment = AccountCheckPromotionCodeFragment()
                    accountCheckPromotionCodeFragment.setAccountEventsListener(onAccountEventsListener)
                    accountCheckPromotionCodeFragment.setKeyboardEventsListener(onKeyboardEventsListener)
                    showFragment(null, accountCheckPromotionCodeFragment, false, false, addToBackStack = false)
                }
            }

        }
    }

    inner class ComponentsListener

}
