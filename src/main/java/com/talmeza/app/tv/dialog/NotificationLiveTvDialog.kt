/*
 * Shows a live TV notification as a dialog with an icon, the body text and a ten-second countdown,
 * after which the dialog dismisses itself. Callers set the notification with setNotification and
 * then call show. The first show adds the fragment; later shows, while it is still showing,
 * repopulate the existing views and restart the countdown. Enter or D-pad center opens
 * PlayerTvActivity with the notification's typeId as channelId, and Back dismisses. Views are
 * looked up through findCachedView, whose cache is cleared with the view, and the timer is
 * cancelled in onDestroy.
 */
package com.talmeza.app.tv.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.talmeza.app.tv.R
import com.talmeza.app.tv.player.PlayerTvActivity
import com.talmeza.modules.core.remote.response.DetailNotification
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy
import com.talmeza.modules.utils.Navigation

class NotificationLiveTvDialog : DialogFragment() {

    /**
     * True from show until dismiss or onDismiss, and it decides whether show adds the fragment or
     * only refreshes it.
     */
    private var isShowing = false
    private var viewCache:HashMap<Int, View?>? = null
    private var notification:DetailNotification? = null
    private var countdownTimer:CountDownTimer? = null

    private fun refreshContent() {
        populateViews()
    }

    private fun startCountdown() {
        if (countdownTimer == null) {
            // Ten seconds in one-second ticks. Each tick shows the whole seconds left, so
            // millisUntilFinished 7400 displays "(7)".
            countdownTimer = object : CountDownTimer(10000, 1000){
                override fun onTick(millisUntilFinished: Long) {
                    Log.d("NotificationVodDialog","Countdown")
                    // With no fragment view and no cached entry, findCachedView returns null, and
                    // the nullable cast with safe calls lets such a tick pass without throwing.
                    val tvCountdown = findCachedView(R.id.tv_countdown) as AppCompatTextView?
                    tvCountdown?.text = "(${(millisUntilFinished/1000).toString()})"
                    // populateViews hides the label, so the first tick after each populate makes
                    // it visible again.
                    if (tvCountdown?.visibility != View.VISIBLE) {
                        findCachedView(R.id.tv_countdown)?.visibility = View.VISIBLE
                    }
                }

                override fun onFinish() {
                    // Allowing state loss keeps a timer that finishes after the activity has saved
                    // its state from throwing on the dismiss commit.
                    this@NotificationLiveTvDialog.dismissAllowingStateLoss()
                }
            }
        }
        // The single timer is reused: cancel and then start restarts the full ten seconds, so
        // every populate gives a fresh countdown.
        countdownTimer?.cancel()
        countdownTimer?.start()
    }

    private fun populateViews() {

        // The same pixel size is passed as both width and height, so the thumbnail loads square.
        val width = resources.getDimensionPixelSize(R.dimen.notification_dialog_livetv_image_height)

        val tvCountdown  = findCachedView(R.id.tv_countdown) as AppCompatTextView
        tvCountdown.visibility = View.GONE

        // A null or empty icon URL falls back to the bundled notification drawable.
        val previewImg = notification?.previewInfo?.icon ?: ""
        if (previewImg.isEmpty()) {
            // No preview image: show the default notification icon
            GlideProxy.loadImage(
                GlideApp.with(this),
                findCachedView(R.id.iv_thumb) as AppCompatImageView,
                resId = R.drawable.icon_renretia_notification,
                imgWidth = width,
                imgHeight = width
            )
        } else {
            GlideProxy.loadImage(
                GlideApp.with(this),
                findCachedView(R.id.iv_thumb) as AppCompatImageView,
                imageUrl = previewImg,
                imgWidth = width,
                imgHeight = width
            )
        }

        val tvDescription = findCachedView(R.id.tv_description) as AppCompatTextView
        tvDescription.text = notification?.body ?: ""

        startCountdown()
    }

    override fun dismiss() {
        super.dismiss()
        isShowing = false
    }

    fun getNotification():DetailNotification? {
        return notification
    }

    fun isShowing():Boolean = isShowing

    fun setNotification(n:DetailNotification?) {
        notification = n
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SnackBarDialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When the view goes away without saved state, dismiss removes the fragment and resets
        // isShowing. It is skipped once state is saved, because a plain dismiss would then fail to
        // commit.
        if (!isStateSaved) dismiss()
        clearViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the timer lets a later startCountdown build a new one instead of reusing a
        // cancelled timer tied to a destroyed fragment.
        countdownTimer?.cancel()
        countdownTimer = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Outside touches and default cancellation are off, so only the key listener below can
        // close the dialog by key.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        this@NotificationLiveTvDialog.dismiss()
                        return@setOnKeyListener true
                    }

                    KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {
                        val bundle = Bundle()
                        // If typeId is null, channelId is stored as null.
                        bundle.putString("channelId", getNotification()?.typeId)
                        Navigation.startActivity(activity, PlayerTvActivity::class.java,
                            "data", bundle)
                        this@NotificationLiveTvDialog.dismiss()
                        return@setOnKeyListener true
                    }
                }
            }

            // Unhandled keys return false so the dialog's default key handling still runs.
            return@setOnKeyListener false
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }


    override fun show(manager: FragmentManager, tag: String?) {
        if (!isShowing()) {
            // The flag is set before the asynchronous commit, so a second show arriving before the
            // fragment attaches does not add it again.
            isShowing = true
            val ft = manager.beginTransaction()
            ft.add(this,tag)
            ft.commit()

        } else {
            // Already showing: refresh the content instead of adding again. Before the view
            // exists there is nothing to refresh, and onViewCreated populates it.
            if (view != null) populateViews()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_notification_livetv, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshContent()
    }

    fun clearViews() {
        viewCache?.clear()
    }

    /**
     * Returns the view for an id, consulting the cache before calling findViewById. Without a
     * fragment view it returns null and stores nothing.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache?.get(id)
        // A cached null still fails the first check, so a missing view is looked up again on every
        // call while the view exists.
        if (view == null && getView() != null) {
            view = getView()?.findViewById<View>(id)
            viewCache?.put(id, view)
        }
        return view
    }

    companion object

}
