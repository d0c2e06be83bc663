/*
 * Shows a non-cancelable dialog with schedule, favourite and replay buttons. The replayVisible and
 * favourite flags decide whether replay appears and which favourite label is shown. updateButtons
 * applies those flags when the view is created and again on a repeat show(). One
 * ComponentsListener serves focus and clicks for all three buttons and tells them apart by view
 * id. Focus swaps a button's top icon and text colour and runs a scale animation, while a click
 * optionally dismisses and then reports to the optional listener. The back key is handled by a key
 * listener set in onStart.
 */
package com.talmeza.app.tv.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.talmeza.app.tv.R
import com.talmeza.app.tv.callback.OnEventsOfLiveTvExtendFeatureListener
import com.talmeza.app.tv.util.Utils

class LiveTvExtendFeatureDialog : DialogFragment() {
    /**
     * True from the committed add in show() until dismiss or onDismiss clears it, so show() never
     * adds the fragment twice while it is up.
     */
    private var showing = false
    private var replayVisible: Boolean = false
    /**
     * Read both for the favourite label and as the value passed to onExtendToggled. This class
     * never changes it, so a caller must set it before showing again to get a different label.
     */
    var favourite: Boolean = false
    var listener: OnEventsOfLiveTvExtendFeatureListener? = null
    var dismissOnClick = true
        private set(value) {
            field = value
        }

    /**
     * Created in initComponents before attachListeners hands it to the buttons. Reading it before
     * onViewCreated throws.
     */
    private lateinit var componentsListener: ComponentsListener

    companion object {
        fun newInstance(replayVisible: Boolean, favourite: Boolean): LiveTvExtendFeatureDialog {
            return LiveTvExtendFeatureDialog().apply {
                this.setReplayVisible(replayVisible)
                this.favourite = favourite
            }
        }
    }

    /**
     * Places the drawable above the text at its intrinsic size and sets the text colour. context!!
     * throws if the fragment is detached, so this only runs from focus callbacks while the view is
     * attached.
     */
    private fun AppCompatButton.styleButton(
        @DrawableRes drawableRes: Int,
        @ColorRes colorRes: Int
    ) {
        this.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(this@LiveTvExtendFeatureDialog.context!!, drawableRes),
            null,
            null
        )
        setTextColor(ContextCompat.getColor(this@LiveTvExtendFeatureDialog.context!!, colorRes))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LiveTvExtendFeatureDialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
    }

    override fun onStart() {
        super.onStart()
        // The dialog exists by onStart, so the listener is attached here. Returning true consumes
        // the back key, and other keys return false and go on to normal handling.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return@OnKeyListener true
            }
            false
        })
    }

    override fun dismiss() {
        super.dismiss()
        showing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing commits a fragment transaction, which is not allowed after state is saved, so
        // teardown that follows a save leaves the fragment in place.
        if (!isStateSaved) dismiss()
    }

    fun getShowing() = showing

    /**
     * Only stores the flag; the replay button changes in onViewCreated or on a repeat show() while
     * showing.
     */
    fun setReplayVisible(replayVisible: Boolean) {
        this.replayVisible = replayVisible
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        // With default cancelling off, the back key closes the dialog only through the key
        // listener set in onStart.
        dialog.setCancelable(false)
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A second show() while showing only refreshes the buttons, picking up changed
        // replayVisible and favourite values. Before the view exists there is nothing to refresh,
        // and onViewCreated sets the buttons from those values.
        if (!showing) {
            showing = true
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } else {
            if (view != null) updateButtons()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_live_tv_extend_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponents()
    }

    /**
     * The listener must exist before attachListeners runs. updateButtons can run first because it
     * only needs the inflated view.
     */
    private fun initComponents() {
        componentsListener = ComponentsListener()
        updateButtons()
        attachListeners()
    }

    private fun attachListeners() {
        requireView().apply {
            findViewById<AppCompatButton>(R.id.b_schedule).onFocusChangeListener =
                componentsListener
            findViewById<AppCompatButton>(R.id.b_favourite).onFocusChangeListener =
                componentsListener
            findViewById<AppCompatButton>(R.id.b_replay).onFocusChangeListener = componentsListener

            // Both clicks and focus changes go to the same object, which branches on the view id.
            findViewById<AppCompatButton>(R.id.b_schedule).setOnClickListener(componentsListener)
            findViewById<AppCompatButton>(R.id.b_favourite).setOnClickListener(componentsListener)
            findViewById<AppCompatButton>(R.id.b_replay).setOnClickListener(componentsListener)
        }
    }

    private fun updateButtons() {
        // updateButtons uses requireView, which throws without a view, hence the view check in
        // show(). For example, newInstance(false, true) hides replay with GONE, so it takes no
        // space, and labels favourite with text_unfavorite.
        if (replayVisible) {
            requireView().findViewById<AppCompatButton>(R.id.b_replay).visibility = View.VISIBLE
        } else {
            requireView().findViewById<AppCompatButton>(R.id.b_replay).visibility = View.GONE
        }

        if (favourite) {
            requireView().findViewById<AppCompatButton>(R.id.b_favourite).text =
                getString(R.string.text_unfavorite)
        } else {
            requireView().findViewById<AppCompatButton>(R.id.b_favourite).text =
                getString(R.string.text_favorite)
        }
    }

    inner class ComponentsListener : View.OnFocusChangeListener, View.OnClickListener {

        override fun onClick(v: View?) {
            // Each branch dismisses before notifying, so showing is already false when the
            // listener runs, and a show() from inside it adds the fragment again. With a null
            // listener, a click only dismisses, and only when dismissOnClick is set.
            when (v?.id) {
                R.id.b_schedule -> {
                    if (dismissOnClick) dismiss()
                    listener?.onExtendClicked()
                }
                R.id.b_favourite -> {
                    if (dismissOnClick) dismiss()
                    // Passes the favourite value the dialog was shown with; the dialog does not
                    // toggle it itself.
                    listener?.onExtendToggled(favourite)
                }
                R.id.b_replay -> {
                    if (dismissOnClick) dismiss()
                    listener?.onExtendDismissed()
                }
            }
        }

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            when (v?.id) {
                R.id.b_schedule -> {
                    // Every button follows the same pattern: on focus it gets its focused icon and
                    // black text, and on losing focus its plain icon and white text return.
                    if (hasFocus) {
                        requireView()
                            .findViewById<AppCompatButton>(R.id.b_schedule)
                            .styleButton(
                                R.drawable.ic_schedule_focused_68dp,
                                R.color.colorBlack
                            )
                    } else {
                        requireView()
                            .findViewById<AppCompatButton>(R.id.b_schedule)
                            .styleButton(
                                R.drawable.ic_schedule_68dp,
                                R.color.colorWhite
                            )
                    }
                    Utils.applyScaleAnimation(v, 1.1f, 1.1f, true, hasFocus)
                }

                R.id.b_favourite -> {
                    if (hasFocus) {
                        requireView()
                            .findViewById<AppCompatButton>(R.id.b_favourite)
                            .styleButton(
                                R.drawable.ic_favorite_focused_68dp,
                                R.color.colorBlack
                            )
                    } else {
                        requireView()
                            .findViewById<AppCompatButton>(R.id.b_favourite)
                            .styleButton(
                                R.drawable.ic_favorite_68dp,
                                R.color.colorWhite
                            )
                    }
                    Utils.applyScaleAnimation(v, 1.1f, 1.1f, true, hasFocus)
                }

                R.id.b_replay -> {
                    if (hasFocus) {
                        requireView().findViewById<AppCompatButton>(R.id.b_replay).styleButton(
                            R.drawable.ic_replay_focused_68dp,
                            R.color.colorBlack
                        )
                    } else {
                        requireView().findViewById<AppCompatButton>(R.id.b_replay).styleButton(
                            R.drawable.ic_replay_68dp,
                            R.color.colorWhite
                        )
                    }
                    Utils.applyScaleAnimation(v, 1.1f, 1.1f, true, hasFocus)
                }
            }
        }
    }
}
