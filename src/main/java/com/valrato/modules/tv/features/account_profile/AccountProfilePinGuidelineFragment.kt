/*
 * Offers a choice between an adult and a children profile, copies the selected profile from the
 * shared view model with enableKids set to match, and then opens the avatar step. Both buttons use
 * the same navigation action and differ only in the flag. Setup runs from onViewCreated, and the
 * binding exists only between onCreateView and onDestroyView.
 */
package com.valrato.modules.tv.features.account_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountProfilePinGuidelineFragmentBinding
import com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class AccountProfilePinGuidelineFragment : Hilt_AccountProfilePinGuidelineFragment() {
    @Inject
    lateinit var platform: Platform
    private val sdpSize by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen._33sdp)
    }
    /**
     * Scoped to the account_profile_nav graph, so other destinations in that graph share this
     * instance and its selected profile for as long as the graph stays on the back stack.
     */
    private val viewModel: AccountProfileViewModel by hiltNavGraphViewModels(
        R.id.account_profile_nav
    )
    /**
     * Null outside the view's lifetime, and mBinding throws if it is read after onDestroyView.
     */
    private var binding: AccountProfilePinGuidelineFragmentBinding? = null
    private val mBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            AccountProfilePinGuidelineFragmentBinding.inflate(
                inflater,
                container,
                false
            )
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold on to views that have already been destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        observeUiState()
        registerDialogListener()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        mBinding.btAdult.setOnClickListener { onAdultClicked(it) }
        mBinding.btChildren.setOnClickListener { onChildrenClicked(it) }
        // Focus starts on the adult button, so the remote's directional keys begin there.
        mBinding.btAdult.requestFocus()
    }

    private fun onAdultClicked(view: View) {
        // If no profile is selected, the safe call gives null, and null is what gets passed on.
        viewModel.updateSelectedUserProfile(
            viewModel.selectedUserProfile()?.copy(enableKids = false)
        )
        findNavController().navigateSafe(AccountProfilePinGuidelineFragmentDirections
                .actionAccountProfilePinGuidelineFragmentToAccountProfileUpdateAvatarFragment()
        )
    }

    private fun onChildrenClicked(view: View) {
        viewModel.updateSelectedUserProfile(
            viewModel.selectedUserProfile()?.copy(enableKids = true)
        )
        findNavController().navigateSafe(AccountProfilePinGuidelineFragmentDirections
                .actionAccountProfilePinGuidelineFragmentToAccountProfileUpdateAvatarFragment()
        )
    }

    private fun registerDialogListener() {
        setFragmentResultListener(
            "DialogRequestKey"
        ) { requestKey: String, bundle: Bundle ->
            onDialogResult(requestKey, bundle)
        }
    }

    private fun onDialogResult(requestKey: String, bundle: Bundle) {
        // A missing key reads as false, so only an explicit true enters the branch.
        val result = bundle.getBoolean("DialogResult", false)
        if (result) {
            val type: String = bundle.getString("DialogRequestKey", "")
        }
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it falls
            // below that state.
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.getUiState().collect { }
            }
        }
    }
}
