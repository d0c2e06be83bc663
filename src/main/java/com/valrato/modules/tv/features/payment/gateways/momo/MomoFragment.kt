/*
 * Shows the Momo payment screen on TV: it sends a Momo purchase for the plan held by the shared
 * view model, shows the returned QR code, and passes each UI state to a UiStateCollector. The view
 * model is shared across the payment navigation graph, so the plan, coupon and transaction come
 * from that shared instance. onViewCreated sets up the view and state collection, onStart sends
 * the purchase request, and onStop resets the view model, so every start asks for a new order.
 * Countdown and status polling run inside PaymentServices, which observes the view lifecycle.
 */
package com.valrato.modules.tv.features.payment.gateways.momo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valrato.modules.domain.model.payment.BuyPackageByMomo
import com.valrato.modules.domain.model.payment.PackagePlan
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentGatewayMomoFragmentBinding
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.callback.OnInitFocusViewListener
import com.valrato.modules.tv.features.payment.common.Navigation
import com.valrato.modules.tv.features.payment.common.Utils
import com.valrato.modules.tv.features.payment.services.PaymentServices
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MomoFragment : Hilt_MomoFragment(), OnInitFocusViewListener {
    /**
     * Non-null only between onCreateView and onDestroyView; cleared there so the destroyed view
     * hierarchy is not held.
     */
    private var binding: PaymentGatewayMomoFragmentBinding? = null

    /**
     * Scoped to the payment_nav_gateway graph, so every fragment in that graph shares this
     * instance and its plan, coupon and transaction.
     */
    val viewModel: PaymentViewModel by hiltNavGraphViewModels(R.id.payment_nav_gateway)
    /**
     * Created on first use, which must be after attach because requireContext throws before that.
     */
    val paymentServices by lazy { PaymentServices(requireContext()) }
    /**
     * The pixel sizes below are read once and passed to the image loader to size the background.
     */
    private val backgroundWidth: Int by lazy { resources.getDimensionPixelSize(R.dimen.payment_qrcode_background_image__width) }
    private val backgroundHeight: Int by lazy { resources.getDimensionPixelSize(R.dimen.payment_qrcode_background_image__height) }

    private lateinit var packagePlan: PackagePlan
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Throws a NullPointerException outside the view lifetime, including from a state callback
     * that runs after onDestroyView.
     */
    val requireBinding get() = binding!!

    // Calculation
    fun checkStateTransaction() {
        // Asks for the Momo status of the current transaction; the answer comes back through
        // uiState as checkStateMomoTransaction. The polling handler calls this repeatedly.
        viewModel.onUiEvent(PaymentViewModel.UiEvent.CheckStateMomo(viewModel.transaction()))
    }
    // End.Calculation

    // Init
    private fun initData() {
        packagePlan = viewModel.packagePlan()

        // Set policy short text
        loadPolicyShortText()
    }
    // End.Init

    // Observer
    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below RESUMED and starts again with a
            // new collect call on each resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // A new collector is created for each collection; it drives every UI reaction to
                // state changes.
                viewModel.uiState.collect(UiStateCollector(this@MomoFragment))
            }
        }
    }
    // End.Observer

    // Load common
    private fun loadPolicyShortText() {
        Utils.getPolicyShortText(this@MomoFragment, viewModel, requireBinding.tvDes)
    }

    private fun loadBackgroundImage() {
        // Added on each view creation, because each new view has its own lifecycle for
        // PaymentServices to follow.
        viewLifecycleOwner.lifecycle.addObserver(paymentServices)

        ImageProxy.loadImage(
            requireContext(),
            R.drawable.background_payment_momo,
            backgroundWidth,
            backgroundHeight,
            requireBinding.ivThumb
        )
    }
    // End.Load common

    // Setup UI
    private fun setupListeners() {
        // Retry from the dialog sends the whole purchase request again.
        Utils.setRetryFunctionOnDialog(this@MomoFragment) { onRetryBuyPackage() }
        requireBinding.tvDes.setOnClickListener { onPolicyClick(it) }
    }
    // End.Setup UI

    // Display data

    /**
     * Update UI when show qr code
     * @param buyPackageMomo [BuyPackageByMomo]
     */
    fun showQrCode(buyPackageMomo: BuyPackageByMomo) {
        // qrCode holds a Base64 image; the view is made visible only after the image has been
        // loaded into it.
        paymentServices.loadQrCodeFromBase64(buyPackageMomo.qrCode, requireBinding.ivQrcode)
        com.valrato.modules.util.Utils.show(requireBinding.ivQrcode)
    }
    // End.Display data

    // Navigation
    private fun onPolicyClick(view: View) {
        Navigation.redirectToPolicyDialog(this@MomoFragment)
    }
    // End.Navigation

    // Callback
    private fun onRetryBuyPackage() {
        buyPackage()
    }
    // End.Callback

    // Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = PaymentGatewayMomoFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onInitFocusView() {
        requireBinding.tvDes.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so each start requests a
        // new order and QR code.
        buyPackage()
    }

    override fun onStop() {
        super.onStop()
        // Resets the shared view model on each stop; the next onStart then sends a fresh purchase.
        viewModel.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onStart runs after this method, so the purchase is sent after binding and listeners
        // exist; state collection itself begins only once the view reaches RESUMED.
        observerData()
        loadBackgroundImage()
        initData()
        setupListeners()
    }
    // End.Override

    fun buyPackage() {
        // url, deviceType and autoPay are fixed strings, and amount is converted to text. Plan and
        // coupon come from the shared view model, and the user id comes from preferences.
        viewModel.onUiEvent(
            PaymentViewModel.UiEvent.BuyPackageByMomo(
                planId = viewModel.packagePlan().id,
                amount = viewModel.packagePlan().amount.toString(),
                url = "#",
                coupon = viewModel.coupon(),
                deviceType = "android",
                userId = sharedPreferences.userId(),
                autoPay = "0"
            )
        )

    }


}
