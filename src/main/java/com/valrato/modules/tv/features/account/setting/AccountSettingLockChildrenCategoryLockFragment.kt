/*
 * Shows a TV settings screen for locking app categories for children: a focusable grid whose first
 * row is an on/off switch and whose other rows are categories that can each be locked.
 * onViewCreated starts collecting the view model's uiState, sets up the grid, registers click and
 * dialog listeners, then requests the category list. Loaded categories are placed under a
 * generated switch row. Clicking the switch stores it in sharedPreferences, while clicking a
 * category sends an insert or delete lock event to the view model. Warning dialogs report back
 * through a fragment result that either retries the load or leaves the screen.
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
import com.valrato.modules.tv.databinding.AccountFragmentSettingLockChildrenCategoryLockBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.account.adapter.SettingLockChildrenAppAndCategoryAdapter
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountSettingLockChildrenCategoryLockFragment :
    Hilt_AccountSettingLockChildrenCategoryLockFragment() {

    companion object {
        @JvmStatic
        private fun createAdapter(fragment: AccountSettingLockChildrenCategoryLockFragment): SettingLockChildrenAppAndCategoryAdapter {
            val adapter = SettingLockChildrenAppAndCategoryAdapter(fragment.requireContext())
            return adapter
        }

        @JvmStatic
        private fun onDialogResult(fragment: AccountSettingLockChildrenCategoryLockFragment,
                                   requestKey: String, bundle: Bundle) {
            // Acts only when the bundle's DialogRequestKey is "LockChildrenCategory", the key
            // given to navigateToWarning in handleUiState, and ignores any other key. A true
            // DialogResult retries the load through bindData. A false or missing result navigates
            // up and leaves the screen.
            if (bundle.getBoolean("DialogResult", false)) {
                if (bundle.getString("DialogRequestKey", "") == "LockChildrenCategory") {
                    fragment.bindData()
                }
            } else {
                if (bundle.getString("DialogRequestKey", "") == "LockChildrenCategory") {
                    fragment.findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Exists only between onCreateView and onDestroyView, so getBinding must not be called outside
     * that window.
     */
    private var binding: AccountFragmentSettingLockChildrenCategoryLockBinding? = null
    private val viewModel by hiltNavGraphViewModels<AccountViewModel>(R.id.account_nav)
    /**
     * Lazy, so requireContext runs on first use after the fragment is attached. The same adapter
     * is reused when the view is recreated.
     */
    private val adapter = lazy { createAdapter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AccountFragmentSettingLockChildrenCategoryLockBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Detaches the adapter first because the adapter lives on the fragment and would otherwise
        // keep the destroyed grid reachable.
        binding?.vgvMenu?.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindComponent attaches the adapter before bindData starts the request, so the loaded
        // rows have somewhere to go.
        observerData()
        bindComponent()
        bindEvent()
        bindData()
    }

    // The first row is the on/off switch of the category lock setting.
    private fun buildItemList(list: List<Item>, isOn: Boolean): ArrayList<Item> {
        // Example: with isOn false and three categories, this returns four rows: the switch row
        // showing the "off" text, then the three categories in their given order.
        return arrayListOf<Item>().apply {
            Item(
                titleVie = getString(R.string.text_account_setting_supervision_of_children_category_lock),
                des = getSettingText(isOn)
            ).also { add(it) }

            addAll(list)
        }
    }

    private fun getSettingText(isOn: Boolean): String {
        return if (isOn) {
            getString(R.string.text_account_setting_value_on)
        } else {
            getString(R.string.text_account_setting_value_off)
        }
    }

    private fun sendModifiedTracking(objectName: String, objectValue: String?) {
        // A null objectValue is sent as an empty itemId.
        trackingProxy.sendEvent(
            AccountInfor(
                trackingInfor, "198", "ACCOUNT", "ACCOUNT", "ModifiedInformation", "SettingLockChildrenCategory",
                itemId = objectValue ?: "",
                itemName = objectName
            )
        )
    }

    private fun bindComponent() {
        getBinding().ivMenuIcon.setImageResource(R.drawable.account_ic_lock)
        getBinding().tvMenuDesc.text = getString(R.string.text_account_setting_supervision_of_children_category_lock_description)

        getBinding().vgvMenu.apply {
            setItemAlignmentOffsetPercent(60f)
            adapter = this@AccountSettingLockChildrenCategoryLockFragment.getAdapter()
            itemAnimator = null
        }
    }

    private fun bindData() {
        // Requests page 1 only, sized by the configured amount per page.
        val amountPerPage = sharedPreferences.configAmountItemPerPage()
        viewModel.onUiEvent(AccountViewModel.UiEvent.GetAppAndCategory("block_item", "0", "app_category",
            "LockChildrenCategory", "", "app_category", 1, amountPerPage, 1))
    }

    private fun bindEvent() {
        getAdapter().setEventsListener(object : IEventListener<Item> {
            override fun onClickedItem(position: Int, data: Item) {
                // Every click, on the switch or a category, asks the listening screen to refresh
                // its menu.
                setFragmentResult("FragmentRefreshMenuKey", bundleOf("FragmentRefreshMenuKey" to "FragmentRefreshMenuAllBlockKey"))
                // Edits go into this copy, which is then handed to refresh.
                val arrayList = getAdapter().data().toMutableList()
                if (position == 0) {
                    if (arrayList.isNotEmpty()) {
                        val settingValue: String
                        // The current switch state is read back from row 0's displayed text. Text
                        // equal to the localized "on" string turns the switch off, and any other
                        // text turns it on.
                        if (arrayList[0].des == getString(R.string.text_account_setting_value_on)) {
                            settingValue = getString(R.string.text_account_setting_value_off)
                            getAdapter().updateSetting(false)
                            sharedPreferences.saveSettingSuperVisionOfChildrenCategoryLock(false)
                        } else {
                            settingValue = getString(R.string.text_account_setting_value_on)
                            getAdapter().updateSetting(true)
                            sharedPreferences.saveSettingSuperVisionOfChildrenCategoryLock(true)
                        }
                        // Row 0 is replaced with a copy that carries the new text instead of being
                        // changed in place.
                        arrayList[0] = arrayList[0].copy(des = settingValue)
                        getAdapter().refresh(arrayList) {
                            getAdapter().refreshUI()
                        }
                        sendModifiedTracking(
                            objectName = getString(R.string.text_account_setting_supervision_of_children_category_lock),
                            objectValue = if (settingValue == getString(R.string.text_account_setting_value_on)) "1" else "0"
                        )
                    }
                } else {
                    // isLock still holds the state from before the click: a locked category sends
                    // a delete and an unlocked one sends an insert.
                    if (data.isLock) {
                        viewModel.onUiEvent(AccountViewModel.UiEvent.DeleteLockChildren(
                            LockChildren(
                                id = data.id,
                                type = "LockChildrenCategory"
                            )
                        ))
                    } else {
                        viewModel.onUiEvent(AccountViewModel.UiEvent.InsertLockChildren(
                            LockChildren(
                                id = data.id,
                                type = "LockChildrenCategory"
                            )
                        ))
                    }
                    // Flips the lock flag on the row in the working list, then redraws only that
                    // position once refresh completes.
                    arrayList[position].isLock = !data.isLock
                    getAdapter().refresh(arrayList) {
                        getAdapter().refreshItemByPosition(position)
                    }

                    // The tracked value is "1" or "0" according to data.isLock as read at this
                    // point.
                    sendModifiedTracking(objectName = data.titleVie, objectValue = if (data.isLock) "1" else "0")
                }
            }
        })
        // Every warning result arrives under this one key, and the bundle's own DialogRequestKey
        // entry tells which screen it belongs to.
        setFragmentResultListener("DialogRequestKey") { requestKey, bundle ->
            onDialogResult(this, requestKey, bundle)
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the fragment leaves RESUMED and starts again on the next
            // resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    handleUiState(uiState)
                }
            }
        }
    }

    private fun handleUiState(state: AccountViewModel.UiState?) {
        state ?: return
        state.getAppAndCategoryUiEvent?.let { uiState ->
            if (uiState.isLoading) {
                Utils.show(getBinding().pbLoading.root)
            } else {
                // Three outcomes are possible. A non-empty list fills the grid. An empty list
                // opens a warning with the empty-data message. A null list opens login when
                // isRequiredLogin is set, otherwise a warning with errorMessage.
                if (uiState.dataNetwork != null) {
                    if (uiState.dataNetwork!!.isNotEmpty()) {
                        val isChecked = sharedPreferences.settingSuperVisionOfChildrenCategoryLock()
                        getAdapter().updateSetting(isChecked)
                        getAdapter().refresh(buildItemList(uiState.dataNetwork!!, isChecked)) {
                            // The grid is shown and focused only in the refresh callback, after
                            // its rows are in place.
                            showMenuAndFocus()
                        }
                    } else {
                        navigateToWarning(
                            message = getString(R.string.text_error_empty_data),
                            requestKey = "LockChildrenCategory"
                        )
                    }
                } else {
                    if (uiState.isRequiredLogin) {
                        navigateToLogin()
                    } else {
                        navigateToWarning(message = uiState.errorMessage, requestKey = "LockChildrenCategory")
                    }
                }
                // The loading indicator is hidden in every branch that is not loading, including
                // after navigating away.
                Utils.hide(getBinding().pbLoading.root)
            }
        }
    }

    private fun showMenuAndFocus() {
        Utils.show(getBinding().vgvMenu)
        getBinding().vgvMenu.requestFocus()
    }

    /**
     * Throws a NullPointerException if called when no view exists.
     */
    private fun getBinding() = binding!!
    private fun getAdapter() = adapter.value
}
