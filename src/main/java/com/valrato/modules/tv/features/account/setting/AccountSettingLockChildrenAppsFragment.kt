/*
 * A TV settings screen for a parental app lock, with one on/off switch and a list of apps that can
 * each be locked or unlocked. On view creation it starts collecting the shared account view
 * model's state, sets up the list, wires click and dialog-result handlers, and then requests the
 * app list. The collector fills the adapter with a synthetic switch row followed by the fetched
 * apps. Clicking row 0 flips the switch and saves it to shared preferences. Clicking any other row
 * sends an insert or delete lock event to the view model and flips that row locally, and every
 * click also posts a fragment result and a tracking event.
 */
package com.valrato.modules.tv.features.account.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.user.LockChildren
import com.valrato.modules.tracking.model.AccountInfor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountFragmentSettingLockChildrenAppLockBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.account.AccountViewModel.UiEvent
import com.valrato.modules.tv.features.account.adapter.SettingLockChildrenAppAndCategoryAdapter
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountSettingLockChildrenAppsFragment :
    Hilt_AccountSettingLockChildrenAppsFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: AccountFragmentSettingLockChildrenAppLockBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the account_nav navigation graph, so other fragments in that graph share this
     * instance and its state.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.account_nav)
    /**
     * Created on first access, which happens in bindComponent once the fragment is attached,
     * because requireContext throws before that.
     */
    private val menuAdapter by lazy {
        SettingLockChildrenAppAndCategoryAdapter(requireContext())
    }

    private fun bindComponent() {
        binding.run {
            ivMenuIcon.setImageResource(R.drawable.account_ic_lock)
            tvMenuDesc.setText(getString(R.string.text_account_setting_supervision_of_children_app_lock_description))
            vgvMenu.run {
                // With no item animator, rebinding a single row after a lock toggle redraws it
                // without a change animation.
                itemAnimator = null
                setItemAlignmentOffsetPercent(60f)
                adapter = menuAdapter
            }
        }
    }

    /**
     * Asks for the first page, with the page size taken from preferences. It runs on view creation
     * and again when the warning dialog for this screen returns a positive result.
     */
    private fun bindData() {
        viewModel.onUiEvent(
            UiEvent.GetAppAndCategory(
                "block_item",
                "0",
                "app_store",
                "LockChildrenApplication",
                "",
                "app_store",
                1,
                sharedPreferences.configAmountItemPerPage(),
                1
            )
        )
    }

    private fun bindEvent() {
        menuAdapter.apply {
            setEventsListener(object : IEventListener<Item> {
                override fun onClickedItem(position: Int, data: Item) {
                    // Posted on every click, for both the switch row and app rows, so the listener
                    // for this key can refresh its menu.
                    setFragmentResult(
                        "FragmentRefreshMenuKey",
                        bundleOf(
                            Pair("FragmentRefreshMenuKey", "FragmentRefreshMenuAllBlockKey")
                        )
                    )
                    // The edits below go into this new list, which is then handed to refresh
                    // rather than changing the adapter's list in place.
                    val dataTmp = menuAdapter.data().toMutableList()
                    // Position 0 is always the header built by withHeader, so a click there
                    // toggles the switch rather than an app.
                    if (position == 0) {
                        if (dataTmp.isNotEmpty()) {
                            // The current state is read from the header's displayed text. For
                            // example, if it shows the "on" text, the row becomes "off", the
                            // adapter is told false, and false is saved.
                            val valueSetting = if (dataTmp[0].des == getString(R.string.text_account_setting_value_on)) {
                                getString(R.string.text_account_setting_value_off).also {
                                    menuAdapter.updateSetting(false)
                                    sharedPreferences.saveSettingSuperVisionOfChildrenAppLock(false)
                                }
                            } else {
                                getString(R.string.text_account_setting_value_on).also {
                                    sharedPreferences.saveSettingSuperVisionOfChildrenAppLock(true)
                                    menuAdapter.updateSetting(true)
                                }
                            }
                            dataTmp[0] = dataTmp[0].copy(des = valueSetting)
                            menuAdapter.refresh(dataTmp) {
                                menuAdapter.refreshUI()
                            }

                            // The tracking value is "1" when the switch ends up on and "0" when it
                            // ends up off.
                            sendTracking(
                                getString(R.string.text_account_setting_supervision_of_children_app_lock),
                                if (valueSetting == getString(R.string.text_account_setting_value_on)) "1" else "0"
                            )
                        }
                    } else {
                        // isLock holds the row's state before the click. A locked row gets a
                        // delete event and an unlocked row gets an insert, both keyed by the item
                        // id.
                        if (data.isLock) {
                            viewModel.onUiEvent(UiEvent.DeleteLockChildren(LockChildren(data.id, "LockChildrenApplication")))
                        } else {
                            viewModel.onUiEvent(UiEvent.InsertLockChildren(LockChildren(data.id, "LockChildrenApplication")))
                        }

                        dataTmp[position].isLock = !data.isLock
                        menuAdapter.refresh(dataTmp) {
                            // Only the clicked row is rebound; the switch-row path instead calls
                            // refreshUI.
                            menuAdapter.refreshItemByPosition(position)
                        }

                        sendTracking(
                            data.titleVie,
                            if (data.isLock) "1" else "0"
                        )
                    }
                }
            })
        }

        // Only bundles whose request key is LockChildrenApplication are handled. A positive dialog
        // result retries the load, and anything else leaves this screen.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            if (bundle.getBoolean("DialogResult", false)) {
                if (bundle.getString("DialogRequestKey", "") == "LockChildrenApplication") {
                    bindData()
                }
            } else {
                if (bundle.getString("DialogRequestKey", "") == "LockChildrenApplication") {
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is RESUMED and restarts on each resume, so the
            // latest state is applied again on return. It is cancelled when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { state ->
                    state?.let {
                        // Only the app-and-category part of the state drives this screen, and a
                        // null state or part is ignored.
                        state.getAppAndCategoryUiEvent?.apply {
                            if (isLoading) {
                                Utils.show(binding.pbLoading.root)
                            } else {
                                // Once loading ends there are three outcomes. Non-empty data fills
                                // the list, empty data shows an empty-data warning, and null data
                                // goes to login or shows the error message. The spinner is hidden
                                // in every case.
                                dataNetwork?.let {
                                    if (it.isNotEmpty()) {
                                        // The switch value comes from local preferences, not from
                                        // the fetched data.
                                        val valueSetting = sharedPreferences.settingSuperVisionOfChildrenAppLock()
                                        menuAdapter.updateSetting(valueSetting)
                                        menuAdapter.refresh(withHeader(it, valueSetting)) {
                                            Utils.show(binding.vgvMenu)
                                            // Focus moves to the list only after the refresh
                                            // callback runs, so the new rows exist when remote
                                            // navigation starts.
                                            binding.vgvMenu.requestFocus()
                                        }
                                    } else {
                                        navigateToWarning(
                                            message = getString(R.string.text_error_empty_data),
                                            requestKey = "LockChildrenApplication"
                                        )
                                    }
                                } ?: if (isRequiredLogin) {
                                    navigateToLogin()
                                } else {
                                    navigateToWarning(message = errorMessage, requestKey = "LockChildrenApplication")
                                }
                                Utils.hide(binding.pbLoading.root)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For example, three fetched apps give four rows, where index 0 has an empty id, the switch
     * title and the on/off text.
     */
    private fun withHeader(data: List<Item>, valueSetting: Boolean): ArrayList<Item> = arrayListOf<Item>().apply {
        add(
            Item(
                "",
                getString(R.string.text_account_setting_supervision_of_children_app_lock),
                des = valueText(valueSetting)
            )
        )
        addAll(data)
    }

    private fun valueText(valueSetting: Boolean) = if (valueSetting) getString(R.string.text_account_setting_value_on)
    else getString(R.string.text_account_setting_value_off)

    /**
     * itemName carries the row title and itemId carries "1" or "0"; the other fields are the same
     * for every event.
     */
    private fun sendTracking(title: String, value: String) {
        trackingProxy.sendEvent(
            AccountInfor(
                trackingInfor, "198", "ACCOUNT", "ACCOUNT", "ModifiedInformation", "SettingLockChildrenApplication",
                itemId = value,
                itemName = title
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = AccountFragmentSettingLockChildrenAppLockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observerData()

        bindComponent()

        bindEvent()

        // The request is sent last, after the collector and the click and dialog handlers are in
        // place.
        bindData()
    }

    override fun onDestroyView() {
        // The lazy adapter lives as long as the fragment, so it is detached from the grid before
        // the view goes away. The binding is cleared only after super.onDestroyView.
        _binding?.vgvMenu?.adapter = null
        super.onDestroyView()
        _binding = null
    }
}
