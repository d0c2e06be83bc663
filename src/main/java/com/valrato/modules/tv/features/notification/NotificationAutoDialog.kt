/*
 * Shows a full-screen, non-cancelable notification popup built from navigation arguments, and
 * closes it on its own after a ten-second countdown unless the user presses a key first.
 * onViewCreated inflates one of two view stubs, depending on whether an image URL was passed,
 * fills in the title and description, starts the countdown on the main looper and wires up the
 * buttons. When the countdown runs out, the code refreshes the new-notification status, sends a
 * local broadcast and pops the dialog. Choosing OK marks the message read, logs the open, pops the
 * dialog and then opens the notification's target. Timeout, skip and OK send tracking events
 * labelled None, Back and OK.
 */
package com.valrato.modules.tv.features.notification

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.util.MailboxDetail
import com.valrato.modules.domain.model.util.Notification
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tracking.model.NotificationInfo
import com.valrato.modules.tv.databinding.NotificationDialogAutoBinding
import com.valrato.modules.tv.features.mailbox.utils.notificationItemClick
import com.valrato.modules.tv.features.mailbox.utils.postEventOpenMailBox
import com.valrato.modules.tv.features.mailbox.utils.showMailboxContentDialog
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class NotificationAutoDialog : Hilt_NotificationAutoDialog() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: NotificationDialogAutoBinding? = null
    private val viewModel: NotificationViewModel by viewModels()
    private val args: NotificationAutoDialogArgs by navArgs()

    /**
     * Created on the first scheduleCountdown call and reused afterwards. cancelCountdown sets the
     * runnable to null, and only startCountdown creates it again.
     */
    private var countdownHandler: Handler? = null
    private var countdownRunnable: Runnable? = null
    // Time left before the dialog closes itself, in milliseconds
    private var remainingMillis: Int = 0

    /**
     * Pixel sizes passed to the image loader; they are lazy so resources are read only after the
     * fragment is attached.
     */
    private val thumbWidth by lazy {
        resources.getDimensionPixelSize(com.valrato.modules.tv.R.dimen.notification_item_width_thumb)
    }
    private val thumbHeight by lazy {
        resources.getDimensionPixelSize(com.valrato.modules.tv.R.dimen.notification_item_height_thumb)
    }

    private val binding get() = _binding!!
    private var imageContainer: RelativeLayout? = null
    /**
     * These lookups search imageContainer and cache their first result, so they must not be read
     * before bindComponent assigns the container; an earlier read would keep null for good.
     */
    private val skipButton by lazy { imageContainer?.findViewById<Button>(com.valrato.modules.tv.R.id.bt_skip) }
    private val watchNowButton by lazy { imageContainer?.findViewById<Button>(com.valrato.modules.tv.R.id.bt_watch_now) }
    private val logoView by lazy { imageContainer?.findViewById<ImageView>(com.valrato.modules.tv.R.id.iv_logo) }
    private val titleView by lazy { imageContainer?.findViewById<TextView>(com.valrato.modules.tv.R.id.tv_title) }
    private val desView by lazy { imageContainer?.findViewById<TextView>(com.valrato.modules.tv.R.id.tv_des) }

    @Inject lateinit var trackingProxy: TrackingProxy
    @Inject lateinit var trackingInfo: Infor
    @Inject lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, com.valrato.modules.tv.R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(
                com.valrato.modules.tv.R.style.Dialog_Animation
            )
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Neither outside touches nor the back key close the dialog; it closes only through
            // navigateUp in the timeout, skip or OK paths.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // Any key event, down or up, stops the countdown permanently and resets the skip label
            // to its plain text, so after any interaction the dialog stays until the user chooses.
            // Returning false leaves the event to normal handling such as focus movement.
            setOnKeyListener { _, keyCode, event ->
                handleKeyAction(keyCode, event.scanCode)

                cancelCountdown()

                skipButton?.text = getString(com.valrato.modules.tv.R.string.text_ignore)

                // Track the back key
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    clickTracking("Back")
                }
                return@setOnKeyListener false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NotificationDialogAutoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopped before the binding is cleared so that a pending tick cannot touch views or
        // navigate after the view is gone.
        cancelCountdown()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindComponent()
        bindEvent()
    }

    private fun bindComponent() {
        // Started before the container is inflated, which works because the first tick is posted
        // to the handler rather than run inline, so it reaches skipButton only after bindComponent
        // returns.
        startCountdown()

        // A non-empty image URL selects the image stub and loads the picture into its logo view;
        // otherwise the logo stub is used. Both stubs are cast to RelativeLayout and are looked up
        // for the same button and text ids.
        if (!args.image.isNullOrEmpty()) {
            imageContainer =
                Utils.safeInflate(binding.vtImage) as RelativeLayout

            ImageProxy.loadImage(
                context = requireContext(),
                imageUrl = args.image,
                thumbWidth = thumbWidth,
                thumbHeight = thumbHeight,
                logo = logoView,
                errorDrawableResId = com.valrato.modules.tv.R.drawable.image_renretia_holder,
                placeholderDrawableResId = com.valrato.modules.tv.R.drawable.image_renretia_holder
            )
        } else {
            imageContainer =
                Utils.safeInflate(binding.vtLogo) as RelativeLayout
        }

        // A null or empty title or description leaves the layout's own text in place.
        if (!args.title.isNullOrEmpty()) {
            titleView?.text = args.title
        }

        if (!args.des.isNullOrEmpty()) {
            desView?.text = args.des
        }
    }

    private fun bindEvent() {
        imageContainer?.setOnClickListener {
            handleOkAction()
            clickTracking("OK")
        }

        // Skipping only tracks and pops; unlike the timeout, it does not update the
        // new-notification status or send the broadcast.
        skipButton?.setOnClickListener {
            clickTracking("Back")
            findNavController().navigateUp()
        }

        watchNowButton?.setOnClickListener {
            handleOkAction()
            clickTracking("OK")
        }
    }

    private fun clickTracking(action: String) {
        // Optional args fall back to empty strings; the callers here pass OK, Back or None as the
        // action.
        val eventTrackingData = NotificationInfo(
            trackingInfo, "19",
            appId = args.type ?: "", screen = args.type ?: "", event = action,
            status = "Confirmed", itemId = args.id, itemName = args.title ?: "",
            messageID = args.messageId, appName = "FPlay"
        )
        trackingProxy.sendEvent(eventTrackingData) {
            // Only the OK path switches the tracked screen, and it does so in the send callback.
            if (action == "OK") {
                trackingProxy.updateScreen("Notification")
            }
        }
    }

    private fun startCountdown() {
        // Trace: ticks at 10000 down to 1000 show 10 down to 1, and each one reposts after 1000
        // ms. The tick that sees 0 closes the dialog, so it shuts about ten seconds after the
        // first tick.
        remainingMillis = 10000
        scheduleCountdown()
    }

    private fun scheduleCountdown() {
        if (countdownHandler == null) {
            countdownHandler = Handler(Looper.getMainLooper())
        }

        if (countdownRunnable == null) {
            countdownRunnable = Runnable {
                if (remainingMillis <= 0) {
                    skipButton?.text = getString(com.valrato.modules.tv.R.string.text_ignore)
                    updateNewNotificationStatus()
                    sendUpdateBroadcast()

                    findNavController().navigateUp()

                    clickTracking("None")
                } else {
                    // toSeconds truncates, but remainingMillis stays a whole multiple of 1000, so
                    // no rounding is lost.
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis.toLong())
                    skipButton?.text = getString(
                        com.valrato.modules.tv.R.string.all__text__skip_with_param,
                        seconds.toString()
                    )
                    countdownRunnable?.let { countdownHandler?.postDelayed(it, 1000) }
                }
                // The decrement runs after both branches, so after the close the value drops to
                // -1000; nothing reposts at that point.
                remainingMillis -= 1000
            }
        }

        // Removing first leaves at most one pending tick if this is called again, and nothing is
        // posted once the time is used up.
        countdownRunnable?.let(countdownHandler!!::removeCallbacks)
        if (remainingMillis > 0) {
            countdownRunnable?.let(countdownHandler!!::post)
        }
    }

    private fun cancelCountdown() {
        countdownRunnable?.let(countdownHandler!!::removeCallbacks)
        countdownRunnable = null
    }

    private fun updateNewNotificationStatus() {
        // Reached only from the timeout path.
        viewModel.onUiEvent(NotificationViewModel.UiEvent.UpdateStatusNewNotification(true))
    }

    private fun sendUpdateBroadcast() {
        // Skipped when the fragment is detached, because context is null then.
        context?.let { ctx ->
            LocalBroadcastManager.getInstance(ctx)
                .sendBroadcast(Intent("LocalBroadcastPrivateDataHasUpdateNotification"))
        }
    }

    /**
     * Despite the name, only this notification's message id is sent.
     */
    private fun markAllMailRead() {
        viewModel.onUiEvent(
            NotificationViewModel.UiEvent.MarkReadAllMailBox(
                listOf(args.messageId)
            )
        )
    }

    private fun handleOkAction() {
        // Mark the mail of this notification as read
        markAllMailRead()

        val notification = Notification(
            id = args.messageId,
            body = args.previewBody ?: "",
            title = args.previewTitle ?: "",
            type = args.type ?: "",
            url = args.url ?: "",
            typeId = args.id,
            categoryId = args.category ?: ""
        )

        // The open is tracked before the pop, and the dialog is popped before openNotificationItem
        // runs, so the item opens with this dialog already off the back stack.
        trackOpenMailbox(notification = notification)

        // Close current dialog
        findNavController().navigateUp()

        openNotificationItem(notification = notification)
    }

    private fun trackOpenMailbox(notification: Notification) {
        trackingProxy.postEventOpenMailBox(
            sharedPreferences = sharedPreferences,
            trackingInfor = trackingInfo,
            notification = notification,
            subMenuId = "Notification",
            isLandingPage = "0"
        )
    }

    private fun openNotificationItem(notification: Notification) {
        notificationItemClick(
            notification = notification,
            platform = platform,
            sharedPreferences = sharedPreferences
        ) {
            // When notificationItemClick invokes this lambda, it shows the mailbox content dialog
            // using the preview image from args, with an empty id or image when those are null.
            val mailboxDetail = MailboxDetail(
                id = notification.id ?: "", title = notification.title,
                body = notification.body, image = args.previewImage ?: ""
            )
            showMailboxContentDialog(mailboxDetail, notification.categoryId)
        }
    }
}
