/*
 * Shows a VOD notification as a dialog with a vignetted preview image, a title, a description,
 * Exit and Watch now buttons, and a ten-second countdown that dismisses it. Callers set the
 * notification with setNotification and then call show. A repeated show while the dialog is
 * showing only repopulates the views, which restarts the countdown and rebinds the buttons. Watch
 * now launches the external package named by the notification's url when the type is "tvshopping",
 * and otherwise opens VODDetailActivity. The countdown timer lives until onDestroy, and the view
 * cache is cleared in onDestroyView.
 */
package com.talmeza.app.tv.dialog

import android.content.DialogInterface
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.talmeza.app.tv.R
import com.talmeza.app.tv.vod.VODDetailActivity
import com.talmeza.modules.core.remote.response.DetailNotification
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy
import com.talmeza.modules.utils.Navigation
import jp.wasabeef.glide.transformations.gpu.VignetteFilterTransformation
import android.app.Dialog

class NotificationVodDialog : DialogFragment() {

    /**
     * Maps view ids to views found under the fragment's root, and is filled lazily by
     * findCachedView.
     */
    private var viewCache:HashMap<Int,View?>? = null
    /**
     * Set in show and cleared in dismiss and onDismiss, so a second show refreshes the dialog
     * instead of adding it twice.
     */
    private var isShowing = false
    private var notification: DetailNotification? = null
    private var countdownTimer:CountDownTimer? = null

    private fun refreshContent() {
        populateViews()
    }

    private fun startCountdown() {
        if (countdownTimer == null) {
            // Ticks every second for ten seconds, so at 3600 ms left the label reads "(3)".
            countdownTimer = object : CountDownTimer(10000,1000) {
                override fun onTick(millisUntilFinished: Long) {
                    Log.d("NotificationVodDialog","Countdown")
                    // The label is nullable here because a tick can arrive after the view is gone,
                    // when findCachedView returns null.
                    val tvCountdown = findCachedView(R.id.tv_countdown) as AppCompatTextView?
                    tvCountdown?.text = String.format("(%s)",(millisUntilFinished/1000).toString())
                    if (tvCountdown?.visibility != View.VISIBLE) {
                        findCachedView(R.id.tv_countdown)?.visibility = View.VISIBLE
                    }
                }

                override fun onFinish() {
                    // Allowing state loss keeps a countdown that ends after the state is saved
                    // from throwing on commit.
                    this@NotificationVodDialog.dismissAllowingStateLoss()
                }
            }
        }
        // The one timer is reused, and cancel then start restarts it from ten seconds on each
        // populate.
        countdownTimer?.cancel()
        countdownTimer?.start()
    }

    private fun populateViews() {

        val width = resources.getDimensionPixelSize(R.dimen.notification_dialog_vod_image_width)
        (findCachedView(R.id.tv_title_english) as AppCompatTextView).visibility = View.GONE
        (findCachedView(R.id.tv_countdown) as AppCompatTextView).visibility = View.GONE

        // The height follows a 1.78 ratio, so a width of 356 px loads a 200 px tall image. The
        // vignette is centred, black, and runs from 0 to 0.75.
        GlideProxy.loadTransformedImage(
            GlideApp.with(this),
            findCachedView(R.id.iv_thumb) as AppCompatImageView,
            imageUrl = notification?.previewInfo?.previewImg ?: "",
            imgWidth = width,
            imgHeight = (width/1.78).toInt(),
            transformation = VignetteFilterTransformation(PointF(0.5f,0.5f),floatArrayOf(0f,0f,0f),0f,0.75f)
        )

        val tvTitle = findCachedView(R.id.tv_title_vietnam) as AppCompatTextView
        tvTitle.text = notification?.previewInfo?.previewTitle ?: ""

        val tvDescription = findCachedView(R.id.tv_description) as AppCompatTextView
        tvDescription.text = notification?.previewInfo?.previewDescription ?: ""

        (findCachedView(R.id.bt_exit) as AppCompatButton).setOnClickListener {
            dismiss()
        }

        (findCachedView(R.id.bt_watch_now) as AppCompatButton).setOnClickListener {
            if (notification?.type == "tvshopping") {
                // Launch the external shopping app named by the notification
                try {
                    val appContext = requireActivity().packageManager
                    // getLaunchIntentForPackage returns null when that package has no launch
                    // activity. The safe calls then skip the flags and the extra, and any
                    // exception thrown in this block shows the toast.
                    var intent = appContext.getLaunchIntentForPackage(notification?.url ?: "")
                    // The app opens in a new task, and any existing task for it is cleared first.
                    intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK

                    val bundle = Bundle()
                    bundle.putString("uid", notification?.typeId ?: "")
                    bundle.putInt("type", 0)
                    intent?.putExtra("DATA", bundle)
                    requireActivity().startActivity(intent)

                } catch (e:Exception) {
                    Toast.makeText(activity, "Ứng dụng Shopping TV không tồn tại", Toast.LENGTH_SHORT).show()
                }

                // The dialog closes whether or not the shopping app started.
                dismiss()
            } else {
                val bundle = Bundle()
                // If typeId is null, vodId is stored as null.
                bundle.putString("vodId", notification?.typeId)
                bundle.putString("vodContentImageType", "small_image")
                Navigation.startActivity(activity, VODDetailActivity::class.java,
                    bundleName = "data", bundle = bundle)
                dismiss()
            }
        }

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
        // Dismiss runs only before state is saved, where it can commit, and it also resets
        // isShowing.
        if (!isStateSaved) dismiss()
        clearViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownTimer?.cancel()
        // Nulling the timer makes a later startCountdown create a new one.
        countdownTimer = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Outside touches and default cancellation are off, so Back reaches the key listener
        // below.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        this@NotificationVodDialog.dismiss()
                        return@setOnKeyListener true
                    }

                }
            }
            // Every other key returns false and gets the dialog's default handling.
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
            // The flag is set before the commit, which runs later, so a second show arriving
            // before attachment does not add the fragment again.
            isShowing = true
            val ft = manager.beginTransaction()
            ft.add(this,tag)
            ft.commit()

        } else {
            // Already showing: refresh the content instead of adding again
            if (view != null) populateViews()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_notification_vod, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshContent()
    }

    fun clearViews() {
        viewCache?.clear()
    }

    /**
     * Looks up the cache before calling findViewById, and returns null without caching when the
     * fragment has no view.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache?.get(id)
        // A cached null still counts as a miss, so a missing id is looked up again while the view
        // exists.
        if (view == null && getView() != null) {
            view = getView()?.findViewById<View>(id)
            viewCache?.put(id, view)
        }
        return view
    }

    companion object

}
