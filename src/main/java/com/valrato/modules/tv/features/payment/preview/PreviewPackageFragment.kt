/*
 * Shows a horizontal list of preview packages fetched through PaymentViewModel and lets the user
 * pick one to request its package plan. bindData stores the navigation arguments in the view model
 * and sends the first preview-package request. observerData collects uiState and turns its
 * loading, login-required, error and data states into the progress view, login navigation, warning
 * dialogs or the filled grid. Focusing an item loads its banner through the delay handler, and
 * clicking it records selectedPackage, which requestPackagePlan and toPaymentJson read later.
 * Warning dialogs answer through the "DialogRequestKey" fragment result, which can retry the
 * matching request.
 */
package com.valrato.modules.tv.features.payment.preview

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.valrato.modules.domain.model.payment.PackagePlanResponse
import com.valrato.modules.domain.model.payment.PreviewPackage
import com.valrato.modules.image.Image
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.PreviewPackageFragmentBinding
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.adapter.PreviewPackageAdapter
import com.valrato.modules.tv.features.payment.common.Utils as PaymentUtils
import com.valrato.modules.tv.features.payment.proxy.PaymentTrackingProxy
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarningRequiredVip
import com.valrato.modules.tv.navigation.Navigation
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.tv.IHorizontalGridView
import com.valrato.modules.util.Utils
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.invisible
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.Tv
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PreviewPackageFragment : Hilt_PreviewPackageFragment() {

    @Inject
    lateinit var platform: Platform

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding exists only between those
     * calls; requireBinding throws if read outside that window, for example from a callback that
     * fires after the view is gone.
     */
    private var binding: PreviewPackageFragmentBinding? = null
    private val requireBinding: PreviewPackageFragmentBinding
        get() = binding!!

    /**
     * Holds the last clicked package and stays null until the first click. While it is null,
     * requestPackagePlan sends nothing and toPaymentJson writes an empty paymentId.
     */
    private var selectedPackage: PreviewPackage? = null

    /**
     * Being lazy, requireContext is only called on first use, which is in bindComponent once the
     * fragment is attached.
     */
    private val adapter by lazy {
        PreviewPackageAdapter(requireContext())
    }

    private val args: PreviewPackageFragmentArgs by navArgs()
    private val viewModel: PaymentViewModel by viewModels()

    /**
     * screenWidth and bannerHeight are passed as the requested width and height when the banner
     * image is loaded.
     */
    private val screenWidth by lazy { resources.displayMetrics.widthPixels }
    private val bannerHeight by lazy { resources.getDimensionPixelSize(R.dimen._56sdp) }

    /**
     * One handler is shared by every focus change: each onSelectedItem sets a new callback on it
     * and calls start again. It is reset in onDestroyView and observes the view lifecycle from
     * bindComponent.
     */
    private val delayHandler: IDelayHandler by lazy {
        IDelayHandler(500L)
    }

    /**
     * The proxy reads trackingInfor, trackingProxy and viewModel from this fragment through the
     * RefreshInforEvent methods when it calls them, not from values captured at construction.
     */
    private val paymentTrackingProxy: PaymentTrackingProxy by lazy {
        PaymentTrackingProxy().apply {
            updateRefreshInforEvent(object : PaymentTrackingProxy.RefreshInforEvent {
                override fun trackingInfor(): Infor {
                    return this@PreviewPackageFragment.trackingInfor
                }

                override fun trackingProxy(): TrackingProxy {
                    return this@PreviewPackageFragment.trackingProxy
                }

                override fun paymentViewModel(): PaymentViewModel {
                    return this@PreviewPackageFragment.viewModel
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with the fragment as lifecycle owner, so the callback is only active while
        // the fragment is started and is removed when it is destroyed. System back always posts
        // the cancel event and navigates up, unlike btIgnore, which may pop to popupToId.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                cancelPayment()

                navigateUp()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PreviewPackageFragmentBinding.inflate(inflater, container, false)

        return requireBinding.root
    }

    /**
     * delayHandler is reset before binding is set to null because its pending callback reads
     * requireBinding. The adapter is detached while the binding still exists.
     */
    override fun onDestroyView() {
        delayHandler.reset()

        binding?.hvPackage?.adapter = null

        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()

        // Runs on every stop, before the STARTED collector starts again when the user returns.
        viewModel.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        // The observer and adapter listeners are attached before bindData sends the first request.
        // The collector only runs while STARTED.
        observerData()
        bindComponent()
        bindEvents()
        bindData()
        trackAccessPage()
    }

    private fun bindComponent() {
        requireBinding.hvPackage.setGravity(Gravity.CENTER_HORIZONTAL)
        requireBinding.hvPackage.setAdapter(adapter)

        // The handler follows the view lifecycle rather than the fragment's, matching the views
        // its callback touches.
        viewLifecycleOwner.lifecycle.addObserver(delayHandler)
    }

    private fun bindEvents() {
        // The ignore button posts the same cancel event as system back but leaves through
        // navigateBack, which can pop back to popupToId.
        requireBinding.btIgnore.setOnClickListener {
            cancelPayment()

            // Back or Dismiss
            navigateBack()
        }

        adapter.setEventsListener(object : IEventListener<PreviewPackage> {
            override fun onSelectedItem(position: Int, data: PreviewPackage) {
                delayHandler.setCallback(object : IDelayHandler.Callback {
                    override fun onSuccess() {
                        // An item with no infoThumb makes the banner invisible, so the previous
                        // item's banner does not stay on screen.
                        if (data.infoThumb.isNotEmpty()) {
                            val ivBanner = requireBinding.ivBanner
                            ivBanner.show()
                            ImageProxy.loadImage(
                                context = requireContext(),
                                url = data.infoThumb,
                                reqWidth = screenWidth,
                                reqHeight = bannerHeight,
                                imageView = ivBanner,
                                callback = object : Image.Callback {
                                    override fun onSuccess(result: Drawable) {
                                        ivBanner.setImageDrawable(result)
                                    }
                                }
                            )
                        }
                        else {
                            requireBinding.ivBanner.invisible()
                        }
                    }
                })

                delayHandler.start()
            }

            override fun onClickedItem(position: Int, data: PreviewPackage) {
                selectedPackage = data

                // selectedPackage is set before this check, so after a login the same choice can
                // still be requested.
                if (sharedPreferences.userLogin()) {
                    requestPackagePlan()
                }
                else {
                    navigateToLogin()
                }
            }
        })

        //region Handle show dialog
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            when (bundle.getString("DialogRequestKey", "")) {
                "GetPreviewListPackageRequestKey" -> {
                    if (bundle.getBoolean("DialogResult")) {
                        requestPreviewPackages()
                    } else {
                        findNavController().navigateUp()
                    }
                }
                "PackagePlanRequestKey" -> {
                    if (bundle.getBoolean("DialogResult")) {
                        requestPackagePlan()
                    }
                }
            }
        }
        //endregion
    }

    /**
     * The arguments must be stored before requestPreviewPackages, because that request reads
     * fromSource, packageId and isDrm back from the view model.
     */
    private fun bindData() {
        viewModel.savePackageId(args.packageId)
        viewModel.saveFromSource(args.fromSource)
        viewModel.saveDcbPackageType(args.dcbPackageType)
        viewModel.saveIdToPlay(args.idToPlay.orEmpty())
        viewModel.savePopUpToID(args.popupToId)
        viewModel.savePopUpToInclusive(args.popUpToInclusive)
        viewModel.saveRefid(args.refId.orEmpty())
        // A non-empty drmId is saved as "true", which requestPreviewPackages sends as isDrm "1";
        // an empty one becomes "false" and then "0".
        viewModel.saveIsDrm(if (Utils.drmId().isEmpty()) "false" else "true")
        viewModel.saveNavigationPayment(args.navigationPayment)

        requestPreviewPackages()
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when stopped and restarts on start, so a dialog shown on top does
            // not make the latest state be handled again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // One emission can carry both sub-states. They are handled independently, the
                // preview list first and then the package plan, and a null sub-state is skipped.
                viewModel.uiState.collect { uiState ->
                    uiState.getPreviewPackageUiState?.let {
                        if(it.isLoading) {
                            requireBinding.pbLoading.root.show()
                        }
                        else if (it.isRequiredLogin) {
                            // Because of its named arguments, this call resolves to the imported
                            // navigateToLogin, not the private no-argument one below, so
                            // navigationPayment is not parsed on this path.
                            navigateToLogin(
                                idToPlay = viewModel.idToPlay(),
                                popupToId = viewModel.popUpToId()
                            )
                            requireBinding.pbLoading.root.hide()
                        }
                        else {
                            if (it.errorMessage.isNotEmpty()) {
                                showDialog(it.errorMessage, requestKey = "GetPreviewListPackageRequestKey")
                                requireBinding.pbLoading.root.hide()
                            } else {
                                // A null data and an empty list both end in the empty-data dialog
                                // under the preview-list key, so its result can retry or leave. A
                                // non-empty msgContent from the response replaces the default
                                // text.
                                it.data?.let { response ->
                                    if (response.previewPackageList.isNotEmpty()) {
                                        // The grid is sized before the refresh. showContent is
                                        // passed as the refresh callback, so the grid and the
                                        // ignore button are shown from the adapter rather than
                                        // here.
                                        adjustGridWidth(requireBinding.hvPackage, response.previewPackageList.size)
                                        adapter.refresh(response.previewPackageList) {
                                            showContent()
                                        }
                                    } else {
                                        showDialog(
                                            response.msgContent.ifEmpty { getString(R.string.payment_text_error_data_empty) },
                                            requestKey = "GetPreviewListPackageRequestKey"
                                        )
                                    }
                                } ?: run {
                                    showDialog(
                                        getString(R.string.payment_text_error_data_empty),
                                        requestKey = "GetPreviewListPackageRequestKey"
                                    )
                                }
                                requireBinding.pbLoading.root.hide()
                            }
                        }
                    }

                    uiState.paymentPackagePlanUIState?.let {
                        if(it.isLoading) {
                            requireBinding.pbLoading.root.show()
                        }
                        else if (it.isRequiredLogin) {
                            // This uses the private navigateToLogin, which can restore the payment
                            // navigation stored in navigationPayment.
                            navigateToLogin()

                            requireBinding.pbLoading.root.hide()
                        }
                        else {
                            if (it.errorMessage.isNotEmpty()) {
                                // A plan error dialog can be dismissed with back, while the
                                // empty-plan dialog below is shown with cancelable false.
                                showDialog(it.errorMessage, cancelable = true, requestKey = "PackagePlanRequestKey")
                                requireBinding.pbLoading.root.hide()
                            } else {
                                it.packagePlan?.let { packagePlan ->
                                    handlePackagePlanResponse(packagePlan)
                                } ?: run {
                                    showDialog(getString(R.string.payment_text_error_data_empty), cancelable = false, requestKey = "PackagePlanRequestKey")
                                }
                                requireBinding.pbLoading.root.hide()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With fewer than five items the grid is narrowed to fit them: width = 100sdp × size + 11sdp ×
     * (size − 1) + 40sdp. For three items that is 300 + 22 + 40 = 362sdp in pixels. Five or more
     * items keep the layout's own width. A size of zero never gets here, because the caller only
     * passes non-empty lists.
     */
    private fun adjustGridWidth(hvPackage: IHorizontalGridView, size: Int) {
        if (size < 5) {
            val paddingHorizontal = hvPackage.resources.getDimensionPixelSize(R.dimen._40sdp)
            val itemWidth = hvPackage.resources.getDimensionPixelSize(R.dimen._100sdp) * size
            val itemSpacing = hvPackage.resources.getDimensionPixelSize(R.dimen._11sdp) * (size - 1)

            hvPackage.layoutParams.width = itemWidth + itemSpacing + paddingHorizontal
        }
    }

    private fun showContent() {
        requireBinding.hvPackage.show()
        requireBinding.btIgnore.show()
    }

    /**
     * Navigates only while attached and while this fragment is the current destination. When a
     * dialog is already on top, the current destination is the dialog, so a further error in that
     * state opens no second dialog.
     */
    private fun showDialog(msg: String, cancelable: Boolean = true, requestKey: String) {
        if (isAdded) {
            val destinationId = findNavController().currentDestination?.id
            if (destinationId == R.id.previewPackageFragment) {
                navigateSafe(
                    findNavController(),
                    WelcomeNavDirections.actionGlobalToWarningDialog(
                        message = msg,
                        requestKey = requestKey,
                        canBack = cancelable,
                    )
                )
            }
        }
    }

    /**
     * Code "success" opens the required-VIP warning. For any other code, if dataError has a
     * fromDate or a nextDate, the package info dialog gets both dates, isSub and the message. With
     * neither date, a one-button warning that cannot be dismissed with back shows the message
     * without a requestKey argument, unlike the dialogs from showDialog.
     */
    private fun handlePackagePlanResponse(data: PackagePlanResponse) {
        when (data.code) {
            "success" -> {
                navigateToWarningRequiredVip()
            }
            else -> {
                if (data.dataError.fromDate.isNotEmpty() || data.dataError.nextDate.isNotEmpty()) {
                    navigateSafe(
                        view = findNavController(),
                        directions = PreviewPackageFragmentDirections.actionPreviewPackageFragmentToPaymentPackageInfoDialogFragment(
                            data.dataError.fromDate,
                            data.dataError.nextDate,
                            data.dataError.isSub,
                            data.message
                        )
                    )
                }
                else {
                    if (isAdded) {
                        val destinationId = findNavController().currentDestination?.id
                        if (destinationId == R.id.previewPackageFragment) {
                            navigateSafe(
                                findNavController(),
                                WelcomeNavDirections.actionGlobalToWarningDialog(
                                    message = data.message,
                                    titlePosition = getString(R.string.all__text_understood),
                                    oneButton = true,
                                    canBack = false
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * packageType is filled from the stored packageId, and isDrm is turned from "true"/"false"
     * into "1"/"0".
     */
    private fun requestPreviewPackages() {
        viewModel.onUiEvent(
            PaymentViewModel.UiEvent.GetPreviewPackage(
                fromSource = viewModel.fromSource(),
                packageType =  viewModel.packageId(),
                isDrm = if (viewModel.isDrm() == "true") "1" else "0"
            )
        )
    }

    /**
     * From this screen isPreview is always 1, and nothing is sent until a package has been
     * clicked.
     */
    private fun requestPackagePlan() {
        selectedPackage?.let {
            viewModel.onUiEvent(
                PaymentViewModel.UiEvent.GetPackagePlan(
                    packageId = it.id,
                    fromSource = viewModel.fromSource(),
                    isPreview = 1
                )
            )
        }
    }

    /**
     * If navigationPayment holds JSON that Gson parses into Navigation.Payment, login receives
     * that object's vodOrLiveId, popToId and typeOfIdPlay. It also receives the object
     * re-serialized with the selected package id, and navigationId payment_v2_nav. An empty
     * string, a parse exception or a null parse result all fall back to the stored idToPlay and
     * popUpToId.
     */
    private fun navigateToLogin() {
        val navigationPayment = viewModel.navigationPayment()
        if (navigationPayment.isNotEmpty()) {
            val fromFeatureSource = try {
                Gson().fromJson(navigationPayment, Navigation.Payment::class.java)
            }
            catch (ex: Exception) {
                null
            }
            fromFeatureSource?.let {
                navigateToLogin(
                    idToPlay = fromFeatureSource.vodOrLiveId,
                    popupToId = fromFeatureSource.popToId,
                    typeOfIdPlay = fromFeatureSource.typeOfIdPlay,
                    navigationPayment = toPaymentJson(fromFeatureSource),
                    popUpToInclusive = true,
                    navigationId = R.id.payment_v2_nav
                )
            } ?: navigateToLogin(
                idToPlay = viewModel.idToPlay(),
                popupToId = viewModel.popUpToId(),
                popUpToInclusive = true
            )
        } else {
            navigateToLogin(
                idToPlay = viewModel.idToPlay(),
                popupToId = viewModel.popUpToId(),
                popUpToInclusive = true
            )
        }
    }

    /**
     * Pops back to popupToId, inclusive, only when hasPopupToId allows it, and falls back to
     * navigateUp if nothing could be popped. With popupToId -1, this always navigates up.
     */
    private fun navigateBack() {
        if (hasPopupToId()) {
            if (!popBackStack()) navigateUp()
        } else {
            navigateUp()
        }
    }

    private fun popBackStack(): Boolean {
        return findNavController().popBackStack(args.popupToId, true)
    }

    private fun navigateUp(): Boolean {
        return findNavController().navigateUp()
    }

    /**
     * The session id is androidId on a Tv platform and macAddress otherwise. A new function
     * session is created only while the view model's flag is false and the flag is then saved.
     * When the view is created again with the same view model, only the access event is posted.
     */
    private fun trackAccessPage() {
        val sessionId = if (platform is Tv) {
            sharedPreferences.androidId()
        } else {
            sharedPreferences.macAddress()
        }

        paymentTrackingProxy.apply {
            if (!viewModel.isCreateNewFunctionSession()) {
                createNewFunctionSession(sessionId)
                viewModel.saveCreateNewFunctionSession(true)
            }
            postEventAccessPage(
                packageType = "",
                screen = "ServiceList",
                promoCode = ""
            )
        }
    }

    /**
     * On a smart TV, as PaymentUtils.checkIsSmartTV decides, the item name is the stored SMS plan
     * type; otherwise it is the package plan's planType. monthPrepaid is left empty when
     * dcbPackageType is "tvod".
     */
    private fun cancelPayment() {
        paymentTrackingProxy.postEventCancelPayment(
            itemName = if (PaymentUtils.checkIsSmartTV(platform)) {
                viewModel.smsPlanType()
            } else {
                viewModel.packagePlan().planType
            },
            monthPrepaid = if (viewModel.dcbPackageType() != "tvod") viewModel.packagePlan().displayValue else "",
            price = viewModel.packagePlan().amount.toString()
        )
    }

    /**
     * Returns the payment copied with paymentId set to the selected package id, or to an empty id
     * if none is selected, as JSON. A null payment gives "".
     */
    private fun toPaymentJson(payment: Navigation.Payment?): String {
        return (payment?.copy(
            paymentId = selectedPackage?.id.orEmpty()
        )?.let { Gson().toJson(it) } ?: run { "" })
    }

    /**
     * Both conditions must hold: the argument flag requests popping on the negative action, and
     * popupToId is not the -1 used for "none".
     */
    private fun hasPopupToId(): Boolean {
        return args.requirePopupToIdWhenPressNegative && args.popupToId != -1
    }
}
