/*
 * Shows a full-screen city picker dialog. It asks the view model for the city list and watches its
 * UI state to show a spinner, a toast or the list in the grid. It highlights the city passed in
 * the navigation arguments. When a city is clicked, it sends that city's value back as a fragment
 * result and closes itself.
 */
package com.valrato.modules.tv.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.util.City
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.InputRegionDialogBinding
import com.valrato.modules.tv.dialog.adapter.CityAdapter
import com.valrato.modules.tv.features.promotion_box.PromotionBoxViewModel
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InputRegionDialog : Hilt_InputRegionDialog() {

    private var _binding: InputRegionDialogBinding? = null
    /**
     * The binding is only valid between onCreateView and onDestroyView; reading it outside that
     * window throws IllegalStateException from checkNotNull.
     */
    private val binding get() = checkNotNull(_binding)

    private val args by navArgs<InputRegionDialogArgs>()

    /**
     * Created lazily, so requireContext is first called in setupViews, when the fragment is
     * already attached.
     */
    private val cityAdapter by lazy {
        CityAdapter(requireContext())
    }

    private val viewModel: PromotionBoxViewModel by viewModels()

    private fun initData() {
        viewModel.onUiEvent(PromotionBoxViewModel.UiEvent.GetListCity)
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below RESUMED and starts again when it
            // resumes.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    uiState?.run {
                        // A null city sub-state leaves the screen unchanged.
                        getListCityUiState?.let { response ->
                            if (response.isLoading) {
                                Utils.show(binding.pbLoading.root)
                            } else {
                                // Once loading ends there are three outcomes: an empty list shows
                                // the empty-data toast, a non-empty list is bound to the adapter,
                                // and null data shows the response's errorMessage. The spinner is
                                // hidden in every one of them.
                                response.data?.run {
                                    when {
                                        isEmpty() -> {
                                            Toast.makeText(requireContext(), getString(R.string.text_error_empty_data), Toast.LENGTH_SHORT).show()
                                        }

                                        else -> {
                                            // Passes a callback that highlights the preselected
                                            // city among the bound items.
                                            cityAdapter.bind(this) {
                                                selectCurrentCity(this)
                                            }
                                        }
                                    }
                                } ?: run {
                                    Toast.makeText(requireContext(), response.errorMessage, Toast.LENGTH_SHORT).show()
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
     * Matches args.selectedCity against City.value and keeps the first hit. For example, values
     * [A, B, C] with selectedCity B select position 1. An empty argument or no match leaves the
     * selection untouched.
     */
    private fun selectCurrentCity(list: List<City>) {
        if (args.selectedCity.isNotEmpty()) {
            val positionSelect = list.indexOfFirst { city -> args.selectedCity == city.value }
            if (positionSelect != -1) {
                cityAdapter.selectItem(positionSelect)
            }
        }
    }

    private fun setupViews() {
        cityAdapter.setEventListener(object : IEventListener<City> {
            override fun onClickedItem(position: Int, data: City) {
                // The result carries only the city's value and is delivered to whoever listens on
                // REQUEST_KEY_INPUT_REGION_CITY; navigateUp then closes the dialog.
                setFragmentResult(
                    requestKey = REQUEST_KEY_INPUT_REGION_CITY,
                    result = bundleOf(RESULT_INPUT_REGION_CITY to data.value)
                )
                findNavController().navigateUp()
            }
        })
        binding.vgvContent.apply {
            // save policy 2: limited children
            setSaveChildrenPolicy(2)
            setSmoothScrollSpeedFactor(3f)
            setSmoothScrollMaxPendingMoves(1)
            adapter = cityAdapter
            setItemAlignmentOffsetPercent(93f)
            // window alignment 1: low edge
            windowAlignment = 1
        }
    }

    private fun placeholder() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(R.style.Dialog_Animation)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back presses and touches outside do not dismiss the dialog; this class closes it
            // only after an item click.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = InputRegionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        viewModel.resetStates()
    }

    /**
     * The grid and adapter listener are set up before initData issues the city request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
        setupViews()
        initData()
        placeholder()
    }

    companion object {
        /**
         * Both keys must match the ones the calling screen uses to listen for and read the result.
         */
        const val REQUEST_KEY_INPUT_REGION_CITY = "RequestKeyInputRegionCity"
        const val RESULT_INPUT_REGION_CITY = "ResultInputRegionCity"
    }
}
