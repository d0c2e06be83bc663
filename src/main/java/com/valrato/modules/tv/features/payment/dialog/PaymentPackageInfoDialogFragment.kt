/*
 * Shows a full-screen dialog with a start date, an end date and a message, all taken from
 * navigation arguments. onCreateView inflates the binding and stores it. onViewCreated then calls
 * initialize, which fills the texts first and attaches the confirm listener second. Pressing
 * confirm pops this destination with navigateUp. Touching outside the dialog or pressing back also
 * cancels it.
 */
package com.valrato.modules.tv.features.payment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentPackageInfoDialogFragmentBinding
import com.valrato.modules.tv.dialog.IDialog
import com.valrato.modules.tv.features.payment.common.Utils

class PaymentPackageInfoDialogFragment : IDialog() {

    private val args: PaymentPackageInfoDialogFragmentArgs by navArgs()
    private var _binding: PaymentPackageInfoDialogFragmentBinding? = null
    /**
     * Throws if read before onCreateView stores _binding, so it may only be used while the view
     * exists.
     */
    private val binding get() = _binding!!

    private fun bindComponent() = binding.apply {

        // An isSub of 0 picks the labels whose resource names contain "sub". Any other value, such
        // as 1, picks the plain labels.
        if (args.isSub == 0) {
            tvFromDate.text = getString(R.string.payment_package_info_sub_from_date_text)
            tvToDate.text = getString(R.string.payment_package_info_sub_to_date_text)
        } else {
            tvFromDate.text = getString(R.string.payment_package_info_from_date_text)
            tvToDate.text = getString(R.string.payment_package_info_to_date_text)
        }

        // An empty string is the default in Args when a key is absent, and it leaves the layout's
        // own text in place. The same holds for toDate and message below.
        if (args.fromDate.isNotEmpty()) {
            tvFromDateValue.text = args.fromDate
        }

        if (args.toDate.isNotEmpty()) {
            tvToDateValue.text = args.toDate
        }

        if (args.message.isNotEmpty()) {
            tvMessage.text = args.message
        }

        // Runs only after every text above has been set.
        Utils.showViewAfterInitSuccess(root)
    }

    private fun bindEventListeners() = binding.apply {
        btConfirm.setOnClickListener(onConfirmClick)
    }

    private fun initialize() {
        bindComponent()
        bindEventListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog so that the dialog is built with the full-screen
        // transparent theme.
        setStyle(STYLE_NORMAL, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = PaymentPackageInfoDialogFragmentBinding.inflate(inflater, container, false)
        .also { _binding = it }
        .root

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the dialog whenever its view is torn down. Allowing state loss lets this run even
        // after the state has been saved.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize reads the binding, which exists only after onCreateView has run.
        initialize()
    }

    //<editor-fold desc="Listeners">
    private val onConfirmClick: (v: View) -> Unit = {
        findNavController().navigateUp()
    }
    //</editor-fold>
}
