/*
 * Checks one promotion code and shows the server's message. The keyboard listener set by the host
 * wires the code field, and its action calls checkPromotionCode with the text at that moment.
 * checkPromotionCode sends the code through the activity-scoped AccountViewModel and routes each
 * response through ResourceProxy to the base class's error handlers or to a toast.
 */
package com.talmeza.app.tv.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.R
import com.talmeza.app.tv.user.callback.OnKeyboardEventsListener
import com.talmeza.app.tv.view.CustomEditText
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.CheckPromotionCodeResponse

/**
 * Checks a promotion code (missing from the first commit, written from its callers:
 * AccountActivity shows it and hands it the keyboard listener; AccountViewModel.checkPromotionCode).
 */
class AccountCheckPromotionCodeFragment : AccountFragment() {
    /**
     * Must be set before onViewCreated; if it is null, the field is not wired and no check can be
     * sent from here.
     */
    private var keyboardEventsListener: OnKeyboardEventsListener? = null

    fun setKeyboardEventsListener(listener: OnKeyboardEventsListener?) {
        keyboardEventsListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_account_check_promotion_code, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val code = view.findViewById<CustomEditText>(R.id.edt_promotion_code)
        keyboardEventsListener?.onInit(view.findViewById<ScrollView>(R.id.sv_root), view.findViewById<ConstraintLayout>(R.id.cl_root), code) {
            // Text is read when the action fires, with null taken as empty.
            checkPromotionCode(code.text?.toString() ?: "")
        }
    }

    private fun checkPromotionCode(promotionCode: String) {
        val show: (CheckPromotionCodeResponse?) -> Unit = { Toast.makeText(requireContext(), it?.message, Toast.LENGTH_SHORT).show() }
        // A retry resends this same code. All three data slots show the response message as a
        // toast.
        ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity()))
            .get(AccountViewModel::class.java)
            .checkPromotionCode(promotionCode, { data ->
                data.observe(viewLifecycleOwner) { resource ->
                    ResourceProxy(resource,
                        { onErrorFuncGeneral(it ?: "") { checkPromotionCode(promotionCode) } },
                        { message, json -> onErrorRequiredLoginFuncGeneral(message ?: "", json) },
                        { message, json -> onErrorRequiredVipUserFuncGeneral(message ?: "", json, true) },
                        {}, show, show, show).dispatch()
                }
            }, this)
    }
}
