/*
 * Shows a full-screen dialog that cannot be cancelled, offering two ways to order channels and
 * marking the one that matches the stored preference. When the view is created, setupList builds
 * the list and attaches the adapter and a click handler. After the adapter refreshes, it moves
 * selection and focus to the stored choice. Clicking the choice that is already stored closes the
 * dialog and reports false under "DialogRequestKey". Clicking the other choice first saves it to
 * preferences, then closes and reports true.
 */
package com.valrato.modules.tv.live

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.DialogGuidelineSortChannelBinding
import com.valrato.modules.tv.live.adapter.SortChannelAdapter
import com.valrato.modules.tv.live.model.SortChannel
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GuidelineSortChannelDialog : Hilt_GuidelineSortChannelDialog() {

    /**
     * Holds a value only between onCreateView and onDestroyView, and the binding getter throws
     * outside that window.
     */
    private var _binding: DialogGuidelineSortChannelBinding? = null

    private val binding get() = _binding!!

    @Inject
    lateinit var sharePreferences: SharedPreferences

    /**
     * Sent as the "DialogRequestKey" value inside the result bundle, so the listener can tell
     * which dialog produced the result.
     */
    val requestKey = "GuidelineSortChannelDialog"

    /**
     * Created on first use in setupList and kept as a fragment field, so a recreated view reuses
     * the same adapter.
     */
    private val adapter by lazy { createAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.Theme_Tv_Dialog_FullScreen_BlurBackground
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(R.style.Dialog_Animation)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The dialog and the fragment are both made non-cancellable, so back presses and
            // outside touches cannot close it; only a list click does.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            this@GuidelineSortChannelDialog.isCancelable = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogGuidelineSortChannelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    private fun buildSortChannels(): List<SortChannel> {
        val sorts = listOf(
            SortChannel(name = "Sắp xếp theo số thứ tự kênh", isSelected = false),
            SortChannel(name = "Sắp xếp theo nhóm gói kênh", isSelected = false)
        )
        sorts.forEach {
            // Selection is decided by exact string equality with the stored value, so a stored
            // value that matches neither name leaves both entries unselected.
            it.isSelected = it.name == sharePreferences.typeOfChannelsGroup()
        }
        return sorts
    }

    private fun setupList() {
        val sortChannels = buildSortChannels()
        binding.vgvSortChannel.adapter = adapter
        adapter.setEventsListener(object : IEventListener<SortChannel> {
            override fun onClickedItem(position: Int, data: SortChannel) {
                // Re-picking the current ordering changes nothing, and the false result tells the
                // listener that no reload is needed.
                if (data.name == sharePreferences.typeOfChannelsGroup()) {
                    findNavController().navigateUp()
                    setFragmentResult(
                        "DialogRequestKey",
                        bundleOf("DialogRequestKey" to requestKey, "DialogResult" to false)
                    )
                } else {
                    // The preference is written before the result is sent, so a listener that
                    // reacts to true reads the new ordering.
                    sharePreferences.setTypeOfChannelGroup(data.name)
                    findNavController().navigateUp()
                    setFragmentResult(
                        "DialogRequestKey",
                        bundleOf("DialogRequestKey" to requestKey, "DialogResult" to true)
                    )
                }
            }
        })
        // Selection is applied in the refresh callback, which runs after the adapter holds the
        // items.
        adapter.refresh(sortChannels) {
            binding.vgvSortChannel.apply {
                // indexOfFirst gives -1 when no entry matches the stored preference.
                selectedPosition = sortChannels.indexOfFirst { it.isSelected }
                requestFocus()
            }
        }
    }

    companion object {
        private fun createAdapter(): SortChannelAdapter {
            return SortChannelAdapter()
        }

    }
}
