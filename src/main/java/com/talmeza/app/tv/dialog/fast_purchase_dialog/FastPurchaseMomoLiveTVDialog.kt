/*
 * Shows a MoMo fast-purchase dialog for live TV: plan name, value and price, a QR code, a
 * countdown, and two buttons that open promotion codes or other payment gateways. When the
 * purchase data carries MoMo QR data, the dialog starts a countdown and a polling chain. In that
 * chain, checkStatus observes a payment-status LiveData from the activity-scoped PlayerTvViewModel
 * and either polls again, reports success through successFunc, or reports failure through
 * failFunc. The isDialogShowing flag is shared by show, onDismiss, onDetach and every terminal
 * path, and it blocks the same instance from being added twice.
 */
package com.talmeza.app.tv.dialog.fast_purchase_dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.facebook.drawee.view.SimpleDraweeView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.PaymentActivity
import com.talmeza.app.tv.player.PlayerTvViewModel
import com.talmeza.app.tv.user.AccountActivity
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.CheckStatusPaymentMomoResponse
import com.talmeza.modules.core.remote.response.FastPurchaseMomoData
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy
import com.talmeza.modules.utils.Navigation
import java.util.Locale

class FastPurchaseMomoLiveTVDialog : QrCodeFastPurchasePaymentDialog() {

	/**
	 * Set true by show and cleared by onDetach and onDismiss; while it is true, further show calls
	 * are ignored.
	 */
	private var isDialogShowing = false
	private lateinit var componentsOnClickListener: ComponentsOnClickListener
	private lateinit var componentsFocusChangeListener: ComponentsFocusChangeListener
	
	private lateinit var playerLiveTvViewModel: PlayerTvViewModel

	/**
	 * Must be set, with non-null planName and planValue, before the view is created, because
	 * bindPaymentInfo dereferences them with !!; create sets it.
	 */
	var fastPurchaseData: FastPurchaseMomoData? = null
	
	/**
	 * Invoked once a status check returns code 1.
	 */
	var successFunc: () -> Unit = {}
	/**
	 * Receives the server or error message on a failed check, or the timeout text when the
	 * countdown expires.
	 */
	var failFunc: (message: String) -> Unit = {}
	
	/**
	 * initViewModel must run before bindButtons, because the two listeners are lateinit fields
	 * created there, and before any checkStatus call, which uses playerLiveTvViewModel.
	 */
	private fun initViews() {
		initBackground()
		initViewModel()
		bindPaymentInfo()
		bindButtons()
		showInfoViews()
	}
	
	private fun initViewModel() {
		// The activity is the ViewModelStoreOwner, so this is the same PlayerTvViewModel instance
		// that other components of the activity get.
		playerLiveTvViewModel = ViewModelProvider(activity!!, SavedStateViewModelFactory(activity!!.application, activity!!)).get(PlayerTvViewModel::class.java)
		componentsFocusChangeListener = ComponentsFocusChangeListener()
		componentsOnClickListener = ComponentsOnClickListener()
	}
	
	private fun bindButtons() {
		requireView().findViewById<AppCompatButton>(R.id.bt_code_promotion).onFocusChangeListener = componentsFocusChangeListener
		requireView().findViewById<AppCompatButton>(R.id.bt_other_gateway).onFocusChangeListener = componentsFocusChangeListener
		
		requireView().findViewById<AppCompatButton>(R.id.bt_code_promotion).setOnClickListener(componentsOnClickListener)
		requireView().findViewById<AppCompatButton>(R.id.bt_other_gateway).setOnClickListener(componentsOnClickListener)
	}
	
	private fun bindPaymentInfo() {
		with(requireView().findViewById<AppCompatTextView>(R.id.tv_plan_name)) {
			text = fastPurchaseData?.planName!!.uppercase(Locale.getDefault())
		}
		
		with(requireView().findViewById<AppCompatTextView>(R.id.tv_plan_value)) {
			text = fastPurchaseData?.planValue!!.uppercase(Locale.getDefault())
		}
		
		with(requireView().findViewById<AppCompatTextView>(R.id.tv_price)) {
			text = fastPurchaseData?.priceStr.toString()
		}
		
		// The QR code, countdown and status polling are set up only when the inner MoMo data is
		// present; otherwise only the texts and images are bound.
		fastPurchaseData?.fastPurchaseMomoData?.let {
			with(requireView().findViewById<WebView>(R.id.wv_qrcode)) {
				loadData(buildQrCodeHtml(it.qrCode), "text/html; charset=UTF-8", null)
			}
			
			requireView().findViewById<WebView>(R.id.wv_qrcode).setBackgroundColor(resources.getColor(R.color.colorTransparent))
			
			// On expiry, the same timeout string is shown in the countdown label and passed to
			// failFunc.
			startCountdown(requireView().findViewById<AppCompatTextView>(R.id.tv_countdown), processExpiredTransaction = {
				requireView().findViewById<AppCompatTextView>(R.id.tv_countdown).text = getString(R.string.text_payment_momo_expired_time_to_timeout)
				failFunc.invoke(getString(R.string.text_payment_momo_expired_time_to_timeout))
			})
			// The orderId is read again when the block runs; a null gateway is sent as an empty
			// string.
			startStatusPolling {
				checkStatus(fastPurchaseData?.fastPurchaseMomoData!!.orderId, fastPurchaseData?.gateway ?: "")
			}
		}
		
		// An empty URL is passed with a local drawable, at a 24sdp by 24sdp size.
		GlideProxy.loadImage(
				GlideApp.with(context!!),
				requireView().findViewById<AppCompatImageView>(R.id.iv_logo_momo),
				"",
				R.drawable.logo_momo,
				resources.getDimensionPixelSize(R.dimen._24sdp),
				resources.getDimensionPixelSize(R.dimen._24sdp))
		
		GlideProxy.loadImage(
				GlideApp.with(context!!),
				requireView().findViewById<AppCompatImageView>(R.id.iv_scan_momo),
				"",
				R.drawable.image_scan_momo,
				resources.getDimensionPixelSize(R.dimen._20sdp),
				resources.getDimensionPixelSize(R.dimen._30sdp))
	}
	
	private fun initBackground() {
		FrescoProxy.loadImage(
			requireView().findViewById<SimpleDraweeView>(R.id.iv_background),
			"",
			R.drawable.background_fast_purchase_momo_dialog,
			resources.displayMetrics.widthPixels,
			resources.displayMetrics.heightPixels)
	}
	
	private fun showInfoViews() {
		// Every child of the info container is made visible, whatever visibility the layout gave
		// it.
		for (index in 0 until requireView().findViewById<ConstraintLayout>(R.id.cl_container_info).childCount) {
			requireView().findViewById<ConstraintLayout>(R.id.cl_container_info).getChildAt(index).visibility = View.VISIBLE
		}
	}
	
	private fun checkStatus(orderId: String, gateway: String) {
		// Captured so the log in onServerDataFunc can report how long this check took.
		val startTime = System.currentTimeMillis()
		
		fun handleStatusPayment(data: CheckStatusPaymentMomoResponse) {
			when (data.data.statusCode) {
				// -2: payment still pending, check again later; 1: success; anything else: failure
				-2 -> startStatusPolling { checkStatus(orderId, gateway) }
				1 -> {
					successFunc.invoke()
					// onDetach here resets isDialogShowing, so a later show call on this instance
					// can add it again.
					onDetach()
				}
				else -> {
					failFunc.invoke(data.data.message)
					onDetach()
				}
			}
		}
		
		// handleStatusPayment runs before the log line, so the logged elapsed time includes the
		// handling.
		val onServerDataFunc: (CheckStatusPaymentMomoResponse) -> Unit = { data: CheckStatusPaymentMomoResponse ->
			handleStatusPayment(data)
			
			Log.d("HBAD-Timing", "Time onServerDataFunc checkStatusPaymentMomo: ${System.currentTimeMillis() - startTime}, $data")
		}
		
		// The first three ResourceProxy callbacks all cancel the pending checkStatusRunnable on
		// checkStatusHandler, then report failFunc and reset the flag. The three empty ones ignore
		// their states, and server data goes to onServerDataFunc.
		playerLiveTvViewModel.observeMomoPaymentStatus(orderId, gateway, { structures ->
			structures.observe(this, Observer { resource ->
				ResourceProxy(
						resource,
						{ message ->
							checkStatusHandler?.removeCallbacks(checkStatusRunnable)
							failFunc.invoke(message)
							onDetach()
						},
						{ message, _ ->
							checkStatusHandler?.removeCallbacks(checkStatusRunnable)
							failFunc.invoke(message)
							onDetach()
						},
						{ message, _ ->
							checkStatusHandler?.removeCallbacks(checkStatusRunnable)
							failFunc.invoke(message)
							onDetach()
						},
						{},
						{},
						{},
						onServerDataFunc
				).dispatch()
			})
		}, this)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Applies the ReportErrorDialog theme in normal style before the dialog is built.
		setStyle(DialogFragment.STYLE_NORMAL, R.style.ReportErrorDialog)
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// attachToRoot is false because the DialogFragment attaches the returned view itself.
		return inflater.inflate(R.layout.dialog_fast_purchase_momo_livetv, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initViews()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Tearing down the view also clears isDialogShowing.
		onDetach()
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		// With touch-outside and back cancellation both disabled, this dialog is never closed by a
		// touch outside it or by the back key.
		dialog.setCanceledOnTouchOutside(false)
		dialog.setCancelable(false)
		return dialog
	}

	override fun onDetach() {
		super.onDetach()
		isDialogShowing = false
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		isDialogShowing = false
	}

	/**
	 * Uses an async commit, and isDialogShowing is set before the transaction, so a second call
	 * made before the commit runs is still ignored.
	 */
	override fun show(manager: FragmentManager, tag: String?) {
		if (!isDialogShowing) {
			isDialogShowing = true
			manager.beginTransaction().apply {
				add(this@FastPurchaseMomoLiveTVDialog, tag)
				commit()
			}
		}
	}
	
	private inner class ComponentsFocusChangeListener : View.OnFocusChangeListener {
		override fun onFocusChange(view: View?, hasFocus: Boolean) {
			// Each branch compares the focused view's id with a button's id. Focusing the
			// promotion button shows its hint label and hides the gateway hint, and focusing the
			// gateway button does the reverse.
			when (view?.id) {
				requireView().findViewById<AppCompatButton>(R.id.bt_code_promotion).id -> {
					with(requireView().findViewById<AppCompatTextView>(R.id.tv_code_promotion)) {
						visibility = View.VISIBLE
					}
					
					with(requireView().findViewById<AppCompatTextView>(R.id.tv_other_gateway)) {
						visibility = View.GONE
					}
				}
				requireView().findViewById<AppCompatButton>(R.id.bt_other_gateway).id -> {
					with(requireView().findViewById<AppCompatTextView>(R.id.tv_code_promotion)) {
						visibility = View.GONE
					}
					
					with(requireView().findViewById<AppCompatTextView>(R.id.tv_other_gateway)) {
						visibility = View.VISIBLE
					}
				}
			}
		}
	}
	
	private inner class ComponentsOnClickListener : View.OnClickListener {
		override fun onClick(view: View?) {
			when (view?.id) {
				requireView().findViewById<AppCompatButton>(R.id.bt_code_promotion).id -> {
					// AccountActivity receives this bundle under the "data" extra, with the menu
					// id "promotion".
					val data = Bundle().apply {
						putString("DEEPLINK_MENU_ID", "promotion")
					}
					Navigation.startActivity(activity, AccountActivity::class.java, "data", data)
					onDetach()
				}
				requireView().findViewById<AppCompatButton>(R.id.bt_other_gateway).id -> {
					// The current activity's own intent is handed to PaymentActivity.
					Navigation.startActivity(activity, PaymentActivity::class.java, intent = activity!!.intent)
					onDetach()
				}
			}
		}
	}
	
	companion object {
		/**
		 * The factory sets the data and both callbacks on the new instance before it is shown,
		 * which bindPaymentInfo relies on.
		 */
		fun create(data: FastPurchaseMomoData, planType: String, successFunc: () -> Unit, failFunc: (String) -> Unit): FastPurchaseMomoLiveTVDialog {
			return FastPurchaseMomoLiveTVDialog().apply {
				fastPurchaseData = data
				setPlanType(planType)
				this.successFunc = successFunc
				this.failFunc = failFunc
			}
		}
	}

	// The plan type is accepted but not used by this dialog.
	fun setPlanType(type: String?) {
	}
}
