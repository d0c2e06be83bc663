/*
 * Shows a non-cancelable warning dialog with a title, a message and one button whose click can
 * dismiss the dialog and then runs a stored callback. The setters, which getInstance fills, keep
 * the texts and the callback in fields, and these reach the inflated layout only when
 * onViewCreated runs showContent. A private isShowing flag lets show add the fragment at most
 * once, and a repeated show only rewrites the texts on the current view. dismiss, onDismiss, and
 * onDestroyView without saved state clear the flag again.
 */
package com.talmeza.app.tv.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.talmeza.app.tv.R
import com.talmeza.modules.utils.Utils

class OneActionWarningDialog : DialogFragment() {
    /**
     * Set before the commit, so a second show call takes the refresh branch even before the view
     * exists, where setDialogTexts finds no view and changes nothing.
     */
    private var isShowing = false
    private var dismissOnPositive = true

    private var title: String = ""
    private var message: String = ""
    private var positiveButtonTitle: String = ""

    private var positiveFunc: () -> Unit = {}

    companion object {
        /**
         * With every argument left empty, the dialog keeps the layout's own title and button text,
         * shows an empty message, and a click only dismisses.
         */
        fun getInstance(
            title: String = "",
            message: String = "",
            positionButtonTitle: String = "",
            positiveFunc: () -> Unit = {}
        ): OneActionWarningDialog {
            return OneActionWarningDialog().apply {
                setTitle(title)
                setMessage(message)
                setPositiveButtonTitle(positionButtonTitle)
                setPositiveFunc(positiveFunc)
            }
        }
    }

    private fun showContent() {
        setDialogTexts(title, message, positiveButtonTitle)

        setupPositiveButton()
    }

    private fun setupPositiveButton() {
        view?.findViewById<AppCompatTextView>(R.id.bt_positive)?.apply {
            setOnClickListener {
                if (shouldDismissOnPositive()) {
                    dismiss()
                }
                // Runs after dismiss is requested, so the callback can open another dialog while
                // this one closes.
                getPositiveFunc().invoke()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()

        isShowing = false
    }

    fun shouldDismissOnPositive(): Boolean {
        return dismissOnPositive
    }

    fun getPositiveFunc(): () -> Unit {
        return positiveFunc
    }

    fun setPositiveFunc(positiveFunc: () -> Unit) {
        this.positiveFunc = positiveFunc
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setPositiveButtonTitle(positiveButtonTitle: String) {
        this.positiveButtonTitle = positiveButtonTitle
    }

    fun setTitle(title: String) {
        this.title = title
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Tearing down the view also dismisses, which resets isShowing, unless the state was saved.
        if (!isStateSaved) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Together with isCancelable = false, which blocks the back key, the dialog closes only
        // through the positive button or a dismiss call from code.
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        isShowing = false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isShowing) {
            isShowing = true
            manager.beginTransaction().apply {
                add(this@OneActionWarningDialog, tag)
                commit()
            }
        } else {
            // Already showing: only refresh the texts
            setDialogTexts(title, message, positiveButtonTitle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.WarningDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_warning_one_action, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showContent()
    }

    /**
     * Without a view every lookup yields null and nothing changes. Empty title or button text is
     * skipped while the message is always written, so setDialogTexts("", "Retry later", "")
     * replaces only the message.
     */
    fun setDialogTexts(title: String, message: String, positionButtonTitle: String) {
        title.let {
            if (it != "") {
                view?.findViewById<AppCompatTextView>(R.id.tv_title)?.apply {
                    text = it
                }
            }
        }
        view?.findViewById<AppCompatTextView>(R.id.tv_message)?.apply {
            text = Utils.toSpanned(message)
        }
        positionButtonTitle.let {
            if (it != "") {
                view?.findViewById<AppCompatTextView>(R.id.bt_positive)?.apply {
                    text = it
                }
            }
        }
    }
}
