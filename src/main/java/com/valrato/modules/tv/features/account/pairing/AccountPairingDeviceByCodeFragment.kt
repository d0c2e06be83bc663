/*
 * Asks the shared AccountViewModel for a pairing code each time the view is created, and renders
 * the answer while the view is resumed. renderPairingCode shows the loading view until a final
 * state arrives. With data, it fills a per-character grid through CodeAdapter, a web view showing
 * the QR image, and three tip lines. Without data, it goes to login or to a warning. The binding
 * exists from onCreateView to onDestroyView, and collection is tied to the view lifecycle so it
 * stops before the binding is cleared.
 */
package com.valrato.modules.tv.features.account.pairing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountFragmentPairingDeviceByCodeBinding
import com.valrato.modules.tv.databinding.AccountItemPairingDeviceByCodeNumberBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.handler.PairingServiceHandler
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Shows the code (one cell a character) and the QR code that a phone enters or scans to link itself to
 * this TV, with the server's tips. The account menu row that opened it gives the header.
 */
@AndroidEntryPoint
class AccountPairingDeviceByCodeFragment : Hilt_AccountPairingDeviceByCodeFragment() {

    @Inject
    lateinit var pairingServiceHandler: PairingServiceHandler

    private var _binding: AccountFragmentPairingDeviceByCodeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to account_nav, so this screen reads the same state, and the same menu row chosen
     * earlier, as the other screens of that graph.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.account_nav)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AccountFragmentPairingDeviceByCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no menu row is held, the header keeps its layout text.
        viewModel.accountMenu()?.let { binding.tvHeader.text = it.title }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while resumed and restarts on each resume, so the latest state
            // is rendered again when the screen comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // States that carry no pairing-code part are ignored.
                viewModel.uiState.collect { it.getPairingCodeUiState?.let(::renderPairingCode) }
            }
        }
        // Sent on every view creation, so coming back to this screen requests the code again.
        viewModel.onUiEvent(AccountViewModel.UiEvent.GetPairingCode)
    }

    private fun renderPairingCode(state: AccountViewModel.GetPairingCodeUiState) {
        if (state.isLoading) {
            Utils.show(binding.pbLoading.root)
            return
        }
        // Once loading ends, the spinner is hidden whatever the outcome.
        Utils.hide(binding.pbLoading.root)
        val code = state.data
        when {
            code != null -> {
                // A new adapter is built each time, so a changed code replaces the whole grid.
                binding.hgvConnectedCode.adapter = CodeAdapter(code.code)
                // The PNG is embedded as a base64 data URI in a one-image HTML page scaled to the
                // view's width, so nothing else has to be loaded and no base URL is needed.
                binding.wvQrCode.loadDataWithBaseURL(null,
                    "<img src=\"data:image/png;base64,${code.qrcodeBase64}\" style=\"width:100%\"/>", "text/html", "utf-8", null)
                binding.tvHeader2.text = code.tip.title
                // Tip bodies map by index to the three fields; a missing entry blanks its field
                // and entries past the third are not shown. For example, a body of two entries
                // leaves tvDes3 empty.
                listOf(binding.tvDes1, binding.tvDes2, binding.tvDes3).forEachIndexed { index, textView ->
                    textView.text = code.tip.body.getOrNull(index)?.content.orEmpty()
                }
            }
            // Login takes priority over the warning; a state with no data that does not require
            // login shows errorMessage.
            state.isRequiredLogin -> navigateToLogin()
            else -> navigateToWarning(message = state.errorMessage)
        }
    }

    /** One cell a character of the code. */
    private class CodeAdapter(private val code: String) : RecyclerView.Adapter<CodeAdapter.ViewHolder>() {
        class ViewHolder(val binding: AccountItemPairingDeviceByCodeNumberBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * One cell per character, so a 6-character code gives 6 cells and an empty code gives
         * none.
         */
        override fun getItemCount() = code.length

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(AccountItemPairingDeviceByCodeNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.tvNumber.text = code[position].toString()
        }
    }
}
