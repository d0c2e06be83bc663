/*
 * Drives two requests through one SportViewModel. onViewCreated stores the nav args and asks for
 * the rank. bindUiState, fed by uiState while the view is STARTED, fills the rank grid. The first
 * time the rank stops loading, it then requests the schedule or the results. scheduleRequested is
 * the flag shared by both paths: it keeps that follow-up to once per view, and once a tab click
 * has set it, the rank state never overrides the user's choice.
 */
package com.valrato.modules.tv.features.sport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SportFragmentTournamentBinding
import com.valrato.modules.tv.features.sport.adapter.NavigationAdapter
import com.valrato.modules.tv.features.sport.adapter.RankAdapter
import com.valrato.modules.tv.features.sport.adapter.ScheduleOrResultAdapter
import com.valrato.modules.ui.IEventListener
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * A tournament (league season): its rank table beside its schedule or its results, chosen with the
 * tabs. SportViewModel keeps one request's state at a time, so the rank is asked first and the
 * schedule (or results, per selectedFocus) once the rank has arrived.
 */
@AndroidEntryPoint
class SportTournamentFragment : Hilt_SportTournamentFragment() {

    /**
     * Set only between onCreateView and onDestroyView; the callbacks copy it to a local and return
     * early when it is null.
     */
    private var binding: SportFragmentTournamentBinding? = null
    private val viewModel: SportViewModel by viewModels()
    private val navArgs by navArgs<SportTournamentFragmentArgs>()
    private val navigationAdapter by lazy { NavigationAdapter() }
    private val scheduleOrResultAdapter by lazy { ScheduleOrResultAdapter(requireContext()) }
    private val rankAdapter by lazy { RankAdapter(requireContext()) }
    private var scheduleRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SportFragmentTournamentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.save(navArgs)
        val binding = binding ?: return
        binding.tvName.text = viewModel.title()
        binding.hgvScheduleOrRank.adapter = navigationAdapter
        navigationAdapter.refresh(listOf(getString(R.string.sport_tab_schedule), getString(R.string.sport_tab_result)))
        navigationAdapter.setEventsListener(object : IEventListener<String> {
            // Tab 0 asks for the schedule and any other tab for the results, matching the order of
            // the two titles refreshed above.
            override fun onClickedItem(position: Int, item: String) = loadScheduleOrResult(position == 0)
        })
        binding.vgvScheduleOrResult.adapter = scheduleOrResultAdapter
        binding.vgvRank.adapter = rankAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null states are skipped, and collection stops whenever the view falls below
                // STARTED.
                viewModel.uiState.collect { it?.let(::bindUiState) }
            }
        }
        // The fragment instance can outlive its view, so the flag is reset here; a recreated view
        // then chains the schedule again after its new rank arrives.
        scheduleRequested = false
        viewModel.onUiEvent(SportViewModel.UiEvent.GetSportRank(viewModel.id(), viewModel.isRankGroup))
    }

    private fun loadScheduleOrResult(isSchedule: Boolean) {
        scheduleRequested = true
        viewModel.onUiEvent(SportViewModel.UiEvent.GetSportScheduleOrResult(viewModel.id(), isSchedule))
    }

    private fun bindUiState(uiState: SportViewModel.UiState) {
        val binding = binding ?: return
        uiState.sportRankUiState?.let {
            binding.pbLoadingRank.root.isVisible = it.isLoading
            binding.tvErrorRank.isVisible = it.hasError
            binding.tvErrorRank.text = it.message
            // While loading, only the spinner and error views change. The grid refresh and the
            // follow-up request wait for a finished state, whether it succeeded or failed.
            if (it.isLoading) return@let
            rankAdapter.refresh(it.data.orEmpty())
            // Example: selectedFocus() 0 asks for the schedule and 1 for the results; after any
            // tab click the flag is already true, so this line does nothing.
            if (!scheduleRequested) loadScheduleOrResult(viewModel.selectedFocus() == 0)
        }
        uiState.sportScheduleOrResultUiState?.let {
            binding.pbLoadingScheduleOrResult.root.isVisible = it.isLoading
            binding.tvErrorScheduleOrResult.isVisible = it.hasError
            binding.tvErrorScheduleOrResult.text = it.message
            // schedules is used when it is non-null; otherwise results are used, or an empty list
            // when both are null, which clears the grid.
            if (!it.isLoading) scheduleOrResultAdapter.refresh(it.schedules ?: it.results.orEmpty())
        }
    }
}
