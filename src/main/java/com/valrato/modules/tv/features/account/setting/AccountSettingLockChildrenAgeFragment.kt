/*
 * Shows the age-lock settings page. onCreateView inflates the view binding, onViewCreated sets the
 * menu icon and description, and onDestroyView detaches the menu adapter and drops the binding.
 * The binding may only be read between the first and last of these callbacks.
 */
package com.valrato.modules.tv.features.account.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountFragmentSettingLockChildrenAgeLockBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountSettingLockChildrenAgeFragment : Hilt_AccountSettingLockChildrenAgeFragment() {

    /**
     * This is non-null only from onCreateView until the end of onDestroyView.
     */
    private var _binding: AccountFragmentSettingLockChildrenAgeLockBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws a NullPointerException
     * because of the !! operator.
     */
    private val binding: AccountFragmentSettingLockChildrenAgeLockBinding get() = _binding!!

    /**
     * =================================
     * Implement Fragment callback method
     * =================================
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = AccountFragmentSettingLockChildrenAgeLockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is cleared before teardown so it stops referencing the menu view. The ?.
        // operator makes this do nothing if the binding was never created.
        _binding?.vgvMenu?.adapter = null
        super.onDestroyView()
        // The binding is released after super so the fragment does not hold the old view hierarchy
        // while it waits on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after onCreateView, so the binding is non-null for all three steps.
        bindComponent()
        bindEvent()
        bindData()
    }

    /**
     * =============================
     * Implement bind method
     * =============================
     */
    private fun bindComponent() {
        binding.ivMenuIcon.setImageResource(R.drawable.account_ic_age_lock)
        // The string is resolved through getString, which uses the fragment's current resources.
        binding.tvMenuDesc.setText(getString(R.string.text_account_setting_supervision_of_children_age_lock_description))
    }

    private fun bindEvent() {
    }

    private fun bindData() {
    }
}
