/*
 * Shows a non-cancelable dialog that hosts a quick-pay view for one product. When its view is
 * created, it points the shared navigation at its child fragment manager and hooks the view's exit
 * callback. It then picks a product from the ad response or the given id and passes it to the
 * view, dismissing at once if neither gives one. requestDismissDialog tells the listener and marks
 * isQuickPayExit, while forceDismissDialog, used for the view's exit and the back key, skips the
 * listener and broadcasts a close action. isShow tracks visibility from show until any dismiss
 * path.
 */
package com.torratia.haint.android_interactive_sdk.popup

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.databinding.DialogQuickpayBannerBinding
import com.torratia.haint.android_interactive_sdk.popup.model.AdsResponse
import com.torratia.haint.android_interactive_sdk.popup.model.Product
import com.torratia.haint.android_interactive_sdk.popup.ui.BDAMainView
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils
import com.torratia.haint.android_interactive_sdk.popup.view_model.AdsInteractiveViewModel

class QuickPayDialog(
    private val adsResponse: AdsResponse? = null,
    private val productId: String = ""
) : DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: DialogQuickpayBannerBinding? = null
    private lateinit var adsInteractiveViewModel: AdsInteractiveViewModel
    private var isQuickPayExit: Boolean = false
    private var listener: QuickPayDialogListener? = null
    /**
     * Set before super.show and cleared by every dismiss override and onDismiss, so
     * isDialogShowing reports true as soon as show is called.
     */
    private var isShow: Boolean = false

    private fun bindData() {

        // With no related products, the given id is passed to the view directly; with neither, the
        // dialog closes through the listener path. Otherwise a random related product is chosen by
        // shuffling the list and taking its first element.
        val product: Product? =
            if (adsResponse == null || adsResponse.relativeProducts.isNullOrEmpty()) {
                productId.takeIf { it.isNotEmpty() }?.let {
                    val id = it
                    binding.mainQuickPayView.setProduct(
                        id, "ADS_INTERACTIVE_TYPE_FROM_BANNER"
                    )
                    return
                }
                requestDismissDialog()
                return
            } else {
                adsResponse.relativeProducts?.shuffled()?.getOrNull(0)
            }
        product?.let {
            Log.d(
                "ADS_INTERACTIVE",
                "adsResponse.relativeProducts size ${adsResponse.relativeProducts}"
            )
            // Stores the response's dataString through the shared preferences proxy, only while
            // the fragment still has a context.
            context?.let { adsResponse.dataString.saveToSharePreferences(SharedPreferencesProxy.getInstance(it)) }
            binding.mainQuickPayView.setProduct(it, "ADS_INTERACTIVE_TYPE_FROM_BANNER")
        } ?: run {
            requestDismissDialog()
        }
    }

    private fun bindEventListener() {
        binding.mainQuickPayView.setCallback(object : BDAMainView.OnBDAMainViewCallback {

            override fun onChangeFocusItemView(id: String?) {

            }

            override fun onQuickPayExit() {
                isShow = false
                forceDismissDialog()
                Utils.logMessage("FADS_SDK_INTERACTIVE ", "QuickPayDialog: onQuickPayExit", false)
            }

            override fun onVoiceClicked(productId: Int) {

            }
        }, 2)
    }

    private fun bindView() {
        AdsInteractiveNavigation.getInstance().updateFragmentManager(childFragmentManager)
    }

    private fun forceDismissDialog() {
        dismissAllowingStateLoss()
        dismissDialogKeyboardQuickpay()
    }

    private val binding: DialogQuickpayBannerBinding
        get() = _binding!!

    /**
     * The listener hears onExit before isQuickPayExit is set and the dialog is dismissed, so a
     * listener reading isQuickPayExit at that point still sees the earlier value.
     */
    private fun requestDismissDialog() {
        listener?.onExit()
        isQuickPayExit = true
        dismissAllowingStateLoss()
    }

    override fun dismiss() {
        super.dismiss()
        isShow = false
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        isShow = false
    }

    fun dismissDialogKeyboardQuickpay() {
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .sendBroadcast(Intent("CLOSE_ADS_INTERACTIVE_ACTION"))
        }
    }

    override fun dismissNow() {
        super.dismissNow()
        isShow = false
    }

    fun getListener(): QuickPayDialogListener? {
        return this.listener
    }

    fun isDialogShowing(): Boolean {
        return isShow
    }

    fun isQuickPayExit(): Boolean {
        return this.isQuickPayExit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AdsDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Back is acted on only at key release: the navigation back stack is popped first, and the
        // dialog closes only when nothing was popped; the release is reported handled either way.
        // Other keys and the back key press return false.
        dialog.setOnKeyListener { _, keyCode, key ->

            var isHandled = false

            if (keyCode == KeyEvent.KEYCODE_BACK && key.action == KeyEvent.ACTION_UP) {
                if (!AdsInteractiveNavigation.getInstance().popCurrentBackStack()) {
                    ViewUtils.logData(" QuickPayDialog -> KEYCODE_BACK")
                    forceDismissDialog()
                }
                isHandled = true
            }

            isHandled
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogQuickpayBannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Dismiss runs after the binding is cleared, so code reached from this dismiss must not
        // read binding.
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShow = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this dialog shares one AdsInteractiveViewModel instance with
        // other users of that activity's provider.
        adsInteractiveViewModel =
            ViewModelProvider(
                requireActivity(),
                SavedStateViewModelFactory(
                    requireActivity().application,
                    requireActivity()
                )
            )[AdsInteractiveViewModel::class.java]
        // Navigation and the exit callback are set before bindData, because bindData may set the
        // product or dismiss the dialog straight away.
        bindView()
        bindEventListener()
        bindData()
    }

    /**
     * Writes the same field as setOnBDAQuickPayDialogListener; whichever is called last wins.
     */
    fun setListener(listener: QuickPayDialogListener?) {
        this.listener = listener
    }

    fun setOnBDAQuickPayDialogListener(listener: QuickPayDialogListener?) {
        this.listener = listener
    }

    fun setQuickPayExit(isQuickPayExit: Boolean) {
        this.isQuickPayExit = isQuickPayExit
    }

    override fun show(manager: FragmentManager, tag: String?) {
        this.isShow = true
        super.show(manager, tag)
    }

    interface QuickPayDialogListener {
        fun onExit()

        fun onShowViewInteractiveListener()
    }
}
