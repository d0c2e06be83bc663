/*
 * Shows a full-screen TV dialog with one person's details and their content blocks, and hands the
 * chosen item back to the caller as a fragment result. When the view is created, it stores the
 * navigation arguments in the view model and starts collecting UI state. It then attaches the
 * adapter and asks the view model to load the person's info. Each state update toggles the loading
 * indicator, fills the grid with non-empty blocks, and sets the title, description and thumbnail.
 * Clicking an item closes the dialog and posts a result bundle under a fixed request key.
 */
package com.valrato.modules.tv.vod

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.VodDialogPeopleBinding
import com.valrato.modules.tv.vod.adapter.detail.PeopleAdapter
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VodPeopleDialog : Hilt_VodPeopleDialog() {

    private var _binding : VodDialogPeopleBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, because _binding is null
     * before and after it.
     */
    private val binding get() = _binding!!

    private val args: VodPeopleDialogArgs by navArgs()
    private val viewModel: VodDetailViewModel by viewModels()

    companion object {
        private fun createAdapter() = PeopleAdapter()
    }

    /**
     * The adapter lives as long as the fragment, not the view, so onDestroyView detaches it from
     * the grid.
     */
    private val adapter by lazy { createAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(R.style.Dialog_Animation)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Neither an outside touch nor back dismisses the dialog, so it is left through the
            // item-click handler, which navigates up.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VodDialogPeopleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching first stops the longer-lived adapter from holding on to a grid view that is
        // being destroyed.
        _binding?.vgvItem?.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are saved before bindData asks the view model for peopleId().
        viewModel.save(args)
        // Collection is registered before the load request in bindData, so the loading and loaded
        // states reach handleUiState.
        observerData()
        bindComponent()
        bindEvent()

        bindData()
    }

    private fun bindComponent() {
        binding.vgvItem.adapter = adapter
    }

    private fun bindData() {
        viewModel.onUiEvent(VodDetailViewModel.UiEvent.GetPeopleInfo(viewModel.peopleId()))
    }

    private fun bindEvent() {
        adapter.setClickedItemInBlockViewHolderListener(object : IEventListener<Item> {
            override fun onClickedItem(position: Int, data: Item) {
                // The dialog is popped first and the result set afterwards, and both happen in the
                // same click.
                findNavController().navigateUp()
                // The outer request key is shared, so the inner "DialogRequestKey" entry lets a
                // listener tell this dialog's result apart from others under that key.
                setFragmentResult(
                    requestKey = "DialogRequestKey",
                    bundleOf(
                        "DialogRequestKey" to "DialogPeopleRequestKey",
                        "DialogResult" to true,
                        "DialogResultExtra" to data.id,
                        "TrackingBlockNameFromPeopleDialog" to data.blockName)
                )
            }
        })
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed, is cancelled on pause, and starts
            // again on resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    handleUiState(uiState)
                }
            }
        }
    }

    private fun handleUiState(uiState: VodDetailViewModel.UiState) {
        // A null people state is ignored. Any non-loading state hides the spinner, even when
        // peopleInfo is null.
        uiState.vodPeopleInfoUiState?.let { tmp ->
            when (tmp.loading) {
                true -> {
                    binding.pbLoading.root.show()
                }
                else -> {
                    tmp.peopleInfo?.let { peopleInfo ->
                        adapter.refresh(peopleInfo.blocks.filter { it.items.isNotEmpty() }) {
                            scrollToFirstItem()
                        }
                        setTitleText(peopleInfo.title)
                        setDescription(peopleInfo.description)
                        loadThumbnail(peopleInfo.image)
                    }
                    binding.pbLoading.root.hide()
                }
            }
        }
    }

    private fun setDescription(text: String) {
        if (text.isNotEmpty()) {
            binding.tvDes.text = text
            binding.tvDes.show()
        } else {
            binding.tvDes.hide()
        }
    }

    /**
     * Requests a square image sized by one dimension for both height and width, with the same
     * drawable used while loading and on error.
     */
    private fun loadThumbnail(imageUrl: String) {
        ImageProxy.loadImage(
            context = requireContext(),
            imageUrl = imageUrl,
            imageHeight = resources.getDimensionPixelSize(R.dimen._49sdp),
            imageWidth = resources.getDimensionPixelSize(R.dimen._49sdp),
            imageView = binding.ivThumb,
            errorPlaceHolder = R.drawable.actor_error_place_holder,
            placeHolder = R.drawable.actor_error_place_holder
        )

        // The thumbnail card is shown whether or not the image loads.
        binding.cvThumb.show()
    }

    private fun setTitleText(text: String) {
        if (text.isNotEmpty()) {
            binding.tvTitle.text = text
            binding.tvTitle.show()
        } else {
            binding.tvTitle.hide()
        }
    }

    private fun scrollToFirstItem() {
        val vgvItem = binding.vgvItem
        vgvItem.show()
        // Selecting position 0 and then requesting focus makes D-pad navigation start on the first
        // row.
        vgvItem.selectedPosition = 0
        vgvItem.requestFocus()
    }
}
