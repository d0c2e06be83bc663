/*
 * Shows a two-button dialog with a title, a message and a full-screen background image. It cannot
 * be cancelled. Its texts and click callbacks are stored in fields before the view exists and are
 * copied into the inflated layout in onViewCreated. show() adds the fragment through its own
 * transaction only while the showing flag is false; a repeat call rewrites the texts into the
 * existing view instead. dismiss and onDismiss both clear the flag, and each button dismisses
 * first, when dismissOnClick is set, and then runs its callback.
 */
package com.talmeza.app.tv.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.facebook.drawee.view.SimpleDraweeView
import com.talmeza.app.tv.R
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy

class LimitDevicesDialog : DialogFragment() {

    /**
     * True from the moment show() commits the add until dismissal, which stops a second show()
     * from adding the same fragment twice.
     */
    private var showing: Boolean = false

    /**
     * The setter is private, so outside code can only read it, and nothing in this class changes
     * it from true.
     */
    var dismissOnClick = true
        private set(value) {
            field = value
        }

    private var title: String = ""

    private var message: String = ""

    private var positiveButtonTitle: String = ""

    private var negativeButtonTitle: String = ""

    var positiveFunc: () -> Unit = {}

    var negativeFunc: () -> Unit = {}

    companion object {

        /**
         * Fills every field before the view exists. An empty title or button title leaves the
         * layout's own text in place, as updateTexts shows.
         */
        fun getInstance(
            title: String = "",
            message: String = "",
            positionButtonTitle: String = "",
            negativeButtonTitle: String = "",
            positiveFunc: () -> Unit = {},
            negativeFunc: () -> Unit = {}
        ): LimitDevicesDialog {
            return LimitDevicesDialog().apply {
                this.setTitle(title)
                this.setMessage(message)
                this.setPositiveButtonTitle(positionButtonTitle)
                this.setNegativeButtonTitle(negativeButtonTitle)
                this.positiveFunc = positiveFunc
                this.negativeFunc = negativeFunc
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        // Together with setCanceledOnTouchOutside(false), this stops back presses and outside taps
        // from closing the dialog, leaving the buttons as the way out.
        isCancelable = false
        return dialog
    }

    override fun dismiss() {
        super.dismiss()
        showing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing commits a fragment transaction, which is not allowed once state has been
        // saved, so dismissal is skipped when teardown follows a state save.
        if (!isStateSaved) dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, and onCreate runs ahead of
        // onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.WarningDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_limit_device, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        loadBackground()
        // Fields set before the view existed reach the widgets here.
        updateTexts(title, message, positiveButtonTitle, negativeButtonTitle)
        bindButtons()
    }

    private fun bindButtons() {
        // Dismissal runs before the callback, so showing is already false when the callback runs.
        // If the callback calls show() on this same instance, the fragment is added again rather
        // than only having its texts refreshed.
        view?.findViewById<AppCompatButton>(R.id.bt_positive)?.setOnClickListener {
            if (dismissOnClick) dismiss()
            positiveFunc()
        }
        view?.findViewById<AppCompatButton>(R.id.bt_negative)?.setOnClickListener {
            if (dismissOnClick) dismiss()
            negativeFunc()
        }
    }

    private fun loadBackground() {
        val simpleDraweeView = view?.findViewById<SimpleDraweeView>(R.id.iv_background)
        val drawableRes = R.drawable.background_login_v2
        // Asks for the drawable at the full screen size in pixels, for example 1920 by 1080 on a
        // 1080p display.
        FrescoProxy.loadImage(
            simpleDraweeView,
            resId = drawableRes,
            width = resources.displayMetrics.widthPixels,
            height = resources.displayMetrics.heightPixels
        )
    }

    private fun updateTexts(
        mTitle: String,
        mMessage: String,
        mPositiveButtonTitle: String,
        mNegativeButtonTitle: String
    ) {
        // An empty string means the layout's default is kept. With getInstance(message = "m"), the
        // title and both buttons keep their layout text and only the message changes. The message
        // is always written, so an empty message blanks it.
        if (mTitle != "")
            view?.findViewById<AppCompatTextView>(R.id.tv_title)?.text = mTitle

        view?.findViewById<AppCompatTextView>(R.id.tv_message)?.text = mMessage

        if (mPositiveButtonTitle != "")
            view?.findViewById<AppCompatButton>(R.id.bt_positive)?.text = mPositiveButtonTitle

        if (mNegativeButtonTitle != "")
            view?.findViewById<AppCompatButton>(R.id.bt_negative)?.text = mNegativeButtonTitle
    }

    /**
     * The setters only store values. While the dialog is showing, a change reaches the screen on
     * the next show() call, not at once.
     */
    fun setTitle(mTitle: String) {
        this.title = mTitle
    }

    fun setMessage(mMessage: String) {
        this.message = mMessage
    }

    fun setPositiveButtonTitle(mPositiveButtonTitle: String) {
        this.positiveButtonTitle = mPositiveButtonTitle
    }

    fun setNegativeButtonTitle(mNegativeButtonTitle: String) {
        this.negativeButtonTitle = mNegativeButtonTitle
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also clears the flag when the dialog closes by a route other than this class's
        // dismiss(), so a later show() adds the fragment anew.
        showing = false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!showing) {
            showing = true
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } else {
            // updateTexts reads view through safe calls, so a repeat show() before inflation does
            // nothing here, and onViewCreated applies the texts later.
            updateTexts(title, message, positiveButtonTitle, negativeButtonTitle)
        }
    }
}
