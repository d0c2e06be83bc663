/*
 * Shows the stream quality options on a TV screen and stores the viewer's pick. onViewCreated
 * starts observing the nav-graph-scoped AccountViewModel's uiState, fills the header and grid,
 * wires the click and dialog-result listeners, and then sends GetSettingQuality. Loaded profiles
 * go through showQualities, which marks the one matching the stored "vod" bitrate before handing
 * the list to the adapter and scrolling to it. Empty data or errors open a warning dialog whose
 * result either reloads or leaves the screen.
 */
package com.valrato.modules.tv.features.account.setting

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
import com.valrato.modules.domain.model.user.AccountSettingQuality.SettingQuality
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountFragmentSettingStreamQualityBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.account.adapter.SettingQualityAdapter
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.safeName
import com.valrato.modules.util.Utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountSettingStreamQualityFragment : Hilt_AccountSettingStreamQualityFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: AccountFragmentSettingStreamQualityBinding? = null
    /**
     * hiltNavGraphViewModels scopes the instance to the R.id.account_nav graph, so other
     * destinations in that graph share it and the accountMenu it holds.
     */
    private val viewModel by hiltNavGraphViewModels<AccountViewModel>(R.id.account_nav)
    /**
     * The adapter is a fragment field, so it lives on across view recreation; onDestroyView only
     * detaches it from the grid.
     */
    private val adapter: Lazy<SettingQualityAdapter> = lazy { createAdapter() }

    /**
     * Selects the first entry flagged selected, but only if its index is inside the adapter's
     * current data, e.g. three items with the second selected gives position 1.
     */
    private fun scrollToSelected(fragment: AccountSettingStreamQualityFragment, list: MutableList<SettingQuality>) {
        fragment.getBinding().vgvQuality.show()
        list.find { it.selected }?.let { selected ->
            val position = list.indexOf(selected)
            if (position >= 0 && position < fragment.getAdapter().data().size) {
                fragment.getBinding().vgvQuality.setSelectedPosition(position)
            }
        }

    }

    /**
     * Acts only when the result's DialogRequestKey matches GetSettingQuality; true reloads, while
     * false or a missing boolean leaves the screen.
     */
    private fun onDialogResult(fragment: AccountSettingStreamQualityFragment, requestKey: String, result: Bundle) {
        if (result.getBoolean("DialogResult", false)) {
            if (result.getString("DialogRequestKey", "") == AccountViewModel.UiEvent.GetSettingQuality.safeName()) {
                fragment.bindData()
            }
        } else {
            if (result.getString("DialogRequestKey", "") == AccountViewModel.UiEvent.GetSettingQuality.safeName()) {
                fragment.findNavController().navigateUp()
            }
        }

    }

    private fun createAdapter(): SettingQualityAdapter {
        return SettingQualityAdapter()
    }

    private fun bindComponent() {
        // With no menu or an empty title, the header keeps its layout text.
        viewModel.accountMenu()?.let { accountMenu ->
            if (!accountMenu.title.isNullOrEmpty()) {
                getBinding().tvHeader.text = accountMenu.title
            }
        }
        getBinding().vgvQuality.apply {
            adapter = this@AccountSettingStreamQualityFragment.getAdapter()
            setItemAlignmentOffsetPercent(99f)
        }
        getBinding().ivMenuIcon.setImageResource(com.valrato.modules.tv.R.drawable.account_ic_setting)
        getBinding().tvMenuDesc.text = getString(com.valrato.modules.tv.R.string.text_account_setting_stream_quality_description)
    }

    private fun bindData() {
        viewModel.onUiEvent(AccountViewModel.UiEvent.GetSettingQuality)
    }

    private fun bindEvent() {
        adapter.value.setEventsListener(object : IEventListener<SettingQuality> {
            override fun onClickedItem(position: Int, data: SettingQuality) {
                // Stored under the same "vod" key that showQualities reads to mark the current
                // choice.
                sharedPreferences.saveBitrate("vod", data.id)
                // A new list gets all flags cleared and only the clicked index set, e.g. clicking
                // position 2 of 4 leaves index 2 as the single selected item.
                val newList: MutableList<SettingQuality> =
                    ArrayList(adapter.value.data())
                for (i in 0 until newList.size) {// update UI
                    newList[i] = newList[i].copy(selected = false)
                }
                newList[position] = newList[position].copy(selected = true)
                adapter.value.refresh(newList)
            }
        })
        // Warning dialogs opened from observerData pass GetSettingQuality's safeName as
        // requestKey, which onDialogResult checks.
        setFragmentResultListener("DialogRequestKey", { requestKey: String, result: Bundle ->
            this.onDialogResult(this, requestKey, result)
        })
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is RESUMED and restarts on each resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    uiState?.getSettingQualityUiEvent?.let { uiEvent ->
                        if (uiEvent.isLoading) {
                            getBinding().pbLoading.root.show()
                        } else {
                            // Data with profiles is shown, empty profiles and null data both open
                            // a warning, and a null result that needs login goes to login instead;
                            // the loader is hidden after every non-loading state.
                            uiEvent.data?.let { settingQuality ->
                                if (settingQuality.listProfile.isNotEmpty()) {
                                    showQualities(settingQuality.listProfile.toMutableList())
                                } else {
                                    navigateToWarning(message = this@AccountSettingStreamQualityFragment.getString(com.valrato.modules.tv.R.string.text_error_empty_data),
                                        requestKey = AccountViewModel.UiEvent.GetSettingQuality.safeName())
                                }
                            } ?: run {
                                if (uiEvent.isRequiredLogin) {
                                    navigateToLogin()
                                } else {
                                    navigateToWarning(message = uiEvent.errorMessage,
                                        requestKey = AccountViewModel.UiEvent.GetSettingQuality.safeName())
                                }
                            }
                            getBinding().pbLoading.root.hide()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first item whose id equals the stored bitrate is marked; other flags stay as
     * received. For ids 480 and 720 with 720 stored, index 1 is marked.
     */
    fun showQualities(qualities: MutableList<SettingQuality>) {
        // get CurrentQualityBitrate
        val bitrate = sharedPreferences.getBitrate("vod")
        // update UI
        var i = 0
        for (quality in qualities) {
            if (quality.id == bitrate) {
                qualities[i] = qualities[i].copy(selected = true)
                break
            }
            i++
        }
        // The block given to refresh scrolls using this same list, so the marked item gets focus.
        getAdapter().refresh(qualities) {
            scrollToSelected(this@AccountSettingStreamQualityFragment, qualities)
        }
    }

    fun getBinding(): AccountFragmentSettingStreamQualityBinding {
        return binding!!
    }

    fun getAdapter(): SettingQualityAdapter {
        return adapter.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AccountFragmentSettingStreamQualityBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Clearing the adapter first lets the destroyed grid be released while the longer-lived
        // adapter remains.
        binding?.vgvQuality?.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is set up before the request is sent and begins collecting once the view
        // reaches RESUMED.
        observerData()
        bindComponent()
        bindEvent()
        bindData()
    }

}
