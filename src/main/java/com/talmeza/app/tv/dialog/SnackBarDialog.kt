/*
 * Shows a non-cancelable snackbar-style dialog with a message and positive and negative buttons,
 * each running a callback set by the caller. getInstance fills the public fields, and show adds
 * the fragment through a transaction. Once the layout is inflated, onViewCreated pushes the fields
 * into the views through updateViews. The isShowing flag is set in show and cleared in dismiss and
 * onDismiss, and it decides whether a later show re-adds the fragment or only refreshes its views.
 * Views are found through a per-fragment id cache, which onDestroyView empties.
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
import java.util.HashMap

class SnackBarDialog : DialogFragment() {

    /**
     * Passed through Utils.toSpanned before it is shown, and rewritten on every updateViews call
     * even when empty.
     */
    var message: String = ""
    /**
     * An empty title leaves the button text from the layout untouched; negativeButtonTitle behaves
     * the same way.
     */
    var positiveButtonTitle: String = ""
    var negativeButtonTitle: String = ""
    var positiveFunc: (() -> Unit) = {}
    var negativeFunc: (() -> Unit) = {}
    /**
     * Never reassigned in the shown code, so every button click dismisses before running its
     * callback.
     */
    private var dismissOnClick = true
    private var isShowing = false
    /**
     * Created lazily by findCachedView and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private fun initViews() {
        updateViews()
    }

    private fun updateViews() {
        findCachedView(R.id.tv_message)?.let { (it as AppCompatTextView).text = Utils.toSpanned(message) }

        if (positiveButtonTitle != "") {
            findCachedView(R.id.bt_positive)?.let { (it as AppCompatTextView).text = positiveButtonTitle }
        }

        if (negativeButtonTitle != "") {
            findCachedView(R.id.bt_negative)?.let { (it as AppCompatTextView).text = negativeButtonTitle }
        }

        (findCachedView(R.id.bt_positive) as AppCompatTextView?)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Dismissing first clears isShowing right away, so a callback that calls show
                // again adds the fragment anew instead of only refreshing it.
                if (dismissOnClick) {
                    dismiss()
                }
                positiveFunc()
            }
        })

        (findCachedView(R.id.bt_negative) as AppCompatTextView?)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (dismissOnClick) {
                    dismiss()
                }
                negativeFunc()
            }
        })

        (findCachedView(R.id.bt_positive) as AppCompatTextView?)?.requestFocus()
    }

    override fun dismiss() {
        super.dismiss()

        isShowing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // dismiss commits a fragment transaction, which is not allowed once state has been saved,
        // hence the guard.
        if (!isStateSaved) dismiss()
        // Drops the views of the destroyed layout so a newly inflated layout is not served stale
        // references.
        clearViewCache()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Outside touches and back presses are both blocked, so the dialog leaves only through a
        // button or an explicit dismiss.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        isShowing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.SnackBarDialog)
    }

    // Adds the dialog only once; while it is showing, a repeated call just refreshes its views.
    override fun show(manager: FragmentManager, tag: String?) {

        // isShowing turns true before the commit runs, so a second show before the view exists
        // goes to updateViews, where findCachedView returns null and nothing changes.
        if (!isShowing) {
            isShowing = true
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
        } else {
            updateViews()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_snackbar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    companion object {

        fun getInstance(message: String = "", positionButtonTitle: String = "", negativeButtonTitle: String = "", positiveFunc: () -> Unit = {}, negativeFunc: () -> Unit = {}): SnackBarDialog {

            // Defaults give empty texts and no-op callbacks.
            val frag = SnackBarDialog()

            frag.message = message
            frag.positiveButtonTitle = positionButtonTitle
            frag.negativeButtonTitle = negativeButtonTitle
            frag.positiveFunc = positiveFunc
            frag.negativeFunc = negativeFunc

            return frag
        }
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    // Looks up a view in the fragment's root view and caches it by id.
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A cached null counts as a miss, so an id that was not found is looked up again on the
        // next call.
        var cacheView = viewCache!![id]
        if (cacheView == null) {
            val root = view ?: return null
            cacheView = root.findViewById(id)
            viewCache!![id] = cacheView
        }

        return cacheView

    }
}
