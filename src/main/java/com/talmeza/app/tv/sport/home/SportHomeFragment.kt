/*
 * A TV fragment that loads sport tournaments through an activity-scoped SportViewModel and shows
 * them in a single-row horizontal grid. onViewCreated builds the view model, the adapter and the
 * grid, and only after that does onActivityCreated start observing tournaments, because both steps
 * use the same lateinit fields. Each emission goes through ResourceProxy. Error callbacks show an
 * error text, the loading callback shows the spinner, and the three data callbacks go to
 * showTournaments. A tapped tournament opens SportDetailActivity.
 */
package com.talmeza.app.tv.sport.home

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider

import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.sport.SportViewModel
import com.talmeza.app.tv.sport.adapter.SportTournamentAdapter
import com.talmeza.app.tv.sport.detail.SportDetailActivity
import com.talmeza.app.tv.view.CustomHorizontalGridView
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.SportTournament
import com.talmeza.modules.utils.Navigation

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator

class SportHomeFragment : BaseFragment() {

    /**
     * Comes from the activity's ViewModelProvider, so it lives as long as the hosting activity and
     * keeps the last non-empty tournament list.
     */
    private lateinit var sportViewModel: SportViewModel
    private lateinit var sportTournamentAdapter: SportTournamentAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sport_home,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before getSportTournaments in onActivityCreated, which reads sportViewModel and
        // sportTournamentAdapter.
        initTrackingSession()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getSportTournaments()
    }

    private fun getSportTournaments() {
        // Taken once, so each timing log shows milliseconds since the request started, not since
        // the previous callback.
        var time = System.currentTimeMillis()
        // The callback gets an observable that is observed with this fragment as lifecycle owner.
        sportViewModel.observeTournaments({
            it.observe(this, Observer {
                // All three error lambdas show only the message and ignore their second argument.
                ResourceProxy(it,
                        { m ->   showErrorMessage(m)},
                        {m,c->   showErrorMessage(m)},
                        {m,s->   showErrorMessage(m)},
                        {
                            // A retry that starts loading hides any earlier error before the
                            // spinner appears.
                            requireView().findViewById<AppCompatTextView>(R.id.tv_error).visibility = View.GONE
                            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
                        },
                        {
                            // Passing false means an empty result here leaves the spinner up
                            // instead of showing an error, so later cached or server data can
                            // still fill the grid.
                            showTournaments(it,false)
                            Log.d("HBAD-Timing","Time onFastAccessDataFunc getSportTournaments: ${System.currentTimeMillis() - time}, $it, $this")
                        },

                        {
                            showTournaments(it)
                            Log.d("HBAD-Timing","Time onCachedDataFunc getSportTournaments: ${System.currentTimeMillis() - time}, $it, $this")
                        },
                        {
                            showTournaments(it)
                            Log.d("HBAD-Timing","Time onServerDataFunc getSportTournaments: ${System.currentTimeMillis() - time}, $it, $this")
                        }
                ).dispatch()

            })
        },this)
    }

    private fun initTrackingSession() {
        // activity!! throws if the fragment is not attached when this runs.
        val viewModelProvider = ViewModelProvider(
                activity!!,
                SavedStateViewModelFactory(activity!!.application, activity!!)
        )
        sportViewModel = viewModelProvider.get(SportViewModel::class.java)
        sportTournamentAdapter = SportTournamentAdapter(context!!)
        sportTournamentAdapter.itemClickListener = (object : OnItemClickedListener<SportTournament> {
            override fun onItemClicked(position: Int, data: SportTournament?) {
                // A click that carries no tournament is ignored.
                data ?: return
                // The detail screen receives the tournament as a Parcelable under the key
                // "SportTournament".
                Navigation.startActivity(activity,SportDetailActivity::class.java,
                        bundle = Bundle().apply { putParcelable("SportTournament",data) })
            }
        })
        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_tournaments).apply {
            setGravity(Gravity.CENTER)
            setNumRows(1)
            // Durations are in milliseconds, and adds and removes animate much longer than changes
            // and moves.
            itemAnimator = FadeInUpAnimator().apply {
                addDuration = 700
                changeDuration = 100
                removeDuration = 700
                moveDuration = 100
            }
            adapter = sportTournamentAdapter
        }
    }



    private fun showErrorMessage(message : String) {
        requireView().findViewById<AppCompatTextView>(R.id.tv_error).text = message
        requireView().findViewById<AppCompatTextView>(R.id.tv_error).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
    }

    private fun showTournaments(it:List<SportTournament>, showErrorIfEmpty: Boolean = true) {
        // An empty list with showErrorIfEmpty false changes nothing, so both the grid and the
        // spinner stay as they are.
        if(it.isNotEmpty()){
            // Stored right away, while the grid update is handed to delayTimeBeforePerformTasks
            // with 1000L.
            sportViewModel.sportTournaments = it
            delayTimeBeforePerformTasks(1000L) {
                // toList() gives the adapter its own list object instead of the one kept in the
                // view model.
                sportTournamentAdapter.submitList(it.toList())
                requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_tournaments).visibility = View.VISIBLE
                // The focus request is set only once data is shown, and it returns true after
                // focusing the grid.
                requestForcusFragment = {
                    requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_tournaments).requestFocus()
                    true
                }
                requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
            }
        } else if(showErrorIfEmpty){
            showErrorMessage(getString(R.string.error_not_found_data))
        }
    }

}
