/*
 * Sends a password change made of the current password and the new one typed twice. The keyboard
 * listener set by the host wires each of the three fields. The last field's action reads all three
 * texts and calls changePassword. changePassword adds the stored phone, sends the request through
 * the activity-scoped AccountViewModel, and routes each response through ResourceProxy, showing
 * the response message as a toast.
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
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.remote.response.ChangePasswordResponse

/**
 * Changes the user's password (missing from the first commit, written from its callers:
 * AccountActivity shows it and hands it the keyboard listener; AccountViewModel.changePassword).
 */
class AccountChangePasswordFragment : AccountFragment() {
    /**
     * Must be set before onViewCreated; if it is null, no field is wired and this screen cannot
     * send the request.
     */
    private var keyboardEventsListener: OnKeyboardEventsListener? = null

    fun setKeyboardEventsListener(listener: OnKeyboardEventsListener?) {
        keyboardEventsListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_account_change_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: index 0 is the current password, 1 the new one and 2 the repeat, and
        // changePassword reads them by that position.
        val fields = listOf(R.id.edt_current_password, R.id.edt_new_password, R.id.edt_new_password_again)
            .map { view.findViewById<CustomEditText>(it) }
        // The last field's Done sends the request.
        fields.forEachIndexed { index, field ->
            keyboardEventsListener?.onInit(view.findViewById<ScrollView>(R.id.sv_root), view.findViewById<ConstraintLayout>(R.id.cl_root), field) {
                // With three fields, only index 2 (size 3 minus 1) sends. All texts are read at
                // that moment, with null text taken as empty.
                if (index == fields.size - 1) changePassword(fields.map { it.text?.toString() ?: "" })
            }
        }
    }

    private fun changePassword(passwords: List<String>) {
        // Empty string when no phone is stored; the request is still sent.
        val phone = SharedPreferencesProxy.getInstance(requireContext().applicationContext).preferences.getString("UserPhone", "") ?: ""
        val show: (ChangePasswordResponse?) -> Unit = { Toast.makeText(requireContext(), it?.message, Toast.LENGTH_SHORT).show() }
        // A retry resends the passwords captured in this call, not the fields' current text. All
        // three data slots show the same toast.
        ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity()))
            .get(AccountViewModel::class.java)
            .changePassword(phone, passwords[0], passwords[1], passwords[2], { data ->
                data.observe(viewLifecycleOwner) { resource ->
                    ResourceProxy(resource,
                        { onErrorFuncGeneral(it ?: "") { changePassword(passwords) } },
                        { message, json -> onErrorRequiredLoginFuncGeneral(message ?: "", json) },
                        { message, json -> onErrorRequiredVipUserFuncGeneral(message ?: "", json, true) },
                        {}, show, show, show).dispatch()
                }
            }, this)
    }
}
