/*
 * Shows a grid of packages from the shared account view model, with one button that goes back and
 * another that opens the package-deletion policy screen. When the view is created, setUp starts
 * collecting UI state, registers a dialog-result listener, wires both buttons, attaches the
 * adapter to the grid and then loads the packages. Loading fills the adapter and narrows the grid
 * to the width its items need, capped at the display width.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SettingDeletePackagesFragmentBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.setting.adapter.DeletePackageAdapter
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeletePackageFragment : Hilt_DeletePackageFragment() {
    /**
     * Scoped to the setting_nav graph, so other fragments in that graph share this instance while
     * the graph is on the back stack.
     */
    private val viewModel: AccountViewModel
            by hiltNavGraphViewModels(R.id.setting_nav)

    @Inject
    lateinit var platform: Platform

    /**
     * Holds a value only between onCreateView and onDestroyView; getBinding throws outside that
     * window.
     */
    private var binding: SettingDeletePackagesFragmentBinding? = null
    private fun getBinding() = binding!!

    /**
     * Built once per fragment instance on first use, so the same adapter is reused when the view
     * is recreated.
     */
    private val packageAdapter by lazy { createAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingDeletePackagesFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, while the fragment itself may live on
        // in the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    fun createAdapter() = DeletePackageAdapter()

    private fun setUp() {
        observeUiState()
        registerResultListener()
        setUpClickListeners()
        // The grid gets its adapter here, before loadPackages fills that adapter and resizes the
        // grid.
        setUpGrid()
        loadPackages()
    }

    private fun setUpClickListeners() {
        getBinding().apply {
            btNegative.setOnClickListener {
                navigateBack(this@DeletePackageFragment, it)
            }
            btPositive.setOnClickListener {
                navigateToPolicy(this@DeletePackageFragment, it)
            }
        }
    }

    private fun navigateBack(fragment: Fragment, view: View) {
        fragment.findNavController().navigateUp()
    }

    private fun navigateToPolicy(fragment: Fragment, view: View) {
        fragment.findNavController().navigateSafe(
            SettingFragmentDirections.actionGlobalToDeletePackagePolicyFragment()
        )
    }

    private fun registerResultListener() {
        // Listens for results posted under this key to this fragment's manager; the callback
        // arrives only while the fragment is at least STARTED.
        setFragmentResultListener("DialogRequestKey") { requestKey, bundle ->
            onDialogResult(requestKey, bundle)
        }
    }

    private fun onDialogResult(requestKey: String, bundle: Bundle) {
        // A missing DialogResult counts as false, so only an explicit true is handled.
        if (bundle.getBoolean("DialogResult", false)) {
            when (bundle.getString("DialogRequestKey", "")) {
                else -> {}
            }
        }
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection begins when the view reaches STARTED, is cancelled below it and restarts
            // on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(UiStateCollector)
            }
        }
    }

    private object UiStateCollector : FlowCollector<AccountViewModel.UiState> {
        override suspend fun emit(value: AccountViewModel.UiState) {
            value.collect()
        }

        private fun AccountViewModel.UiState.collect() {
            when (this) {
                else -> {}
            }
        }
    }

    fun getAdapter() = packageAdapter
    fun loadPackages() {
        // A null result or a null package list both become an empty list, which clears the adapter
        // and sizes the grid for zero items.
        val packages = viewModel.disableUserPackage()?.packages.orEmpty()
        getAdapter().refresh(packages)
        updateGridWidth(packages.size)
    }

    fun setUpGrid() {
        getBinding().vgvPackages.apply {
            setGravity(Gravity.CENTER)
            setAdapter(this@DeletePackageFragment.getAdapter())
        }
    }

    @Suppress("LocalVariableName")
    fun updateGridWidth(size: Int) {
        // Item size: 107, Space: 11
        val itemWidth = this.context?.resources?.getDimensionPixelSize(R.dimen._107sdp) ?: 0
        val itemSpace = this.context?.resources?.getDimensionPixelSize(R.dimen._11sdp) ?: 0
        val padding = this.context?.resources?.getDimensionPixelSize(R.dimen._32sdp) ?: 0
        // Items and gaps plus padding on both sides; if the dimensions resolve to 107, 11 and 32
        // px, three items give 321 + 22 + 64 = 407 px.
        val width = itemWidth * size + (size - 1) * itemSpace + padding * 2

        val displayWidth = this.context?.resources?.displayMetrics?.widthPixels ?: 0
        val width_ = displayWidth - width

        getBinding().vgvPackages.updateLayoutParams {
            // If the content is as wide as the display or wider, the grid takes the display width;
            // with no context every value is 0, so the width becomes 0.
            this.width = if (width_ <= 0) displayWidth else width
        }
    }
}
