/*
 * Shows a full-screen menu dialog with a single-row grid of menu entries and opens a different
 * screen when an entry is clicked. Once the view exists, onViewCreated sets up the grid and
 * adapter, attaches the click listener, and starts two asynchronous loads through HomeViewModel.
 * Each value from those loads is handed to ResourceProxy along with callbacks for errors, loading
 * and each data source. The structures load fills the grid, and the apps load fills the apps
 * field, which the setting entry reads later. The isShowing flag stops show from adding the
 * fragment twice; dismiss, onDismiss and onDestroyView all reset it.
 */
package com.talmeza.app.tv.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.R
import com.talmeza.app.tv.app_store.AppStoreActivity
import com.talmeza.app.tv.home.HomeViewModel
import com.talmeza.app.tv.home.adapter.StructureAdapter
import com.talmeza.app.tv.library.LibraryActivity
import com.talmeza.app.tv.payment.PaymentSpecialActivity
import com.talmeza.app.tv.player.PlayerTvActivity
import com.talmeza.app.tv.sport.SportActivity
import com.talmeza.app.tv.user.AccountActivity
import com.talmeza.app.tv.util.Utils
import com.talmeza.app.tv.vod.VODActivity
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.App
import com.talmeza.modules.core.model.Structure
import com.talmeza.modules.utils.DelayTimeHandler
import com.talmeza.modules.utils.Navigation

class MenuDialog : DialogFragment() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val pb_loading: android.view.View get() = requireView().findViewById(R.id.pb_loading)
    /**
     * Each access runs findViewById again through requireView, which throws IllegalStateException
     * when no view exists, that is, before onCreateView returns or after the view is destroyed.
     */
    val hgv_structure: com.talmeza.app.tv.view.CustomHorizontalGridView get() = requireView().findViewById(R.id.hgv_structure)

//region fields
    companion object {
        // The index goes into a plain field through setMenuIndex, not into the fragment arguments.
        fun newInstance(index: Int): MenuDialog {
            return MenuDialog().apply {
                setMenuIndex(index)
            }
        }
    }

    /**
     * Set to true in show before the fragment is added and set back to false in dismiss and
     * onDismiss. While it is true, show reloads data instead of adding the fragment a second time.
     */
    private var isShowing = false
    private lateinit var sharedPreferencesProxy: SharedPreferencesProxy
    /**
     * Stays null until the apps load delivers a list; showSettingApp searches it for the settings
     * app.
     */
    private var apps: List<App>? = null
    private var menuIndex: Int = 0
    private lateinit var structureAdapter: StructureAdapter
    /**
     * Created in initComponents and registered as a lifecycle observer of this fragment; most
     * click actions are posted through it instead of running at once.
     */
    private var delayTimeHandler: DelayTimeHandler? = null
    private lateinit var homeViewModel: HomeViewModel
//endregion

//region implement onErrorFunc
    private val onErrorFuncGeneral: (msg: String, onFinishErrorFunc: () -> Unit) -> Unit by lazy {
        { msg, onFinishErrorFunc ->
            run {
                // Shows msg as a long toast on the hosting activity.
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
            }

        }
    }
//endregion

//region implement onErrorRequiredLoginFunc
    private val onErrorRequiredLoginFuncGeneral: (msg: String, global: String?) -> Unit by lazy {
        { msg, _ ->
            run {
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
            }
        }
    }
//endregion

//region implement onErrorRequiredVipUserFunc
    private val onErrorRequiredVipUserFuncGeneral: (msg: String, global: String, hasShowDialog: Boolean) -> Unit by lazy {
        { msg, _, _ ->
            run {
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
            }
        }
    }
//endregion

//region private method
    private fun getAppStore() {
        val onAppsLoaded: (List<App>) -> Unit = { data ->
            apps = data
        }

        // Start of the request; each log line below prints the milliseconds elapsed between it and
        // that callback.
        val startTime = System.currentTimeMillis()
        // The LiveData is observed with this fragment as lifecycle owner, and each emitted value
        // is wrapped in a new ResourceProxy. On this path the error and loading callbacks are
        // empty, so only the data callbacks have an effect, and they do so by storing the list.
        homeViewModel.loadApps({ appsLiveData ->
            appsLiveData.observe(this, Observer { apps ->
                val onErrorFunc: (String) -> Unit = {}

                val onErrorRequiredLoginFunc: (String, String?) -> Unit = { _, _ -> }

                val onErrorRequiredVipUserFunc: (String, String) -> Unit = { _, _ -> }

                val onLoadingFunc: () -> Unit = {}

                val onCachedDataFunc: (List<App>) -> Unit = {
                    onAppsLoaded.invoke(it)
                    Log.d("HBAD-Timing", "Time onCachedDataFunc getAppStore: ${System.currentTimeMillis() - startTime}, $it")
                }

                val onFastAccessDataFunc: (List<App>) -> Unit = {
                    onAppsLoaded.invoke(it)
                    Log.d("HBAD-Timing", "Time onFastAccessDataFunc getAppStore: ${System.currentTimeMillis() - startTime}, $it")
                }

                val onServerDataFunc: (List<App>) -> Unit = {
                    onAppsLoaded.invoke(it)
                    Log.d("HBAD-Timing", "Time onServerDataFunc getAppStore: ${System.currentTimeMillis() - startTime}, $it")
                }

                // Unchanged server data leaves apps as it is and only logs the timing.
                val onServerDataNotChangeFunc: (List<App>) -> Unit = {
                    Log.d("HBAD-Timing", "Time onServerDataNotChangeFunc getAppStore: ${System.currentTimeMillis() - startTime}, $it")
                }

                // The arguments are positional: value, three error handlers, loading, then
                // fast-access, cached, server and not-changed handlers. The order has to match the
                // one used in getStructures.
                ResourceProxy(apps, onErrorFunc, onErrorRequiredLoginFunc, onErrorRequiredVipUserFunc, onLoadingFunc,
                        onFastAccessDataFunc, onCachedDataFunc, onServerDataFunc, onServerDataNotChangeFunc).dispatch()
            })
        }, this)
    }

    /**
     * Loads the menu entries and shows them in the grid, toggling the progress bar as the load
     * starts, succeeds or fails.
     */
    private fun getStructures() {
        val addPackageSpecial = { list: MutableList<Structure> ->
            list.add(Structure("packageSpecial", type = "PackageSpecialType"))
        }

        val addLibrary = { list: MutableList<Structure> ->
            val newLibrary = Structure("library", type = "LibraryType")

            val currentLibraryIndex = list.indexOfFirst { it.type == "favorite" }
            if (currentLibraryIndex != -1) {
                list[currentLibraryIndex] = newLibrary
            } else {
                list.add(newLibrary)
            }
        }

        val addAccount = { list: MutableList<Structure> ->
            val newAccount = Structure("account", type = "user_account")

            val currentAccountIndex = list.indexOfFirst { it.type == "user_account" }
            if (currentAccountIndex != -1) {
                list[currentAccountIndex] = newAccount
            } else {
                list.add(newAccount)
            }
        }

        val addHbo = { list: MutableList<Structure> ->
            list.add(Structure("hbo", name = "HBO GO", type = "hbo"))
        }

        // Each error handler hides the spinner before reporting, so a failed load does not leave
        // the progress bar spinning.
        val onErrorFunc: (msg: String) -> Unit  =  { msg ->
                    pb_loading.visibility = View.GONE
                    onErrorFuncGeneral.invoke(msg) { getStructures() }
                }

        val onErrorRequiredLoginFunc: (msg: String, global: String?) -> Unit  = { msg, global ->
                    pb_loading.visibility = View.GONE
                    onErrorRequiredLoginFuncGeneral.invoke(msg, global)
                }

        // Passes true as hasShowDialog; the general handler only toasts msg.
        val onErrorRequiredVipUserFunc: (msg: String, global: String) -> Unit = { msg, global ->
                    pb_loading.visibility = View.GONE
                    onErrorRequiredVipUserFuncGeneral.invoke(msg, global, true)
                }

        val onLoadingFunc: (() -> Unit) = {
                           pb_loading.visibility = View.VISIBLE
                            }

        // isCached is true only on the fast-access path; cached and server data use the default
        // false.
        fun showStructures(structures: List<Structure>, isCached: Boolean = false) {
            if (structures.isEmpty()) {
                // Empty fast-access data is skipped without an error, and the grid keeps whatever
                // it already shows. Empty cached or server data hides the spinner and shows the
                // not-found toast.
                if (!isCached) {
                    pb_loading.visibility = View.GONE
                    onErrorFuncGeneral(getString(R.string.error_not_found_data)) {
                        getStructures()
                    }
                }
            } else {
                // Works on a fresh copy each time, so repeated emissions do not pile up extra
                // entries. Example: [livetv, vod, user_account] becomes [livetv, vod, account,
                // packageSpecial], with account replacing the old entry in place. [livetv, vod]
                // becomes [livetv, vod, packageSpecial, account].
                val list = structures.toMutableList()
                addPackageSpecial(list)
                addAccount(list)
                structureAdapter.submitList(list)

                // The grid is made visible only once a non-empty list has been submitted.
                hgv_structure.visibility = View.VISIBLE
                pb_loading.visibility = View.GONE
            }
        }

        val startTime = System.currentTimeMillis()

        homeViewModel.loadStructures({ structuresLiveData ->
            structuresLiveData.observe(this, Observer { structures ->
                val onServerDataFunc: (List<Structure>) -> Unit = {
                    showStructures(it)
                    Log.d("MenuDialog", "Time onServerDataFunc Structure: ${System.currentTimeMillis() - startTime}, $it")
                }

                // Unchanged server data keeps the list already submitted.
                val onServerDataNotChangeFunc: (List<Structure>) -> Unit = {
                    Log.d("MenuDialog", "Time onServerDataNotChangeFunc Structure: ${System.currentTimeMillis() - startTime}, $it")
                }

                val onCachedDataFunc: (List<Structure>) -> Unit = {
                    showStructures(it)
                    Log.d("MenuDialog", "Time onCachedDataFunc Structure: ${System.currentTimeMillis() - startTime}, $it")
                }

                val onFastAccessDataFunc: (List<Structure>) -> Unit = {
                    showStructures(it, true)
                    Log.d("MenuDialog", "Time onFastAccessDataFunc Structure: ${System.currentTimeMillis() - startTime}, $it")
                }

                ResourceProxy(structures, onErrorFunc, onErrorRequiredLoginFunc, onErrorRequiredVipUserFunc,
                        onLoadingFunc, onFastAccessDataFunc, onCachedDataFunc, onServerDataFunc,
                        onServerDataNotChangeFunc).dispatch()
            })
        }, this)


    }

    private fun initComponents() {
        // Scoping the ViewModel to this fragment means it lives as long as the dialog fragment
        // does.
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        // activity!! throws if the fragment is not attached; this method runs only from
        // onViewCreated.
        sharedPreferencesProxy = SharedPreferencesProxy(activity!!.applicationContext)
        delayTimeHandler = DelayTimeHandler()
        lifecycle.addObserver(delayTimeHandler!!)

        structureAdapter = StructureAdapter(activity!!)
        // One row makes the grid a horizontal strip of menu entries.
        hgv_structure.setNumRows(1)
        hgv_structure.setGravity(Gravity.CENTER_VERTICAL)
        hgv_structure.adapter = structureAdapter

        // wrap focus around to the first item when moving right past the last one
        hgv_structure.onKeyRightToOtherViewFunc = setOnKeyRightToOtherViewFunc@{
            // Example: with 5 entries and position 4 selected, 4 + 1 >= 5, so selection jumps to 0
            // and the key event is consumed. Returning false lets the grid move normally.
            if (hgv_structure.selectedPosition + 1 >= structureAdapter.currentList.size) {
                hgv_structure.setSelectedPosition(0)
                return@setOnKeyRightToOtherViewFunc true
            }

            return@setOnKeyRightToOtherViewFunc false
        }

        // wrap focus around to the last item when moving left past the first one
        hgv_structure.onKeyLeftToOtherViewFunc = setOnKeyLeftToOtherViewFunc@{
            // Example: at position 0, 0 - 1 < 0, so selection jumps to size - 1 (4 with 5 entries)
            // and the key event is consumed.
            if (hgv_structure.selectedPosition - 1 < 0) {
                hgv_structure.setSelectedPosition(structureAdapter.currentList.size - 1)
                return@setOnKeyLeftToOtherViewFunc true
            }

            return@setOnKeyLeftToOtherViewFunc false
        }
    }

    private fun initEventListeners() {
        // Must run after initComponents, because structureAdapter is lateinit and is only assigned
        // there.
        structureAdapter.listener = (object : OnItemClickedListener<Structure> {
            override fun onItemClicked(position: Int, data: Structure?) {
                // A click with no data does nothing.
                data ?: return
                // Branches are tested top to bottom and only the first match runs. For example, an
                // entry of type "livetv" opens the player even if its slug is "thu-vien".
                when {
                    data.type == "livetv" -> delayTimeHandler?.post {
                        Navigation.startActivity(activity, PlayerTvActivity::class.java)
                        dismiss()
                    }

                    data.type == "PackageSpecialType" -> delayTimeHandler?.post {
                        // Login state is read from the boolean preference IsUserLogin, defaulting
                        // to false. Without a login the dialog stays open and a fixed Vietnamese
                        // message is shown as a toast.
                        if (sharedPreferencesProxy.preferences.getBoolean("IsUserLogin", false)) {
                            Navigation.startActivity(activity, PaymentSpecialActivity::class.java)
                            dismiss()
                        } else {
                            onErrorRequiredLoginFuncGeneral.invoke("Bạn vui lòng đăng nhập để sử dụng dịch vụ", "")
                        }
                    }

                    data.type == "user_account" -> delayTimeHandler?.post {
                        Navigation.startActivity(activity, AccountActivity::class.java)
                        dismiss()
                    }

                    // The injected library entry and a favorite entry lead to the same library
                    // screen and login check.
                    data.type == "LibraryType" || data.type == "favorite" -> delayTimeHandler?.post {
                        if (sharedPreferencesProxy.preferences.getBoolean("IsUserLogin", false)) {
                            Navigation.startActivity(activity, LibraryActivity::class.java)
                            dismiss()
                        } else {
                            onErrorRequiredLoginFuncGeneral.invoke("Bạn vui lòng đăng nhập để sử dụng dịch vụ", "")
                        }
                    }

                    // For this entry the type string itself is sent as referStructureId, together
                    // with the entry's name and image.
                    data.type == "hbo" -> delayTimeHandler?.post {
                        val bundle = Bundle()
                        bundle.putString("referStructureId", data.type)
                        bundle.putString("referStructureName", data.name)
                        bundle.putString("referStructureImage", data.image)
                        Navigation.startActivity(activity, VODActivity::class.java, "data", bundle)
                        dismiss()
                    }

                    // Also sends the type, so the VOD screen receives "game" as
                    // referStructureType.
                    data.type == "game" -> delayTimeHandler?.post {
                        val bundle = Bundle()
                        bundle.putString("referStructureId", data.referStructureId)
                        bundle.putString("referStructureName", data.name)
                        bundle.putString("referStructureType", data.type)
                        Navigation.startActivity(activity, VODActivity::class.java, "data", bundle)
                        dismiss()
                    }

                    // Runs at once instead of being posted, and dismisses only when the settings
                    // app is found in apps.
                    data.type == "setting" -> showSettingApp()

                    // Copies the current menu into an ArrayList, because putParcelableArrayList
                    // takes an ArrayList, and hands it to the app store screen under the key MENU.
                    data.type == "app" -> delayTimeHandler?.post {
                        val structures = ArrayList<Structure>()
                        structures.addAll(structureAdapter.currentList)
                        val bundle = Bundle()
                        bundle.putParcelableArrayList("MENU", structures)
                        Navigation.startActivity(activity, AppStoreActivity::class.java, "data", bundle)
                        dismiss()
                    }

                    // Matched by slug rather than type, with the same login check as the other
                    // library entries.
                    data.slug == "thu-vien" -> delayTimeHandler?.post {
                        if (sharedPreferencesProxy.preferences.getBoolean("IsUserLogin", false)) {
                            val bundle = Bundle()
                            bundle.putString("referStructureId", data.referStructureId)
                            bundle.putString("referStructureType", data.type)
                            Navigation.startActivity(activity, LibraryActivity::class.java, "data", bundle)
                            dismiss()
                        } else {
                            onErrorRequiredLoginFuncGeneral.invoke("Bạn vui lòng đăng nhập để sử dụng dịch vụ", "")
                        }
                    }

                    // Compares ignoring case, runs directly without posting, and does not check
                    // login.
                    data.name.equals("thư viện", true) -> {
                        val bundle = Bundle()
                        bundle.putString("referStructureId", data.referStructureId)
                        bundle.putString("referStructureType", data.type)
                        Navigation.startActivity(activity, LibraryActivity::class.java, "data", bundle)
                        dismiss()
                    }

                    // A fixed structure id, compared ignoring case, opens the sport screen
                    // directly.
                    data.referStructureId.equals("52842df7169a580a79169efd", true) -> {
                        Navigation.startActivity(activity, SportActivity::class.java)
                        dismiss()
                    }

                    else -> delayTimeHandler?.post {
                        // Any other entry opens the VOD screen with its referStructureId and name.
                        val bundle = Bundle()
                        bundle.putString("referStructureId", data.referStructureId)
                        bundle.putString("referStructureName", data.name)
                        Navigation.startActivity(activity, VODActivity::class.java, "data", bundle)
                        dismiss()
                    }
                }
            }
        })
    }

    /**
     * The package name comes from a string resource. If the package is not installed, the matching
     * entry in apps starts a download. If it is installed, its version is checked before launch.
     * Either way the dialog is dismissed only when an entry is found; otherwise a fixed Vietnamese
     * message is shown as a toast.
     */
    private fun showSettingApp() {
        val packageName = getString(R.string.text_box_2018_setting_package_name)
        if (!Utils.isPackageInstalled(context, packageName)) {
            val app = Utils.findAppByPackageName(apps, packageName)
            if (app != null) {
                Utils.launchDownloadActivity(activity, structureAdapter.currentList, app.appId, app.upgradeFile)
                dismiss()
            } else {
                onErrorFuncGeneral.invoke("Không tìm thấy ứng dụng. Vui lòng quay lại sau") {}
            }
        } else {
            val app = Utils.findAppByPackageName(apps, packageName)
            if (app != null) {
                Utils.checkAppVersionBeforeLaunchApp(activity, structureAdapter.currentList, apps, app)
                dismiss()
            } else {
                onErrorFuncGeneral.invoke("Không tìm thấy ứng dụng. Vui lòng quay lại sau") {}
            }
        }
    }
//endregion

//region override functions
    override fun dismiss() {
        // Resets the flag after the fragment is removed, so a later show adds it again.
        super.dismiss()
        isShowing = false
    }

    // Tearing down the view also closes the dialog and resets isShowing, unless the state was saved.
    override fun onDestroyView() {
        super.onDestroyView()
        // dismiss commits a transaction, which throws IllegalStateException after state is saved,
        // so in that case the dialog is left for the fragment manager to restore.
        if (!isStateSaved) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Must be requested before the dialog's content is set, which DialogFragment does after
        // this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        // With the dialog not cancelable, Back would do nothing by default; the key listener below
        // handles it instead.
        dialog.setCancelable(false)
        // Back dismisses on ACTION_DOWN and consumes the event. The matching ACTION_UP and all
        // other keys return false, so normal handling continues.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                when (event.action) {
                    KeyEvent.ACTION_DOWN -> {
                        dismiss()
                        return@setOnKeyListener true
                    }
                    else -> return@setOnKeyListener false
                }
            }
            return@setOnKeyListener false
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Covers dismissals that do not go through the dismiss override, keeping isShowing in
        // step.
        super.onDismiss(dialog)
        this.isShowing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created, so it belongs here rather than
        // in onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.WarningDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because DialogFragment places the view into the dialog itself.
        return inflater.inflate(R.layout.dialog_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: components create the adapter that the listener is attached to, and
        // loading needs both the adapter and the views.
        initComponents()
        initEventListeners()
        loadData(menuIndex)
    }
//endregion

//region public functions
    fun setMenuIndex(index: Int) {
        menuIndex = index
    }

    /**
     * Starts both asynchronous loads; their results may arrive in either order.
     */
    private fun loadData(index: Int) {
        getStructures()
        getAppStore()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Only the first show adds the fragment; commit is asynchronous, so the view appears on a
        // later frame.
        if (!isShowing) {
            isShowing = true
            manager.beginTransaction().apply {
                add(this@MenuDialog, tag)
                commit()
            }
        } else {
            // When already showing, both loads start again and each adds a new LiveData observer
            // on this fragment.
            loadData(this.menuIndex)
        }
    }
//endregion
}
