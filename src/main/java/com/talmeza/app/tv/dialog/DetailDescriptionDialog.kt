/*
 * A DialogFragment that shows a description string in a text view and keeps it across recreation
 * through the saved-state bundle. The showing flag makes show either commit an add transaction or,
 * when already set, rewrite the text into the existing view. The flag is cleared in dismiss,
 * onDismiss and onDestroyView, so a later show adds the fragment again. Touch outside and cancel
 * are off, and the back key dismisses through the key listener.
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
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.talmeza.app.tv.R

class DetailDescriptionDialog : DialogFragment() {
    /**
     * Set only in show and cleared in three teardown paths. It is not saved in the bundle, so
     * after recreation it starts false.
     */
    private var showing: Boolean = false

    var description = ""

    companion object {
        /**
         * The text is stored in a plain property, not in fragment arguments, so it survives
         * recreation only through onSaveInstanceState.
         */
        fun newInstance(description: String): DetailDescriptionDialog {
            return DetailDescriptionDialog().apply {
                this.description = description
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the bundle is null and the value from newInstance stays.
        savedInstanceState?.getString("description")?.let { description = it }
        setStyle(STYLE_NORMAL, R.style.SnackBarDialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("description", description)
    }

    override fun dismiss() {
        super.dismiss()
        showing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        showing = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        // With cancel disabled, back does not close the dialog on its own, so the listener below
        // handles it.
        dialog.setCancelable(false)
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                // Only the back key's down event is consumed, so dismiss runs once per press.
                // Every other event returns false.
                return if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                    true
                } else {
                    false
                }
            }
        })
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!showing) {
            showing = true
            // The commit is asynchronous and the view does not exist yet; onViewCreated binds the
            // text once it does.
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } else {
            // Already shown: refresh the text instead of adding the dialog again
            bindDescription()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_detail_description, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        bindDescription()
    }

    private fun bindDescription() {
        // The view is null before onCreateView and after the view is destroyed, so this does
        // nothing then.
        view?.findViewById<AppCompatTextView>(R.id.tv_detail_description)?.text = description
    }

}
