/*
 * Shows a game's title and description, and its play button opens GamePlayActivity with the game's
 * link. The GameId argument is stored in the activity-scoped GameDetailViewModel, and
 * loadGameDetail reads it from there. loadGameDetail observes the result with the view lifecycle,
 * and the error dialog's retry calls it again.
 */
package com.talmeza.app.tv.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.GameDetail
import com.talmeza.modules.utils.Navigation

/**
 * The game's page GameDetailActivity shows (missing from the first commit, written from its
 * callers: the activity, GameDetailViewModel, and GamePlayActivity's "GameLink" argument).
 */
class GameDetailFragment : BaseFragment() {
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity()))
            .get(GameDetailViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_game_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a present argument overwrites gameId, so a missing one keeps whatever the shared
        // view model already holds; a null there is sent as an empty id.
        arguments?.getString("GameId")?.let { viewModel.gameId = it }
        loadGameDetail()
    }

    private fun loadGameDetail() {
        // The click listener is replaced on each delivery, so the button opens the link of the
        // last game shown.
        val show: (GameDetail) -> Unit = { game ->
            requireView().findViewById<AppCompatTextView>(R.id.tv_title).text = game.title
            requireView().findViewById<AppCompatTextView>(R.id.tv_des).text = game.description
            requireView().findViewById<View>(R.id.bt_play).setOnClickListener {
                // The link is passed in the bundle under the GameLink key.
                Navigation.startActivity(activity, GamePlayActivity::class.java, bundle = Bundle().apply { putString("GameLink", game.link) })
            }
        }
        // All three data slots use show, so each delivered result renders the same way; the
        // no-argument slot does nothing.
        viewModel.loadGameDetail(viewModel.gameId ?: "", { data ->
            data.observe(viewLifecycleOwner) { resource ->
                ResourceProxy(resource, { onErrorFuncGeneral(it) { loadGameDetail() } },
                    { message, json -> onErrorRequiredLoginFuncGeneral(message, json) },
                    { message, json -> onErrorRequiredVipUserFuncGeneral(message, json, true) },
                    {}, show, show, show).dispatch()
            }
        }, this)
    }
}
