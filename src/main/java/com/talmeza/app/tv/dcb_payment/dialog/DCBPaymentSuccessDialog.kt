/*
 * Shows a non-cancelable dialog whose title, message and button label are set on the instance
 * before it is shown. show adds the fragment only while the private showing flag is false, and a
 * second show while it is up just rebinds the current fields into the existing view. onViewCreated
 * loads the background, binds the text and wires the button, which dismisses the dialog and then
 * runs positiveFunc. dismiss, onDismiss and onDestroyView all clear the flag, so the next show
 * adds the fragment again.
 */
package com.talmeza.app.tv.dcb_payment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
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

class DCBPaymentSuccessDialog : DialogFragment() {
    var title: String = ""
    var message: String = ""
    var positiveButtonTitle: String = ""
    /**
     * Runs when the positive button is clicked, after dismiss(). Defaults to a no-op.
     */
    var positiveFunc: () -> Unit = {}

    private fun initViews() {
        initBackground()
        bindContent(title, message, positiveButtonTitle)
        initPositiveButton()
    }

    private fun initPositiveButton() {
        // dismiss runs before the callback, so a show() called from inside positiveFunc sees
        // showing as false and adds the dialog again.
        view?.findViewById<AppCompatButton>(R.id.bt_positive)?.setOnClickListener {
            dismiss()
            positiveFunc()
        }
    }

    private fun initBackground() {
        // The background is requested at the display's full width and height in pixels.
        FrescoProxy.loadImage(
            requireView().findViewById<SimpleDraweeView>(R.id.iv_background),
            "", R.drawable.background_login_v2, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels
        )
    }


    override fun dismiss() {
        super.dismiss()
        // Clears the flag so that a later show() adds the fragment again.
        showing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses when the view is torn down without saved state so showing cannot stay true.
        // This is skipped after a state save, because dismiss() commits a transaction, which is
        // not allowed at that point.
        if (!isStateSaved) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Together with isCancelable = false, this blocks both outside touches and the back key,
        // so only the positive button closes the dialog.
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
    }

    /**
     * Stays true from show() until a dismiss path clears it, and guards against adding the
     * fragment twice.
     */
    private var showing = false

    override fun show(manager: FragmentManager, tag: String?) {
        if (!showing) {
            showing = true
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // commit is asynchronous, so the view can still be null right after this call. The
            // else branch checks for that before rebinding.
            ft.commit()
        }else{
            // Already showing: refresh the displayed content instead of adding it again
            if (view != null) bindContent(title, message, positiveButtonTitle)
        }
    }

    companion object {


        /**
         * With the default empty strings, the title and button keep the layout's text, while the
         * message is set to empty.
         */
        fun newInstance(
            title: String = "",
            message: String = "",
            positionButtonTitle: String = "",
            function: (() -> Unit)? = {}
        ) = DCBPaymentSuccessDialog().also {
            it.title = title
            it.message = message
            it.positiveButtonTitle = positionButtonTitle
            it.positiveFunc = function!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.WarningDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_dcb_payment_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun bindContent(title: String, message: String, positiveButtonTitle: String) {
        // An empty title or button label keeps the layout's default text. The message is always
        // overwritten, even when it is empty.
        if (title != "") view?.findViewById<AppCompatTextView>(R.id.tv_title)?.run { text = title }
        // The Html.fromHtml overload with a mode flag exists only from API 24, so older versions
        // use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_message).text =
                Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tv_message).text =
                Html.fromHtml(message)
        }
        if (positiveButtonTitle != "") requireView().findViewById<AppCompatButton>(R.id.bt_positive).text =
            positiveButtonTitle
    }

}
