/*
 * Sets up the shared layout for the payment screens in settings and fills its two menu columns
 * from account data. onCreateView inflates the layout, and onViewCreated hands the title, menu and
 * preview views to initMenuProviders in the parent class. The syncs methods send requests to an
 * AccountViewModel that is shared across the setting_nav graph. The bind methods turn domain lists
 * into Infor items through a MenuProvider and show them. The view binding is only usable between
 * onCreateView and onDestroyView.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.valrato.modules.domain.model.payment.PackageHistory
import com.valrato.modules.domain.model.payment.PackageUserV3.PackageUser
import com.valrato.modules.domain.model.user.PackageRenewal
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SettingFragmentBinding
import com.valrato.modules.tv.databinding.SettingMenuViewGroupBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.setting.model.Menu.Infor
import com.valrato.modules.tv.features.setting.model.Menu.Infor.TypeInList
import com.valrato.modules.tv.features.setting.provider.MenuProvider
import com.valrato.modules.tv.features.setting.provider.MenuProvider.Request
import com.valrato.modules.tv.navigateToHome

open class SettingPaymentBaseFragment : SettingBaseFragment() {
    /**
     * The view model is scoped to the setting_nav navigation graph, so every fragment in that
     * graph gets the same instance while the graph is on the back stack.
     */
    private val viewModelLazy = hiltNavGraphViewModels<AccountViewModel>(R.id.setting_nav)

    //ViewBinding
    var _binding: SettingFragmentBinding? = null
    /**
     * This is derived from the root of _binding on each access. The `!!` throws if it is read
     * before onCreateView or after onDestroyView has cleared _binding.
     */
    val binding: SettingMenuViewGroupBinding get() = _binding?.root?.viewBinding()!!

    //Data
    private val typeErrorOrEmptyLazy = lazy {
        // These are the list types that stand for an error row or an empty-data row rather than
        // real payment entries.
        arrayOf(TypeInList.PaymentError, TypeInList.PaymentDataEmpty)
    }

    //Getter
    val viewModel: AccountViewModel get() = viewModelLazy.value
    /**
     * This is the counterpart of setCurrentMenu, which stores its title through
     * viewModel.saveTitle.
     */
    val currentTitle: String get() = viewModel.title()
    val typeErrorOrEmpty: Array<TypeInList> get() = typeErrorOrEmptyLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the reference stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The primary request drives the menu column. The secondary request drives the preview
        // column and also carries its foreground overlay view.
        val reqPrimary = Request(binding.tvTitleMenu, binding.vgvMenu)
        val reqSecondary =
            Request(binding.tvTitlePreview, binding.vgvPreview, binding.vForegroundPreview)
        initMenuProviders(reqPrimary, reqSecondary)
    }

    /** Observer **/
    fun observerFragmentResult(requestKeyObserverBackLoginDialog: String) {
        // Only one condition leads home: the dialog result is true, the action key is the back
        // action, and the back key equals the caller's key. Missing entries fall back to "" or
        // false, so a bundle without DialogResult never navigates.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            val requestKeyForBack = bundle.getString("DialogRequestKeyForBack", "")
            val requestKey = bundle.getString("DialogRequestKey", "")
            val mode = bundle.getBoolean("DialogResult", false)
            if (mode && requestKey == "DialogActionBackRequestKey" && requestKeyForBack == requestKeyObserverBackLoginDialog) {
                navigateToHome()
            }
        }
    }

    fun syncsPackageHistory() {
        // This asks only for the first page, capped at 100 entries.
        val event = AccountViewModel.UiEvent.GetPackageHistory(page = 1, size = 100)
        viewModel.onUiEvent(event)
    }

    fun syncsPackagesUser() {
        val event = AccountViewModel.UiEvent.GetPackageUser
        viewModel.onUiEvent(event)
    }

    fun syncsRenewalManagement() {
        val event = AccountViewModel.UiEvent.GetPackageRenewal
        viewModel.onUiEvent(event)
    }

    /** Bind View **/
    fun bindPackageHistory(
        provider: MenuProvider?,
        historyPackage: List<PackageHistory>,
        title: String,
        isForeground: Boolean
    ) {
        // When the provider is null, this and the other bind methods do nothing.
        provider?.let {
            val menus = it.convertPackageHistoryToMenus(historyPackage)
            it.bindMenu(menus, title, isForeground)
        }
    }

    fun bindPackageRenewal(
        provider: MenuProvider?,
        packageRenewal: List<PackageRenewal>,
        title: String,
        isForeground: Boolean
    ) {
        provider?.let {
            val menus = it.convertPackageRenewalToMenus(packageRenewal)
            it.bindMenu(menus, title, isForeground)
        }
    }

    fun bindPackageRenewalDetail(
        provider: MenuProvider?,
        packageRenewal: PackageRenewal,
        title: String,
        isForeground: Boolean
    ) {
        provider?.let {
            // This uses this class's own builder instead of a provider conversion, so the detail
            // view always shows one item.
            val menus = buildRenewalDetailMenus(packageRenewal)
            it.bindMenu(menus, title, isForeground)
        }
    }

    fun bindPackageUser(
        provider: MenuProvider?,
        packageUser: List<PackageUser>,
        title: String,
        isForeground: Boolean
    ) {
        provider?.let {
            val menus = it.convertPackageUserToMenus(packageUser)
            it.bindMenu(menus, title, isForeground)
        }
    }

    fun bindPaymentEmpty(provider: MenuProvider?, message: String, title: String) {
        provider?.let {
            val menus = it.convertEmptyMessageToMenu(message)
            // An empty result is always bound with the foreground flag set to true.
            it.bindMenu(menus, title, true)
        }
    }

    fun bindPaymentError(provider: MenuProvider?) {
        provider?.let {
            val menus =
                it.convertErrorToMenu("Gián đoạn trong quá trình tải dữ liệu", "Nhấn phím OK trên điều khiển để thử lại")
            // The error menu gets an empty title. hideForeground runs after bindMenu, so it acts
            // on whatever state bindMenu left.
            it.bindMenu(menus,"", true)
            it.hideForeground()
        }
    }

    fun setCurrentMenu(infor: Infor?) {
        // Both a null infor and a null title save an empty string.
        val title = infor?.title ?: ""
        viewModel.saveTitle(title)
    }

    /**
     * Always yields exactly one item. The whole PackageRenewal travels in objectToConvert, and the id is the
     * subscription id as text.
     */
    fun buildRenewalDetailMenus(packageRenewal: PackageRenewal): List<Infor> {
        val menuList = ArrayList<Infor>()
        val menu = Infor(
            id = packageRenewal.subscriptionId.toString(),
            title = packageRenewal.name,
            subTitle = "",
            typeInList = TypeInList.PaymentPackageRenewalDetail,
            objectToConvert = packageRenewal
        )
        menuList.add(menu)
        return menuList
    }
}
