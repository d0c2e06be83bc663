/*
 * A minimal loading dialog that inflates dialog_loading in the LoadingDialog theme and can be
 * closed with Back or a touch outside. It has no title bar and no content logic.
 */
package com.talmeza.app.tv.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.talmeza.app.tv.R

class LoadingDialog : DialogFragment() {

    private var viewCache:HashMap<Int, View?>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_loading, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before onCreateDialog builds the dialog, so that the
        // theme applies to the dialog's window.
        setStyle(STYLE_NORMAL,R.style.LoadingDialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title must be removed here because requestWindowFeature only works before the
        // dialog's content view is set, which DialogFragment does after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }



    fun clearViews() {
        // viewCache is null unless something has filled it, so the safe call makes this a no-op in
        // that case.
        viewCache?.clear()
    }

    companion object


}
