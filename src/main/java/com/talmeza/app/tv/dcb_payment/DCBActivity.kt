/*
 * Shows a payment-method menu built from gateway data in the launching intent and opens a screen
 * for the chosen method. onCreate reads the intent bundle and creates the listeners. It then
 * builds the menu, which at once opens the entry at index 1. A choice either shows a fragment in
 * this activity (phone input or MoMo) or starts another activity, then records a click event. The
 * phone-input fragment calls back to return focus to the menu, and menu focus state drives the
 * right-key handling in onKeyDown.
 */
package com.talmeza.app.tv.dcb_payment

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.app.tv.dcb_payment.adapter.GatewayMenuAdapter
import com.talmeza.app.tv.dcb_payment.callback.OnDCBEventsListener
import com.talmeza.app.tv.payment.PaymentActivity
import com.talmeza.app.tv.user.AccountActivity
import com.talmeza.app.tv.view.CustomVerticalGridView
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.FastPurchaseGateway
import com.talmeza.modules.core.remote.ApiProvider
import com.talmeza.modules.core.remote.response.FastPurchaseGatewayData
import com.talmeza.modules.tracking.TrackingProvider
import com.talmeza.modules.tracking.TrackingProxy
import com.talmeza.modules.utils.DelayTimeHandler
import com.talmeza.modules.utils.Navigation

class DCBActivity : BaseActivity() {
    private val sharedPreferencesProxy: SharedPreferencesProxy? by lazy { SharedPreferencesProxy.getInstance(this) }

    protected val trackingProxy: TrackingProxy? by lazy { TrackingProxy.getInstance(this) }

    protected val trackingProvider: TrackingProvider? by lazy { TrackingProvider.getOrCreate(this) }

    private lateinit var handlerDelayToStart: com.talmeza.modules.utils.DelayTimeHandler

    private lateinit var onFocusItemListener: GatewayMenuAdapter.OnFocusItemListener

    private lateinit var onDCBEventsListener : OnDCBEventsListener

    private lateinit var onItemClickedListener: OnItemClickedListener<FastPurchaseGateway>

    private lateinit var gatewayMenuAdapter: GatewayMenuAdapter

    private lateinit var fastPurchaseGatewayData: FastPurchaseGatewayData

    /**
     * Empty when the bundle has no planType; it is sent with tracking and passed to the payment
     * screens.
     */
    private lateinit var planType: String

    /**
     * Refilled on each setupGatewayMenu call in this order: a type-0 entry, the server gateways,
     * then other_gateway and promotion_code, so it holds at least three entries.
     */
    private val gateways = ArrayList<FastPurchaseGateway>()

    /**
     * Set by the adapter's focus callback; onKeyDown passes the right key to the fragment only
     * while this is true.
     */
    private var menuFocused: Boolean = false

    private fun selectDefaultGateway() {
        // Index 1 is the first server gateway, or other_gateway when the server list is null or
        // empty, in which case PaymentActivity starts at once. The leading type-0 entry at index 0
        // is skipped, and the three fixed entries keep the index in range.
        openGatewayScreen(gatewayMenuAdapter.currentList[1])
    }

    private fun initDelayTimeHandler() {
        handlerDelayToStart = DelayTimeHandler()
        lifecycle.addObserver(handlerDelayToStart)
    }

    /**
     * Must run before setupGatewayMenu, which hands these lateinit listeners to the adapter and,
     * through the default gateway, to the phone fragment; reading them earlier throws.
     */
    private fun initListeners() {
        onFocusItemListener = object : GatewayMenuAdapter.OnFocusItemListener {
            override fun onItemFocusChanged(hasFocus: Boolean, position: Int, data: FastPurchaseGateway) {
                menuFocused = hasFocus
            }
        }

        onDCBEventsListener = object : OnDCBEventsListener {
            override fun onDCBEvent() {
                // Called by the phone-input fragment to move focus back to the gateway menu.
                findViewById<CustomVerticalGridView>(R.id.vgv_menu).requestFocus()
            }
        }

        onItemClickedListener = object : OnItemClickedListener<FastPurchaseGateway> {
            override fun onItemClicked(position: Int, data: FastPurchaseGateway?) {
                // A null item is ignored; otherwise the entry is looked up again by position in
                // the adapter's list instead of using data.
                data ?: return
                openGatewayScreen(gatewayMenuAdapter.currentList[position])
            }
        }
    }

    /**
     * Called from onCreate and onNewIntent; each call refills the list, creates a new adapter,
     * focuses the menu and opens the default gateway.
     */
    private fun setupGatewayMenu() {
        gateways.clear()
        gateways.add(
            FastPurchaseGateway(
                type = 0
            )
        )
        // A null gateways list adds nothing, leaving only the three fixed entries.
        fastPurchaseGatewayData.gateways?.let { gateways.addAll(it) }
        gateways.add(FastPurchaseGateway("other_gateway", gatewayText = getString(R.string.text_other_gateway)))
        gateways.add(FastPurchaseGateway("promotion_code", gatewayText = getString(R.string.text_code_promotion)))
        gatewayMenuAdapter = GatewayMenuAdapter(this)
        gatewayMenuAdapter.submitList(gateways)
        gatewayMenuAdapter.focusListener = onFocusItemListener
        gatewayMenuAdapter.itemClickListener = onItemClickedListener
        findViewById<CustomVerticalGridView>(R.id.vgv_menu).adapter = gatewayMenuAdapter
        findViewById<CustomVerticalGridView>(R.id.vgv_menu).requestFocus()
        selectDefaultGateway()
    }

    private fun sendDeviceInfo() {
        try {
            // Sends the stored MacAddress and UserId, each falling back to an empty string when
            // missing or when the preferences proxy is null, the text 5.6.0(3066) built by the
            // format call, and the device profile.
            trackingProxy?.let {
                it.populateCommonData(
                    sharedPreferencesProxy?.preferences?.getString(
                        "MacAddress",
                        ""
                    ) ?: "", String.format(
                        "%s(%s)",
                        "5.6.0",
                        "3066"
                    ), sharedPreferencesProxy?.preferences?.getString(
                        "UserId",
                        ""
                    ) ?: "", ApiProvider.getDeviceProfile()
                )
            }
        } catch (e: Exception) {
        } // tracking errors are ignored
    }

    /**
     * Only calls ensureScreenData on the tracking proxy, if there is one; both tracking methods
     * run it after sendDeviceInfo and before each send.
     */
    private fun stopTracking() = trackingProxy?.ensureScreenData()

    /**
     * Expects a data bundle holding a FastPurchaseGatewayData under menuData. Without the bundle
     * both lateinit fields stay unset and setupGatewayMenu throws, and a value of another type
     * fails the cast.
     */
    fun readIntentData() {
        intent.getBundleExtra("data")?.let {
            this.fastPurchaseGatewayData = it.getSerializable("menuData") as FastPurchaseGatewayData
            this.planType = it.getString("planType") ?: ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dcb_payment)
        // Order matters: the intent data and the listeners must be set before setupGatewayMenu
        // reads them.
        readIntentData()
        initDelayTimeHandler()
        initListeners()
        setupGatewayMenu()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only a DPAD_RIGHT key-down while a visible DCBBaseFragment is current is intercepted.
        if (currentFragment() != null && currentFragment()?.isVisible == true && currentFragment() is DCBBaseFragment &&
            event != null &&
            event.action == KeyEvent.ACTION_DOWN &&
            keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
        ) {
            // When the menu has focus and its selected position lies inside the list, the
            // fragment's isBackAllowed result is returned as the handled flag, and super.onKeyDown
            // is skipped either way.
            if (findViewById<CustomVerticalGridView>(R.id.vgv_menu).selectedPosition >= 0 &&
                findViewById<CustomVerticalGridView>(R.id.vgv_menu).selectedPosition < gatewayMenuAdapter.currentList.size &&
                menuFocused
            ) {
                return (currentFragment() as DCBBaseFragment).isBackAllowed()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Rebuilds the menu from the data read in onCreate; readIntentData is not called again and the
     * new intent is not stored, so its extras are not used here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            setupGatewayMenu()
        }
    }

    override fun onResume() {
        super.onResume()
        // Records the popup view on every resume, with planType as the first extra value.
        trackItemEvent("payment_method_popup", planType)
    }

    /**
     * A name that matches no branch opens nothing, but the entry is still tracked below.
     */
    private fun openGatewayScreen(gateway: FastPurchaseGateway) {
        when (gateway.gatewayName) {
            "other_gateway" -> {
                // Adds PackageType to the data bundle read from this activity's intent, then
                // starts PaymentActivity with that same intent.
                val bundle = intent.getBundleExtra("data")
                bundle?.putString("PackageType", planType)
                Navigation.startActivity(this, PaymentActivity::class.java, intent = getIntent())
            }
            "dcb_otp" -> {
                // Returns early when the phone screen is already shown, which also skips the click
                // tracking.
                if (currentFragment() is DCBPaymentInputPhoneFragment) {
                    return
                }
                val dcbPaymentInputPhoneFragment = DCBPaymentInputPhoneFragment()
                // Lets the fragment hand focus back to the gateway menu.
                dcbPaymentInputPhoneFragment.setEventsListener(onDCBEventsListener)
                showFragment(
                    intent.getBundleExtra("data"),
                    dcbPaymentInputPhoneFragment,
                    true,
                    false,
                    true,
                    withAnimation = true
                )
            }
            "momo" -> {
                val fastPurchaseMoMoFragment = FastPurchaseMoMoFragment()
                // This fragment gets a new bundle with only planType, planId as text and the
                // gateway name, not the intent's data bundle.
                val bundle = Bundle()
                bundle.putString("planType", planType)
                bundle.putString("planId", fastPurchaseGatewayData.planId.toString())
                bundle.putString("gatewayName", gateway.gatewayName)
                showFragment(
                    bundle,
                    fastPurchaseMoMoFragment,
                    false,
                    false,
                    true,
                    withAnimation = true
                )
            }
            "promotion_code" -> {
                val bundle = Bundle()
                // AccountActivity receives this bundle under the data key, with promotion as its
                // menu id.
                bundle.putString("DEEPLINK_MENU_ID", "promotion")
                Navigation.startActivity(
                    this,
                    AccountActivity::class.java,
                    "data",
                    bundle
                )
            }
        }
        // The click label is the entry's gatewayTextInternal, with category ui and this class's
        // simple name as the screen id.
        gateway.gatewayTextInternal.let { trackEvent("ui", it, DCBActivity::class.java.simpleName) }
    }

    /**
     * Fills common data and calls ensureScreenData before trackClick, so the click carries the
     * current device and user values. A null provider sends nothing, and any exception is
     * swallowed.
     */
    fun trackEvent(category: String, label: String, screenId: String) {
        try {
            sendDeviceInfo()
            stopTracking()
            trackingProvider?.trackClick(
                category,
                label,
                screenId,
                trackingProxy?.commonData,
                trackingProxy?.screenData
            )
        } catch (e: Exception) {
        } // tracking errors are ignored
    }

    /**
     * Same order as trackEvent but reports a view through trackView; every extra field defaults to
     * an empty string, and any exception is swallowed.
     */
    fun trackItemEvent(
        label: String,
        t1: String = "",
        t2: String = "",
        t3: String = "",
        t4: String = "",
        t5: String = "",
        t6: String = "",
        utmSource: String = "",
        utmMedium: String = "",
        utmCampaign: String = "",
        itemId: String = "",
        itemName: String = "",
        episodeName: String = ""
    ) {
        try {
            sendDeviceInfo()
            stopTracking()
            trackingProvider?.trackView(
                label,
                t1,
                t2,
                t3,
                t4,
                t5,
                t6,
                utmSource,
                utmMedium,
                utmCampaign,
                itemId,
                itemName,
                episodeName,
                trackingProxy?.commonData,
                trackingProxy?.screenData
            )
        } catch (e: Exception) {
        } // tracking errors are ignored
    }

    companion object
}
