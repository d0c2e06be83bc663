/*
 * Lists ReportError items in a one-column grid inside a dialog and forwards item clicks to a
 * listener supplied from outside. The list and the listener are stored through the setters before
 * showing. onViewCreated then builds the adapter, submits a copy of the list, and only after that
 * hands the listener to the adapter. The isShowing flag, exposed by isShowingDialog, makes show
 * add the fragment once, and a repeated show does nothing. Back dismisses through a key listener
 * installed in onResume, while outside touches and normal cancel are disabled.
 */
package com.talmeza.app.tv.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.dialog.adapter.ReportErrorAdapter
import com.talmeza.app.tv.hbo.HBOPlayerTvViewModel
import com.talmeza.app.tv.view.CustomVerticalGridView
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.ReportError

class ReportErrorDialog : DialogFragment() {
    private var isShowing = false

    /**
     * Must be non-null by the time the view is created, because setupAdapter dereferences it with
     * !!.
     */
    private var reportErrors: List<ReportError>? = null

    private lateinit var reportErrorAdapter: ReportErrorAdapter

    private var itemClickListener: OnItemClickedListener<ReportError>? = null

    companion object {
        fun newInstance(
            data: List<ReportError>,
        ): ReportErrorDialog {
            return ReportErrorDialog().apply {
                setReportErrors(data)
            }
        }
    }

    private fun setupViews() {
        // setupAdapter must run first, since it assigns the lateinit adapter that
        // bindItemClickListener uses.
        setupAdapter()

        bindItemClickListener()
    }

    private fun setupAdapter() {
        val viewModel =
            ViewModelProvider(
                requireActivity(),
                SavedStateViewModelFactory(requireActivity().application, requireActivity())
            ).get(HBOPlayerTvViewModel::class.java)

        reportErrorAdapter = ReportErrorAdapter(requireContext())

        // The same view is looked up twice under two types: once for the grid settings and once to
        // attach the adapter.
        requireView().findViewById<CustomVerticalGridView>(R.id.vgv_report_errors).apply {
            setNumColumns(1)
            setGravity(Gravity.CENTER)
        }

        requireView().findViewById<RecyclerView>(
            R.id.vgv_report_errors
        ).apply {
            adapter = reportErrorAdapter
        }

        // toMutableList passes a new list, so later changes to the caller's list do not reach the
        // adapter.
        reportErrorAdapter.submitList(reportErrors!!.toMutableList())
    }

    private fun bindItemClickListener() {
        reportErrorAdapter.setItemClickListener(itemClickListener)
    }

    override fun dismiss() {
        super.dismiss()

        isShowing = false
    }

    fun isShowingDialog(): Boolean {
        return isShowing
    }

    fun setReportErrors(reportErrors: List<ReportError>?) {
        this.reportErrors = reportErrors
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ReportErrorDialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Resets isShowing when the view is torn down without saved state.
        if (!isStateSaved) dismiss()
    }

    override fun onResume() {
        super.onResume()
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        isShowing = false
    }

    fun setItemClickListener(itemClickListener: OnItemClickedListener<ReportError>?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * With no else branch, showing again while the flag is set neither refreshes the list nor
     * re-adds the fragment.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isShowing) {
            isShowing = true
            manager.beginTransaction().apply {
                add(this@ReportErrorDialog, tag)
                commit()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_report_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }
}
