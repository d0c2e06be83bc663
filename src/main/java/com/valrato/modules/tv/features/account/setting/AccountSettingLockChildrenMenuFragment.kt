/*
 * Shows the children-supervision settings screen: a header, an icon, a description and a list of
 * menu rows built by getLockChildrenMenu. onViewCreated attaches the adapter, registers its click
 * listener and then fills it from the stored on/off flag in sharedPreferences. Clicking the
 * limit-mode row flips that flag, rewrites the row's subtitle, posts a fragment result so the
 * parent menu refreshes, and sends a tracking event. The category and application rows navigate to
 * their own screens. The view binding lives only between onCreateView and onDestroyView, while the
 * lazily built adapter lasts as long as the fragment.
 */
package com.valrato.modules.tv.features.account.setting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.user.AccountMenu
import com.valrato.modules.tracking.model.AccountInfor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountFragmentSettingLockChildrenMenuBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.account.adapter.SettingLockChildrenMenuAdapter
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountSettingLockChildrenMenuFragment : Hilt_AccountSettingLockChildrenMenuFragment() {

    private var _binding: AccountFragmentSettingLockChildrenMenuBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the account_nav graph, so this view model instance is shared with other
     * destinations in that graph.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.account_nav)
    /**
     * Created once per fragment instance and reused when the view is recreated, which is why
     * onDestroyView detaches it from the list.
     */
    private val adapter by lazy { SettingLockChildrenMenuAdapter(requireContext()) }

    @Inject
    lateinit var platform: Platform

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = AccountFragmentSettingLockChildrenMenuBinding.inflate(
                inflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the long-lived adapter before the binding is dropped, so the adapter keeps no
        // link to the destroyed list view.
        _binding?.vgvMenu?.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be attached and its listener set before bindData pushes the rows into
        // it.
        bindComponent()
        bindEvent()
        bindData()
    }

    private fun bindComponent() {
        // The header text is only replaced when the menu title is non-empty; otherwise the
        // layout's own text stays.
        viewModel.accountMenu()?.also {
            val title = it.title
            if (!title.isNullOrEmpty()) {
                binding.tvHeader.text = title
            }
        }
        binding.vgvMenu.also {
            // With no item animator, replacing the limit-mode row's subtitle redraws at once with
            // no change animation.
            it.itemAnimator = null
            it.adapter = adapter
        }

        binding.ivMenuIcon.setImageResource(R.drawable.account_ic_supervision_of_children)
        binding.tvMenuDesc.text =
            getString(R.string.text_account_setting_supervision_of_children_description)
    }

    private fun bindData() {
        // The flag is read again each time the view is created, so the row matches the stored
        // value after returning from a sub-screen.
        val isLockChildren = sharedPreferences.settingSuperVisionOfChildren()
        adapter.updateSetting(isLockChildren)
        adapter.refresh(getLockChildrenMenu(requireContext(), platform, getSettingValueText(isLockChildren)))
    }

    private fun bindEvent() {
        adapter.setEventsListener(object : IEventListener<AccountMenu> {
            override fun onClickedItem(position: Int, data: AccountMenu) {
                // These ids must match those assigned in getLockChildrenMenu.
                when (data.id) {
                    "SETTING_SUPERVISION_OF_CHILDREN_MENU_LIMIT_MODE" -> {
                        // The same string is both the request key and the bundle key; the value
                        // asks the listener to refresh its whole block state.
                        setFragmentResult(
                                "FragmentRefreshMenuKey",
                                bundleOf("FragmentRefreshMenuKey" to "FragmentRefreshMenuAllBlockKey")
                        )

                        // Toggle the limit mode and show the new state as the first item's subtitle
                        val mutableList = adapter.data().toMutableList()
                        if (mutableList.isNotEmpty()) {
                            // The current state comes from row 0's subtitle text, not from
                            // preferences, so the limit-mode row must stay first. For example, a
                            // subtitle equal to the "on" string saves false, sets the subtitle to
                            // "off" and tracks "0".
                            val settingState = mutableList[0].subtitle
                            val state = if (settingState == getString(R.string.text_account_setting_value_on)) {
                                sharedPreferences.saveSettingSuperVisionOfChildren(false)
                                adapter.updateSetting(false)
                                getString(R.string.text_account_setting_value_off)
                            } else {
                                sharedPreferences.saveSettingSuperVisionOfChildren(true)
                                adapter.updateSetting(true)
                                getString(R.string.text_account_setting_value_on)
                            }
                            mutableList[0] = mutableList[0].copy(subtitle = state)
                            // Once the new list has been applied, the callback calls refreshUI on
                            // the same adapter.
                            adapter.refresh(mutableList) { this@AccountSettingLockChildrenMenuFragment.refreshAdapter() }
                            // The tracked value is "1" when limit mode is now on and "0" when it
                            // is off.
                            sendTrackingEvent(if (state == getString(R.string.text_account_setting_value_on)) "1" else "0")
                        }
                    }
                    "SETTING_SUPERVISION_OF_CHILDREN_MENU_AGE_LOCK" -> {
                    }
                    "SETTING_SUPERVISION_OF_CHILDREN_MENU_CATEGORY_LOCK" -> {
                        // The category lock row opens its screen through navigateSafe with an
                        // action that carries no arguments.
                        findNavController().navigateSafe(AccountSettingLockChildrenMenuFragmentDirections.actionAccountSettingSupervisionOfChildrenMenuFragmentToAccountSettingSupervisionOfChildrenCategoryLockFragment())
                    }
                    "SETTING_SUPERVISION_OF_CHILDREN_MENU_APPLICATION_LOCK" -> {
                        findNavController().navigateSafe(
                                AccountSettingLockChildrenMenuFragmentDirections.actionAccountSettingSupervisionOfChildrenMenuFragmentToAccountSettingSupervisionOfChildrenAppsLockFragment()
                        )
                    }
                }
            }
        })
    }

    /**
     * These are the same strings the limit-mode toggle compares against, so both must use the same
     * resources.
     */
    private fun getSettingValueText(state: Boolean): String =
        if (state) {
            getString(R.string.text_account_setting_value_on)
        } else {
            getString(R.string.text_account_setting_value_off)
        }

    /**
     * Records the new limit-mode state as itemId, with the limit-mode title as the item name.
     */
    private fun sendTrackingEvent(state: String) {
        trackingProxy.sendEvent(
            AccountInfor(
                trackingInfor, "198", "ACCOUNT", "ACCOUNT", "ModifiedInformation", "SettingLockChildrenMode",
                itemId = state,
                itemName = getString(
                                R.string.text_account_setting_supervision_of_children_limit_mode
                            )
            )
        )
    }

    companion object {
        /**
         * This extension sits in the companion object so the refresh callback can reach the
         * fragment's private adapter.
         */
        private fun AccountSettingLockChildrenMenuFragment.refreshAdapter() =
                this.adapter.refreshUI()

        /**
         * Builds limit mode first (its subtitle is valueSetting), then category lock. Application
         * lock is added last and only on Box, so a non-Box platform gets 2 rows and Box gets 3.
         */
        fun getLockChildrenMenu(
                context: Context, platform: Platform, valueSetting: String
        ): List<AccountMenu> {
            val list = mutableListOf<AccountMenu>()

            val title =
                context.getString(
                        R.string.text_account_setting_supervision_of_children_limit_mode
                )
            list.add(
                    AccountMenu(
                            id = "SETTING_SUPERVISION_OF_CHILDREN_MENU_LIMIT_MODE",
                            title = title,
                            subtitle = valueSetting
                    )
            )

            val category =
                context.getString(R.string.text_account_setting_supervision_of_children_category_lock)
            list.add(
                AccountMenu(
                    id = "SETTING_SUPERVISION_OF_CHILDREN_MENU_CATEGORY_LOCK",
                    title = category
                )
            )

            // The application lock is only offered on Box platforms
            if (platform is Box) {
                val app =
                    context.getString(R.string.text_account_setting_supervision_of_children_app_lock)
                list.add(
                    AccountMenu(
                        id = "SETTING_SUPERVISION_OF_CHILDREN_MENU_APPLICATION_LOCK",
                        title = app
                    )
                )
            }

            return list
        }
    }
}
