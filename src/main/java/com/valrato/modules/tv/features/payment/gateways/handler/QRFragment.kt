/*
 * A QR-code payment screen that subclasses drive: it shows a background image, policy text, a QR
 * image decoded from base64, an expiry countdown, and polls the transaction status. onCreateView
 * inflates layoutId() into IQRViewBinding, then onViewCreated attaches services to the view
 * lifecycle and loads the background, policy text and listeners. Each onStart calls
 * generalInfoPayment and each onStop resets the shared view model. Subclasses supply
 * checkStateTransaction and feed responses to processTransaction and processTransactionResult,
 * which restart polling, publish a success fragment result, or open a warning dialog keyed by
 * requestKey.
 */
package com.valrato.modules.tv.features.payment.gateways.handler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.viewbinding.ViewBinding
import com.valrato.modules.domain.model.payment.BuyPackageByQRPay
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.callback.OnInitFocusViewListener
import com.valrato.modules.tv.features.payment.common.Navigation
import com.valrato.modules.tv.features.payment.common.TrackingPaymentResult
import com.valrato.modules.tv.features.payment.common.Utils
import com.valrato.modules.tv.features.payment.services.PaymentServices
import com.valrato.modules.tv.handler.IFragment

//noinspection DataFlowIssue
open class QRFragment : IFragment(), OnInitFocusViewListener {

	/**
	 * Passed as the image argument to ImageProxy.loadImage in loadBackground; open so a subclass
	 * can supply its own.
	 */
	open var background = 0
	/**
	 * Every warning-dialog redirect in this class passes this key, so a subclass that overrides it
	 * receives the dialog results under its own key.
	 */
	open var requestKey : String = ""

	/**
	 * Scoped to the payment_nav_gateway navigation graph, so every destination in that graph
	 * shares this instance and its saved transaction.
	 */
	val viewModel: PaymentViewModel by hiltNavGraphViewModels(R.id.payment_nav_gateway)

	private val services by lazy { return@lazy PaymentServices(requireContext()) }

	/**
	 * Lazy because requireContext() throws before the fragment is attached; the first read happens
	 * in loadBackground during onViewCreated.
	 */
	private val imageWidth by lazy {
		return@lazy requireContext().resources.getDimensionPixelSize(R.dimen.payment_qrcode_background_image__width)
	}

	private val imageHeight by lazy {
		return@lazy requireContext().resources.getDimensionPixelSize(R.dimen.payment_qrcode_background_image__height)
	}

	private var _binding: IQRViewBinding? = null

	private fun initPolicyText() {
		Utils.getPolicyShortText(this, viewModel, binding.tvDes)
	}

	private fun setupListeners() {
		// A retry from the dialog repeats the whole info request rather than only the status
		// check.
		Utils.setRetryFunctionOnDialog(this) {
			generalInfoPayment()
		}
		binding.tvDes.setOnClickListener {
			Navigation.redirectToPolicyDialog(this)
		}
	}

	private fun initData() {
		initPolicyText()
	}

	fun onPaymentSuccess() {
		with(Navigation) {
			postTrackingEventPaymentResult(result = TrackingPaymentResult.Success)
		}
		// Copies the view model's playback and pop-up targets into the result, for whatever
		// listener is registered on "PaymentSuccessKey".
		setFragmentResult("PaymentSuccessKey", bundleOf(
			"PaymentSuccess" to true,
			"idToPlay" to viewModel.idToPlay(),
			"popupToId" to viewModel.popUpToId(),
			"popUpToInclusive" to viewModel.popUpToInclusive(),
			"blockType" to viewModel.dataType(),
			"type" to viewModel.eventType(),
			"isPlayFromSchedules" to viewModel.isPlayFromSchedules(),
			"idOfSchedule" to viewModel.idOfSchedules(),
		))
	}

	fun onPaymentFail(errorMessage: String) {
		// Resets the services' handlers before tracking the failure and opening the warning
		// dialog.
		services.resetAllHandler()
		with(Navigation) {
			postTrackingEventPaymentResult(result = TrackingPaymentResult.Fail(errorMessage = errorMessage))
			redirectToWarningDialog(message = getString(R.string.payment_text_pay_fail), detailMessage = errorMessage, requestKey = requestKey)
		}
	}

	fun startStatusCheck() {
		// Each scheduled tick calls checkStateTransaction, which does nothing unless a subclass
		// overrides it.
		services.startCheckStatusPaymentHandler {
			checkStateTransaction()
		}
	}

	fun stopStatusCheck() {
		services.removeCallbackCheckStatusPayment()
	}

	fun loadBackground() {
		ImageProxy.loadImage(requireContext(), background, imageWidth, imageHeight, binding.ivBackground)
	}

	fun showQrCode(pay: BuyPackageByQRPay) {
		services.loadQrCodeFromBase64(pay.qrCode, binding.ivQrcode)
		com.valrato.modules.util.Utils.show(binding.ivQrcode)
	}

	open fun generalInfoPayment() {
		// Runs on every onStart and on dialog retry; the base version only stops polling, and
		// overrides add the payment request.
		stopStatusCheck()
	}

	open fun initComponent() {
		// Observing the view lifecycle rather than the fragment's ties services to this view
		// instance.
		viewLifecycleOwner.lifecycle.addObserver(services)
		loadBackground()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initComponent()
		initData()
		setupListeners()
	}

	override fun onStart() {
		super.onStart()
		generalInfoPayment()
	}

	override fun onStop() {
		super.onStop()
		// Paired with onStart calling generalInfoPayment, so each return to the foreground starts
		// from a reset view model.
		viewModel.reset()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val viewId = layoutId()
		val view = LayoutInflater.from(context).inflate(viewId, container, false)
		_binding = IQRViewBinding(view)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// After this, reading binding throws until the next onCreateView.
		_binding = null
	}

	val binding: IQRViewBinding get() = _binding!!

	open fun layoutId(): Int {
		return R.layout.payment_gateway_qr_fragment
	}

	override fun onInitFocusView() {
		binding.tvDes.requestFocus()
	}

	/**
	 * Each view is looked up on first access and then cached; the layout returned by layoutId()
	 * must contain all four ids.
	 */
	class IQRViewBinding(private val root: View) : ViewBinding {

		val ivBackground by lazy { root.findViewById<ImageView>(R.id.iv_thumb) }

		val ivQrcode by lazy { root.findViewById<ImageView>(R.id.iv_qrcode) }

		val tvDes by lazy { root.findViewById<TextView>(R.id.tv_des) }

		val tvCountdown by lazy { root.findViewById<TextView>(R.id.tv_countdown) }

		override fun getRoot(): View {
			return root
		}
	}

	fun processGeneralInfoPaymentError(errorMessage: String) {
		Utils.hideLoadingDialog(this)
		with(Navigation) {
			redirectToWarningDialog(detailMessage = errorMessage, requestKey = requestKey)
			postTrackingEventPaymentResult(result = TrackingPaymentResult.Fail(errorMessage = errorMessage))
		}
	}

	fun processRuleInfo(state: PaymentViewModel.GetRuleInfoUiState?) {
		// Updates the text only for a finished, error-free state; null data is saved as an empty
		// string.
		if (state != null && !state.isLoading && !state.hasError) {
			binding.tvDes.apply {
				text = state.data
				com.valrato.modules.util.Utils.show(this)
			}
			Utils.savePolicyShortText(this, state.data ?: "")
		}
	}

	fun BuyPackageByQRPay.processTransaction() {
		// Three outcomes: success with a QR code shows it and starts the countdown and polling,
		// success with an empty code shows the empty-data warning, and failure shows msgError and
		// tracks a Fail result; the loading dialog is hidden in all three.
		if (isSuccess) {
			if (qrCode.isNotEmpty()) {
				Utils.dismissWarningDialogIfShowing(this@QRFragment)
				viewModel.savePaymentTransaction(transId)
				showQrCode(this)
				// When the QR expires, this shows the timeout warning and tracks a TimeOut result.
				services.startExpiredTimeTransactionHandler(binding.tvCountdown, expireTime) {
					with(Navigation) {
						redirectToWarningDialog(detailMessage = getString(R.string.payment_qr_expired_time_to_timeout), requestKey = requestKey)
						postTrackingEventPaymentResult(result = TrackingPaymentResult.TimeOut)
					}
				}
				services.startCheckStatusPaymentHandler {
					checkStateTransaction()
				}
			} else {
				with(Navigation) {
					redirectToWarningDialog(detailMessage = getString(R.string.payment_text_error_data_empty), requestKey = requestKey)
				}
			}
		} else {
			with(Navigation) {
				redirectToWarningDialog(detailMessage = msgError, requestKey = requestKey)
				postTrackingEventPaymentResult(result = TrackingPaymentResult.Fail(errorMessage = msgError))
			}
		}
		Utils.hideLoadingDialog(this@QRFragment)
	}

	fun PaymentViewModel.CheckResultQRTransactionUiState.processTransactionResult() {
		// Checked in order: a login requirement first, then an error message, then the status; a
		// null status does nothing.
		when {
			isRequiredLogin -> {
				stopStatusCheck()
				Navigation.redirectToLoginFromGateway(this@QRFragment)
			}
			errorMessage.isNotEmpty() -> {
				services.resetAllHandler()
				with(Navigation) {
					redirectToWarningDialog(detailMessage = errorMessage, requestKey = requestKey)
				}
			}
			else -> {
				status?.let { transactionPayInfo ->
					if (transactionPayInfo.isSuccess()) {
						onPaymentSuccess()
					} else {
						// Any non-success code other than -2 is reported as a failure with its
						// message.
						when (transactionPayInfo.status) {
							// not settled yet: keep polling
							-2 -> {
								startStatusCheck()
							}
							else -> {
								onPaymentFail(transactionPayInfo.message)
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Empty hook that the polling callbacks call.
	 */
	open fun checkStateTransaction() {}
}
