/*
 * Shows a full-screen dialog after an event ends, with a backdrop image and a horizontal grid of
 * next events. onCreateView builds the view binding by hand. onViewCreated then loads the
 * configured backdrop, attaches the adapter and starts the next-events handler. Each onResume
 * wires premiere-time notifications so they open event detail through navigateToDetail. The
 * binding exists only between onCreateView and onDestroyView, so every binding!! access must run
 * inside that window.
 */
package com.valrato.modules.tv.dialog

import adapters.EventAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import bindings.EventFinishBinding
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.handler.NextEventsHandler
import com.valrato.modules.tv.live.handler.NotificationEventTimePremier
import com.valrato.modules.tv.live.model.EventDataFireStore
import com.valrato.modules.ui.tv.IHorizontalGridView
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import directions.EventDirections
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import trackers.ScreenTracker
import viewmodels.EventViewModel

@AndroidEntryPoint
class EventFinishFragment : DialogFragment() {
    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var trackingProxy: TrackingProxy

    @Inject
    lateinit var infor: Infor

    @Inject
    lateinit var videoCodecConfigManager: VideoCodecConfigManager

    var eventData: EventDataFireStore? = null

    /**
     * Null before onCreateView and after onDestroyView; binding!! calls made outside that span
     * throw.
     */
    private var binding: EventFinishBinding? = null
    /**
     * Scoped to the nav_event graph, so other destinations in that graph share this instance.
     */
    private val viewModel: EventViewModel by hiltNavGraphViewModels(R.id.nav_event)
    /**
     * Lazily built once per fragment instance, so it outlives any recreation of the view.
     */
    private val adapter: EventAdapter by lazy { EventAdapter() }
    private val nextEventsHandler: NextEventsHandler by lazy { NextEventsHandler() }

    private val notificationEventTimePremier: NotificationEventTimePremier by lazy { NotificationEventTimePremier() }
    private val analytics by lazy { ScreenTracker(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the dialog, for the full-screen theme
        // to take effect.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.setWindowAnimations(R.style.DialogFragmentAnimation)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Neither an outside touch nor the default back handling closes the dialog; the key
        // listener below handles back.
        dialog.setCanceledOnTouchOutside(false)

        dialog.setCancelable(false)

        // Every back event is consumed (true), so the default cancel never runs. dismiss happens
        // only on ACTION_UP, so a held key closes the dialog once, on release. Other keys return
        // false and pass through.
        dialog.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    when (event.action) {
                        KeyEvent.ACTION_DOWN -> {}
                        KeyEvent.ACTION_UP -> {
                            dismiss()
                        }

                        else -> {}
                    }
                    true
                }

                else -> false
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewFragment = inflater.inflate(R.layout.event_finish, container, false)
        // id is reassigned before each lookup, so if a lookup fails, the exception names the view
        // that was missing.
        var id = R.id.gv_next_event
        val gridView = ViewBindings.findChildViewById<IHorizontalGridView>(viewFragment, id)
        if (gridView != null) {
            id = R.id.iv_backdrop
            val imageView = ViewBindings.findChildViewById<ImageView>(viewFragment, id)
            if (imageView != null) {
                // The root is cast to ConstraintLayout, so a layout with a different root type
                // throws ClassCastException here.
                val binding = EventFinishBinding(viewFragment as ConstraintLayout, gridView, imageView, 3)
                this.binding = binding
                return binding.root
            }
        }
        // Example: if gv_next_event is missing, id is still gv_next_event; if only iv_backdrop is
        // missing, id is iv_backdrop.
        val resourceName = viewFragment.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so listenToEvent and addObserver are called again each time
        // the dialog returns to the foreground.
        notificationEventTimePremier.highlightId = viewModel.highlightId()
        // Forwards notification ids to navigateToDetail, which does nothing once the fragment is
        // detached.
        notificationEventTimePremier.eventCache = { id, objectId ->
            navigateToDetail(this, id, objectId)
        }
        notificationEventTimePremier.listenToEvent(sharedPreferences)
        viewLifecycleOwner.lifecycle.addObserver(notificationEventTimePremier)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val image = sharedPreferences.configImageEndEvent()
        // An empty configured path skips loading, leaving the ImageView as the layout defines it.
        if (image.isNotEmpty()) {
            ImageProxy.loadImage(
                context = requireContext(),
                path = image,
                width = resources.displayMetrics.widthPixels,
                height = resources.displayMetrics.heightPixels,
                imageView = binding!!.imageView as ImageView,
            )
        }

        // Ties the adapter to the view lifecycle, not the fragment's, so it follows view
        // destruction.
        adapter.lifecycle = viewLifecycleOwner.lifecycle
        (binding!!.gridView as IHorizontalGridView).apply {
            this.setGravity(Gravity.CENTER_HORIZONTAL)
            this.setAdapter(this@EventFinishFragment.adapter)
        }

        // Launched in the view lifecycle scope, so the work is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            setupNextEvents(this@EventFinishFragment)
        }

        analytics.log("Backdrop", "ShowBackdrop")
    }

    /**
     * Width is count cards plus count − 1 gaps; e.g. count 3 gives 3 × margin_185 + 2 × margin_36
     * pixels. The binding must exist.
     */
    fun updateGridWidth(count: Int) {
        val w = resources.getDimensionPixelSize(R.dimen.margin_185).times(count)
        val s = count - 1
        val space = resources.getDimensionPixelSize(R.dimen.margin_36).times(s)
        val width = w + space

        (binding!!.gridView as IHorizontalGridView).apply {
            this.layoutParams.width = width
            requestLayout()
        }
    }

    companion object {
        const val zero = 0x00000000
        fun navigateToDetail(fragment: EventFinishFragment, id: String, objectId: String) {
            // Stops before tracking or navigating if the fragment is no longer attached, because
            // findNavController cannot be used on a detached fragment.
            if (!fragment.isAdded) return
            // Tracking
            fragment.viewModel.analytics.track(null, "EVENT_DETAIL")
            // Move to Event Detail
            fragment.findNavController().navigate(
                EventDirections.actionDetail(
                    id,
                    objectId,
                    highlightId = fragment.viewModel.highlightId()
                )
            )
        }

        /**
         * Resets the handler first: pending delayed callbacks are removed and its inner state is
         * set to null, so a new start does not mix with an earlier run.
         */
        fun setupNextEvents(fragment: EventFinishFragment) {
            val nextEventsHandler = fragment.nextEventsHandler
            nextEventsHandler.delayHandler.value.removeCallbacks()
            nextEventsHandler.stateFlow.value.update {
                null
            }
            // Registered on the view lifecycle, so the handler sees the current view's lifecycle
            // events.
            fragment.viewLifecycleOwner.lifecycle.addObserver(nextEventsHandler)
            nextEventsHandler.start(
                eventData = fragment.adapter.data(),
                lifecycleScope = fragment.viewLifecycleOwner.lifecycleScope
            )
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                // The empty collector keeps the flow subscribed until the view lifecycle scope
                // ends; emitted values are ignored here.
                nextEventsHandler.stateFlow.value.collect { }
            }
        }
    }
}
