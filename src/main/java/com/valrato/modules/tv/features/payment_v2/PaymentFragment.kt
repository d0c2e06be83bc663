/*
 * Base fragment for the payment_v2 screens. It shares one PaymentV2ViewModel across the
 * payment_v2_nav graph and decides whether the screen was entered fresh or returned to. That
 * decision uses an "is_back" flag that navigateWithState writes into the current back stack entry
 * and determineFragmentState reads and clears in onViewCreated. onCreate must record isFreshStart
 * before that read. The class also starts the payment log session and offers navigation and dialog
 * helpers that read values saveArgument stored in the view model.
 */
package com.valrato.modules.tv.features.payment_v2

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.payment_v2.PackageDetail
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.payment.gateways.Gateway
import com.valrato.modules.tv.features.payment_v2.models.FragmentState
import com.valrato.modules.tv.features.payment_v2.navigation.PaymentArguments
import com.valrato.modules.tv.features.payment_v2.navigation.PaymentFlowNavigator
import com.valrato.modules.tv.features.payment_v2.services.PaymentLogProxy
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class PaymentFragment : Hilt_PaymentFragment() {

    @Inject
    lateinit var platform: Platform

    /**
     * Null unless a subclass overrides it, in which case showLoading and hideLoading do nothing.
     */
    protected open val loadingProgressBar: View? = null

    /**
     * Filled by showWarningDialog instead of navigating while a policy dialog is open. It uses the
     * keys title, message, titleNegation, titlePosition, requestKey, oneButton and canBack, and
     * each call replaces the previous bundle.
     */
    protected var bundleSaveDataWhenShowPolicyDialog: Bundle? = null

    // ViewModel scoped to the payment_v2 navigation graph, created through Hilt
    private val backStackEntry by lazy {
        // getBackStackEntry throws when payment_v2_nav is not on the back stack, so the first
        // access to the view model must happen while this fragment is inside that graph.
        findNavController().getBackStackEntry(R.id.payment_v2_nav)
    }
    
    /**
     * Store, factory and extras all come from the graph's back stack entry, so every fragment in
     * payment_v2_nav receives the same instance, which lives as long as that graph entry does.
     */
    protected val viewModel: PaymentV2ViewModel by createViewModelLazy(
        viewModelClass = PaymentV2ViewModel::class,
        storeProducer = { backStackEntry.viewModelStore },
        factoryProducer = {
            HiltViewModelFactory(requireActivity(), backStackEntry.defaultViewModelProviderFactory)
        },
        extrasProducer = { backStackEntry.defaultViewModelCreationExtras }
    )

    /**
     * Created on first access, which happens in initPaymentLogSession, so there is one proxy per
     * fragment instance.
     */
    protected val paymentLogProxy by lazy {
        createPaymentLogProxy()
    }
    
    /**
     * Current fragment state - COMING or BACK
     * Default to COMING if not explicitly set
     */
    protected var currentState: FragmentState = FragmentState.COMING
    
    /**
     * Track if this is a fresh start or recreation  
     */
    private var isFreshStart = true
    
    companion object {
        /**
         * Creates the [PaymentLogProxy] used by this fragment.
         */
        @JvmStatic
        fun createPaymentLogProxy(): PaymentLogProxy {
            // Each call returns a new, separate proxy.
            return PaymentLogProxy()
        }
    }
    
    /**
     * Initialize PaymentLogProxy with session data and tracking infrastructure.
     */
    private fun initPaymentLogSession() {
        // Setup tracking data accessor for PaymentLogProxy
        paymentLogProxy.updateRefreshInforEvent(object : PaymentLogProxy.RefreshInforEvent {
            // The callbacks return the fragment's live view model and tracking objects at call
            // time rather than copies taken at registration.
            override fun paymentViewModel(): PaymentV2ViewModel {
                return viewModel
            }

            override fun trackingInfor(): Infor {
                return this@PaymentFragment.trackingInfor
            }

            override fun trackingProxy(): TrackingProxy {
                return this@PaymentFragment.trackingProxy
            }
        })


        // Create payment session if not exists
        if (paymentLogProxy.currentFunctionSession().isNullOrEmpty()) {
            // A session is only created when the proxy reports none, so repeated onViewCreated
            // calls keep an existing session.
            paymentLogProxy.createNewFunctionSession(platform, sharedPreferences)
        }
    }


    /**
     * True only when an id to play is set, the play is not from schedules and there is no schedule
     * id. For example, idToPlay "abc", isPlayFromSchedules false and idOfSchedules "" gives true.
     */
    private fun isSingleVodPlay() = viewModel.idToPlay().isNotEmpty()
            && !viewModel.isPlayFromSchedules()
            && viewModel.idOfSchedules().isEmpty()

    /**
     * Determine current fragment state based on how it was opened
     */
    protected fun determineFragmentState(navController: NavController) {
        // Any exception is only logged, and currentState keeps its previous value, which is COMING
        // by default.
        try {
            // Only check state on fresh start (not recreation)
            if (!isFreshStart) return
            
            // This reads the controller's current entry, which is the entry that navigateWithState
            // flagged before moving away.
            val currentDestination = navController.currentBackStackEntry
            val savedStateHandle = currentDestination?.savedStateHandle
            
            // Check if navigating back (already visited before)
            val isBack = savedStateHandle?.get<Boolean>("is_back") ?: false
            
            currentState = when {
                isBack -> FragmentState.BACK  // Returning to this fragment from a later screen
                else -> FragmentState.COMING  // Fresh entry
            }
            
            Logger.debug("determineFragmentState -> $currentState")
            
            // Clear the flag after reading
            savedStateHandle?.remove<Boolean>("is_back")
        } catch (t: Exception) {
            Logger.debug("determineFragmentState -> $t")
        }
    }

    /**
     * Returns false for a null request, an empty gateway list, or a single postpaid gateway
     * without sub methods. For example, [POSTPAID with no subMethods] gives false, while
     * [POSTPAID, another gateway] gives true.
     */
    protected fun checkValidToShowMethod(request: PackageDetail.PackageRequest?): Boolean {
        if (request == null) return false

        val gateways = request.gateway

        if (gateways.isEmpty()) return false

        val onlyOnePostpaidGateway = gateways.size == 1 && gateways.first().slug == Gateway.POSTPAID.id

        // Only the first gateway is checked, which matters only when onlyOnePostpaidGateway is
        // true.
        val hasNoSubMethods = gateways.first().subMethods.isEmpty()

        return !(onlyOnePostpaidGateway && hasNoSubMethods)
    }

    protected fun dismissWarningDialogIfShowing() {
        val currentDestination = findNavController().currentDestination
        // Pops only when the warning dialog is the top destination, so other screens are never
        // popped here.
        if (currentDestination?.id == R.id.warningDialog) {
            findNavController().navigateUp()
        }
    }

    protected fun hideLoading() {
        loadingProgressBar?.hide()
    }

    /**
     * Navigate to destination with state marking
     * Tracks whether navigation is "forward" (COMING) or "back"
     */
    fun NavController.navigateWithState(directions: NavDirections? = null, deeplink: Uri? = null) {
        // Mark current destination as "being navigated from"
        currentBackStackEntry?.savedStateHandle?.set("is_back", true)

        directions?.let {
            navigateSafe(it)
            return
        }

        deeplink?.let {
            navigateSafe(it)
        }
    }

    protected fun navigationToPaymentFail(message: String, requestKey: String) {
        // Produces a single-button warning whose positive label is the exit text.
        navigationToWarning(
            title = getString(R.string.payment_fail_title),
            message = message,
            requestKey = requestKey,
            oneButton = true,
            positionTitle = getString(R.string.text_exit)
        )
    }

    protected fun navigationToPrevious() {
        findNavController().navigateUp()
    }

    protected fun navigationToStartPoint() {
        // All values except the literal true come from the view model fields that saveArgument
        // filled.
        with(PaymentFlowNavigator) { navigateToStartPointPayment(
            viewModel.popUpToId(),
            viewModel.popUpToInclusive(),
            viewModel.idToPlay(),
            true,
            viewModel.eventType(),
            viewModel.dataType(),
            viewModel.isPlayFromSchedules(),
            viewModel.idOfSchedules(),
            viewModel.isPreview()
        ) }
    }

    protected fun navigationToWarning(
        title: String,
        message: String,
        requestKey: String,
        oneButton: Boolean = false,
        positionTitle: String? = null
    ) {
        // No negative title is passed, though showWarningDialog may still use the comeback label
        // for single VOD play.
        showWarningDialog(title, message, null, positionTitle, requestKey, oneButton)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Track if this is a fresh start (no saved state) or recreation
        isFreshStart = (savedInstanceState == null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Determine fragment state after view is created
        determineFragmentState(findNavController())
        // Initialize PaymentLogProxy with session data
        initPaymentLogSession()
    }

    protected fun saveArgument(
        packageId: String,
        dataArguments: String
    ) {
        // The package id and raw JSON are saved even when parsing fails. The fields below are only
        // saved when fromJson returns non-null.
        viewModel.savePackageId(packageId)

        // Save raw arguments data
        viewModel.savePaymentArgumentData(dataArguments)

        // Parse arguments using PaymentArguments helper
        PaymentArguments.fromJson(dataArguments)?.let { args ->
            viewModel.apply {
                saveFromSource(args.fromSource)
                saveDcbPackageType(args.dcbPackageType)
                // Null strings are stored as empty, which isSingleVodPlay and
                // navigationToStartPoint then receive.
                saveIdToPlay(args.idToPlay ?: "")
                savePopUpToID(args.popupToId)
                savePopUpToInclusive(args.popUpToInclusive)
                saveDataType(args.dataType ?: "")
                saveEventType(args.eventType ?: "")
                saveIsPlayFromSchedule(args.isPlaySchedules)
                saveIdOfSchedules(args.idOfSchedules)
                saveRefId(args.refId)
                savePlayDirectVod(args.playDirectVod)
                saveIsPreview(args.isPreview)
            }
        }
    }

    protected fun showGeneralDialogMessage(
        requestKey: String? = null,
        message: String? = "",
        title: String? = null,
        positionTitle: String? = null,
        oneButton: Boolean = false
    ) {
        // The message is chosen in this order: a non-empty message, then the configured hotline
        // text, then the generic error string. For example, a null message with an empty config
        // gives text_payment_error_general.
        val configMessage = if (!message.isNullOrEmpty()) {
            message
        } else {
            sharedPreferences.configMessageContactHotline()
                .ifEmpty { getString(R.string.text_payment_error_general) }
        }
        // The negative label is always the exit text, and canBack is left to the action's default.
        // Unlike showWarningDialog, this ignores the policy dialog state.
        findNavController().navigateSafe(
            WelcomeNavDirections.actionGlobalToWarningDialog(
                title,
                configMessage,
                positionTitle,
                getString(R.string.text_exit),
                requestKey,
                oneButton
            )
        )
    }

    protected fun showLoading() {
        loadingProgressBar?.show()
    }

    protected fun showViewAfterInitSuccess(
        rootView: ViewGroup,
        listviewNotShow: ArrayList<View> = arrayListOf()
    ) {
        // Only direct children are shown. Views in listviewNotShow keep their current visibility
        // rather than being hidden.
        rootView.children.forEach { child ->
            if (!listviewNotShow.contains(child)) {
                child.show()
            }
        }
    }

    // show warning dialog
    protected fun showWarningDialog(
        title: String? = null,
        message: String? = null,
        negativeTitle: String? = null,
        positionTitle: String? = null,
        requestKey: String? = null,
        oneButton: Boolean = false,
        canBack: Boolean = true
    ) {
        // While the policy dialog is open, nothing is navigated and only the bundle is stored.
        if (viewModel.isOpenPolicyDialog()) {
            bundleSaveDataWhenShowPolicyDialog = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putString("titleNegation", if (isSingleVodPlay()) getString(R.string.text_comeback) else negativeTitle)
                putString("titlePosition", positionTitle)
                putString("requestKey", requestKey)
                putBoolean("oneButton", oneButton)
                putBoolean("canBack", canBack)
            }
        } else {
            findNavController().navigateSafe(
                WelcomeNavDirections.actionGlobalToWarningDialog(
                    title,
                    message,
                    positionTitle,
                    if (isSingleVodPlay()) getString(R.string.text_comeback) else negativeTitle,
                    requestKey,
                    oneButton,
                    canBack
                )
            )
        }
    }

}
