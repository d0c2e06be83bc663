/*
 * Turns digit key presses and local broadcasts into channel numbers for a TV screen, tied to an
 * Android lifecycle. A caller first hands over a Request with createRequest, carrying the context,
 * the view that shows typed digits and an optional listener. onStart then registers a
 * LocalBroadcastManager receiver on that context, and onStop unregisters it. Each digit from
 * checkKeyEvents goes to the view, and the delay handler's success callback reads the view's text
 * back, normalises it, passes it to the caller's resultProcess and clears the view. Numbers
 * arriving by broadcast skip the view and go straight to the listener, and searchChannelIdBy maps
 * a number string to a channel id through a fixed table.
 */
package com.valrato.modules.tv.handler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.KeyEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valrato.modules.tv.view.PressNumberView
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Platform

/**
 * Holds at most one Request at a time: createRequest replaces it and release clears it. The
 * broadcast receiver and the delay callback both read the field at the moment they fire, so input
 * that lands after release finds no view or listener and does nothing.
 */
class PressNumberHandler : DefaultLifecycleObserver {

    /**
     * The view and listener are mutable so reset can drop them, while context, platform and type
     * stay fixed. The context is read only in onStart, to register the receiver.
     */
    data class Request(
        val context: Context?,
        val platform: Platform,
        var pressNumberView: PressNumberView?,
        val type: PressNumberView.Type,
        var onEventsListener: OnEventsListener? = null
    ) {
        /**
         * Called from release so the handler stops referencing the view and listener; the Request
         * object itself is discarded right after.
         */
        fun reset() {
            pressNumberView = null
            onEventsListener = null
        }

        /**
         * Pushes the requested type onto the view, and does nothing when the view is null;
         * createRequest calls it once for each new request.
         */
        fun saveType() {
            pressNumberView?.setType(type)
        }

        /**
         * Used by the debug log in createRequest; the view and context are printed through their
         * own toString.
         */
        override fun toString(): String {
            return "Request: $type, $pressNumberView, $platform, $context"
        }
    }

    /**
     * preventProcess is asked on every call to checkKeyEvents and, when true, discards the typed
     * digits. onInputNumber fires once per accepted digit, before the view is updated.
     * onReceiveNumber only ever gets non-empty numbers from the broadcast.
     */
    interface OnEventsListener {
        fun preventProcess(): Boolean
        fun onInputNumber()
        fun onReceiveNumber(number: String)
    }

    /**
     * Inner so it reads the handler's current request at delivery time; a number arriving after
     * release, or while no listener is set, is logged and then ignored.
     */
    inner class PressNumberBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // Must match the action added in createIntentFilter; broadcasts with any other
                // action are ignored.
                if (intent.action == "LocalBroadcastPressNumber") {
                    // A missing extra becomes an empty string, which the check below drops.
                    val number: String = intent.getStringExtra("number") ?: ""
                    Logger.debug("${tag}(${this@PressNumberHandler}) -> onBroadcastReceive() -> number:$number")
                    if (number.isNotEmpty()) {
                        request?.onEventsListener?.onReceiveNumber(number)
                    }
                }
            }
        }
    }

    /**
     * Prefix for every debug log line, printed together with the handler instance so lines from
     * different handlers can be told apart.
     */
    val tag: String = "PressNumberHandler"

    /**
     * Null until createRequest and again after release; the key, delay and broadcast paths all
     * reach it through safe calls, so null means nothing is shown or delivered.
     */
    private var request: Request? = null

    /**
     * Set in onStart only after registerReceiver returns, so a failed registration leaves it unset
     * and onStop then skips unregistering.
     */
    private var registeredContext: Context? = null

    /**
     * One receiver per handler; the same object has to be passed to both registerReceiver and
     * unregisterReceiver.
     */
    private val receiver: PressNumberBroadcastReceiver by lazy {
        PressNumberBroadcastReceiver()
    }
    private val intentFilter: IntentFilter by lazy {
        createIntentFilter()
    }

    private fun createIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction("LocalBroadcastPressNumber")
        return intentFilter
    }

    /**
     * Shared by every key press: each accepted digit installs a fresh callback and calls start,
     * while the abort path in checkKeyEvents and release call reset.
     */
    private val delayHandler: IDelayHandler by lazy {
        IDelayHandler(timeToDelay = 2_000)
    }

    /**
     * Replaces any earlier request without resetting it. It has to run before the owner reaches
     * onStart, because onStart reads request.context to register the receiver; a request set later
     * gets no broadcasts until the next onStart.
     */
    fun createRequest(request: Request) {
        Logger.debug("${tag}($this) -> createRequest() -> request:$request")
        this.request = request
        this.request?.saveType()
    }

    /**
     * Gate for checkKeyEvents: while false, each call clears the view and resets the delay handler
     * instead of reading the key. release sets it back to true.
     */
    private var progressEnabled: Boolean = true

    fun enableProgress() {
        progressEnabled = true
    }

    fun disableProgress() {
        progressEnabled = false
    }

    /**
     * Feeds one key event into the digit entry. The final number goes to the resultProcess
     * captured by the callback of the most recent call that accepted a digit.
     */
    fun checkKeyEvents(event: KeyEvent?, resultProcess: (String) -> Unit) {
        // Any abort reason throws away the digits shown so far, even on a key-up or a non-digit
        // key. A non-null event that passes this check but is not a digit key-down leaves pending
        // input untouched.
        if (event == null || progressEnabled.not() || request?.onEventsListener?.preventProcess() == true) {
            request?.pressNumberView?.clear()
            delayHandler.reset()
            return
        }

        // Only ACTION_DOWN adds a digit, so the key-up of the same press adds nothing.
        if (event.action == KeyEvent.ACTION_DOWN) {
            val keyCode: Int = event.keyCode
            //bam (so tu 0 -> 9)
            val isNumber = keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9
            // numeric keypad keys (0 -> 9)
            val isKeypadNumber = keyCode in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9
            // For both ranges KeyEvent.number gives the digit character.
            if (isNumber || isKeypadNumber) {
                val number = event.number
                request?.onEventsListener?.onInputNumber()
                // The callback below reads the text back from the view rather than using this
                // digit, so what gets processed is whatever the view holds when the callback
                // fires.
                request?.pressNumberView?.setNumber(number)
                Logger.debug("${tag}($this) -> bindCallback() -> number:$number")
                delayHandler.apply {
                    // Reassigned on every digit; this object captures the resultProcess of the
                    // current call.
                    callback = object : IDelayHandler.Callback {
                        override fun onSuccess() {
                            request?.pressNumberView?.getNumber()?.let {
                                // Leading zeros are trimmed only when there is more than one
                                // character, then dashes are removed, and an empty result becomes
                                // "0". For example "007" gives "7", "00" trims to "" and ends as
                                // "0", "0" stays "0", and "-5" becomes "5".
                                val executeNumber: String = it
                                    .let {
                                        if (it.length > 1) it
                                            .trimStart('0') else it
                                    }.replace("-", "")
                                    .let {
                                        if (it.isEmpty()) "0" else it
                                    }
                                Logger.debug("${tag}(${this@apply}) -> bindCallback() -> executeNumber:$executeNumber")
                                if (executeNumber.isEmpty()) {
                                    request?.pressNumberView?.clear()
                                } else {
                                    // The caller gets the normalised, non-empty string, and the
                                    // view is cleared right after, unless resultProcess throws.
                                    resultProcess.invoke(executeNumber)
                                    request?.pressNumberView?.clear()
                                }
                            }
                        }
                    }
                    // Called after the callback is assigned, so the delay handler holds this
                    // digit's callback when it starts.
                    start()
                }
            }
        }
    }

    /**
     * Drops the request with its view and listener, and re-enables progress so a later request
     * starts with key handling on. It does not unregister the receiver; that is left to onStop.
     */
    fun release() {
        Logger.debug("${tag}($this) -> release()")
        progressEnabled = true
        request?.reset()
        request = null
        delayHandler.reset()
    }

    /**
     * Linear scan with exact string equality, returning the id of the first match or an empty
     * string. "07" does not match "7", while numbers normalised by checkKeyEvents have their
     * leading zeros trimmed.
     */
    fun searchChannelIdBy(number: String): String {
        return channelList.find {
            number == it.first
        }?.second ?: ""
    }

    /**
     * Built on the first lookup. Several numbers appear in more than one row; only the first row
     * for a number is ever returned, so changing a later duplicate has no effect unless the
     * earlier row changes too. All rows numbered "-1" carry the same id.
     */
    private val channelList by lazy {
        listOf(
            Pair(first = "73", second = "kpm"),
            Pair(first = "74", second = "kpc"),
            Pair(first = "70", second = "k-kids-hd"),
            Pair(first = "1", second = "vtv1-hd"),
            Pair(first = "71", second = "k1"),
            Pair(first = "72", second = "kns"),
            Pair(first = "9", second = "vtv9-hd"),
            Pair(first = "91", second = "quoc-hoi-hd"),
            Pair(first = "14", second = "thvl1"),
            Pair(first = "103", second = "htv2"),
            Pair(first = "115", second = "an-giang"),
            Pair(first = "93", second = "quoc-phong-vn"),
            Pair(first = "75", second = "vtc1"),
            Pair(first = "120", second = "bac-ninh"),
            Pair(first = "122", second = "binh-dinh"),
            Pair(first = "68", second = "vinh-long-3"),
            Pair(first = "90", second = "thong-tan-xa-viet-nam"),
            Pair(first = "56", second = "bbc-earth"),
            Pair(first = "118", second = "bac-kan"),
            Pair(first = "119", second = "bac-lieu"),
            Pair(first = "3", second = "vtv3-hd"),
            Pair(first = "121", second = "ben-tre"),
            Pair(first = "67", second = "vinh-long-2"),
            Pair(first = "0", second = "fpt-play"),
            Pair(first = "138", second = "dong-thap"),
            Pair(first = "69", second = "vinh-long-4-hd"),
            Pair(first = "5", second = "vtv5-hd"),

            Pair(first = "0", second = "fpt-play"),
            Pair(first = "1", second = "vtv1-hd"),
            Pair(first = "2", second = "vtv2-hd"),
            Pair(first = "3", second = "vtv3-hd"),
            Pair(first = "4", second = "vtv4-hd"),
            Pair(first = "5", second = "vtv5-hd"),
            Pair(first = "10", second = "vtv5-tay-nam-bo"),
            Pair(first = "6", second = "vtv-can-tho"),
            Pair(first = "7", second = "vtv7-hd"),
            Pair(first = "8", second = "vtv8-hd"),
            Pair(first = "9", second = "vtv9-hd"),
            Pair(first = "75", second = "vtc1"),
            Pair(first = "90", second = "thong-tan-xa-viet-nam"),
            Pair(first = "91", second = "quoc-hoi-hd"),
            Pair(first = "93", second = "quoc-phong-vn"),
            Pair(first = "94", second = "antv"),
            Pair(first = "95", second = "truyen-hinh-nhan-dan"),
            Pair(first = "102", second = "htv1"),
            Pair(first = "103", second = "htv2"),
            Pair(first = "104", second = "htv3"),
            Pair(first = "109", second = "htv4"),
            Pair(first = "11", second = "htv7-hd"),
            Pair(first = "12", second = "htv9-hd"),
            Pair(first = "37", second = "htvc-the-thao"),
            Pair(first = "112", second = "htvc-phim"),
            Pair(first = "106", second = "htvc-du-lich"),
            Pair(first = "108", second = "htvc-gia-dinh"),
            Pair(first = "107", second = "htvc-phu-nu"),
            Pair(first = "105", second = "htvc-plus"),
            Pair(first = "113", second = "htvc-ca-nhac"),
            Pair(first = "111", second = "htvc-thuan-viet-hd"),
            Pair(first = "60", second = "kix"),
            Pair(first = "33", second = "asian-food-channel"),
            Pair(first = "27", second = "da-vinci-learning"),
            Pair(first = "49", second = "cnbc"),
            Pair(first = "47", second = "kbs-world"),
            Pair(first = "43", second = "nhk-world-hd"),
            Pair(first = "46", second = "dw"),
            Pair(first = "41", second = "arirang"),
            Pair(first = "44", second = "channel-newsasia"),
            Pair(first = "40", second = "france-24"),
            Pair(first = "45", second = "tv5-monde"),
            Pair(first = "34", second = "outdoor-channel"),
            Pair(first = "14", second = "thvl1"),
            Pair(first = "67", second = "vinh-long-2"),
            Pair(first = "68", second = "vinh-long-3"),
            Pair(first = "69", second = "vinh-long-4-hd"),
            Pair(first = "36", second = "fim360"),
            Pair(first = "76", second = "vtc2"),
            Pair(first = "77", second = "vtc3-hd"),
            Pair(first = "78", second = "yeah1-family-vtc4"),
            Pair(first = "79", second = "vtc5"),
            Pair(first = "80", second = "vtc6"),
            Pair(first = "81", second = "todaytv-vtc7"),
            Pair(first = "82", second = "vtc8"),
            Pair(first = "83", second = "vtc9"),
            Pair(first = "84", second = "vtc10"),
            Pair(first = "85", second = "vtc11-thieu-nhi"),
            Pair(first = "86", second = "vtc12"),
            Pair(first = "87", second = "vtc13-hd"),
            Pair(first = "88", second = "vtc14-hd"),
            Pair(first = "89", second = "vtc16"),
            Pair(first = "16", second = "gs-shop"),
            Pair(first = "13", second = "vtv-hyundai-homeshopping"),
            Pair(first = "114", second = "htvc-shopping"),
            Pair(first = "97", second = "youtv"),
            Pair(first = "98", second = "mien-tay-thdt2"),
            Pair(first = "99", second = "imovie-hd"),
            Pair(first = "100", second = "btv6"),
            Pair(first = "96", second = "btv9"),
            Pair(first = "101", second = "btv-11"),
            Pair(first = "92", second = "vovtv"),
            Pair(first = "15", second = "hanoitv-1"),

            // hidden channel
            Pair(first = "-1", second = "FakeId"),
            Pair(first = "-1", second = "FakeId"),

            Pair(first = "70", second = "k-kids-hd"),
            Pair(first = "71", second = "k1"),
            Pair(first = "72", second = "kns"),
            Pair(first = "73", second = "kpm"),
            Pair(first = "74", second = "kpc"),

            // hidden channel
            Pair(first = "-1", second = "FakeId"),
            Pair(first = "-1", second = "FakeId"),

            Pair(first = "18", second = "hbo"),
            Pair(first = "19", second = "max-by-hbo"),

            // hidden channel
            Pair(first = "-1", second = "FakeId"),
            Pair(first = "-1", second = "FakeId"),

            Pair(first = "17", second = "axn"),
            Pair(first = "20", second = "warner-tv"),
            Pair(first = "59", second = "cinemaworld"),
            Pair(first = "28", second = "fashion-tv"),
            Pair(first = "23", second = "cartoon-network"),
            Pair(first = "25", second = "animax"),
            Pair(first = "26", second = "boomerang"),
            Pair(first = "22", second = "babytv-hd"),
            Pair(first = "65", second = "cbeebies"),
            Pair(first = "51", second = "cnn"),
            Pair(first = "56", second = "bbc-earth"),
            Pair(first = "52", second = "bbc-news"),
            Pair(first = "58", second = "bbc-lifestyle"),
            Pair(first = "50", second = "bloomberg"),
            Pair(first = "42", second = "australia-plus"),
            Pair(first = "53", second = "national-geographic-hd"),
            Pair(first = "32", second = "discovery"),
            Pair(first = "54", second = "discovery-asia"),
            Pair(first = "31", second = "animal-planet"),
            Pair(first = "35", second = "travel-living"),

            // hidden channel
            Pair(first = "-1", second = "FakeId"),
            Pair(first = "-1", second = "FakeId"),

            Pair(first = "115", second = "an-giang"),
            Pair(first = "116", second = "ba-ria-vung-tau"),
            Pair(first = "117", second = "bac-giang"),
            Pair(first = "118", second = "bac-kan"),
            Pair(first = "119", second = "bac-lieu"),
            Pair(first = "120", second = "bac-ninh"),
            Pair(first = "121", second = "ben-tre"),
            Pair(first = "122", second = "binh-dinh"),
            Pair(first = "126", second = "binh-duong-1"),
            Pair(first = "127", second = "binh-duong-2"),
            Pair(first = "128", second = "binh-duong-3"),
            Pair(first = "123", second = "binh-phuoc-1"),
            Pair(first = "124", second = "hometv-bptv2"),
            Pair(first = "125", second = "binh-thuan"),
            Pair(first = "129", second = "ca-mau"),
            Pair(first = "130", second = "can-tho"),
            Pair(first = "131", second = "cao-bang"),
            Pair(first = "132", second = "da-nang-1"),
            Pair(first = "133", second = "da-nang-2"),
            Pair(first = "134", second = "dak-lak"),
            Pair(first = "135", second = "dien-bien"),
            Pair(first = "136", second = "dong-nai-1"),
            Pair(first = "137", second = "dong-nai-2"),
            Pair(first = "138", second = "dong-thap"),
            Pair(first = "139", second = "gia-lai"),
            Pair(first = "140", second = "ha-giang"),
            Pair(first = "141", second = "ha-nam"),
            Pair(first = "142", second = "ha-tinh"),
            Pair(first = "143", second = "hai-duong"),
            Pair(first = "144", second = "hai-phong"),
            Pair(first = "145", second = "thp-plus"),
            Pair(first = "146", second = "hau-giang"),
            Pair(first = "147", second = "hoa-binh"),
            Pair(first = "149", second = "hung-yen"),
            Pair(first = "150", second = "khanh-hoa"),
            Pair(first = "151", second = "kien-giang"),
            Pair(first = "152", second = "kon-tum"),
            Pair(first = "154", second = "lam-dong"),
            Pair(first = "153", second = "lai-chau"),
            Pair(first = "155", second = "lang-son"),
            Pair(first = "156", second = "lao-cai"),
            Pair(first = "157", second = "long-an"),
            Pair(first = "158", second = "nam-dinh"),
            Pair(first = "159", second = "nghe-an"),
            Pair(first = "160", second = "ninh-binh"),
            Pair(first = "161", second = "ninh-thuan"),
            Pair(first = "162", second = "phu-tho"),
            Pair(first = "163", second = "phu-yen"),
            Pair(first = "164", second = "quang-binh-tv"),
            Pair(first = "165", second = "quang-nam"),
            Pair(first = "166", second = "quang-ngai"),
            Pair(first = "167", second = "quang-ninh-1"),
            Pair(first = "168", second = "quang-ninh-3"),
            Pair(first = "169", second = "quang-tri"),
            Pair(first = "170", second = "soc-trang"),
            Pair(first = "171", second = "son-la"),
            Pair(first = "172", second = "tay-ninh-hd"),
            Pair(first = "173", second = "thai-binh"),
            Pair(first = "174", second = "thai-nguyen"),
            Pair(first = "175", second = "thanh-hoa"),
            Pair(first = "148", second = "thua-thien-hue"),
            Pair(first = "176", second = "tien-giang"),
            Pair(first = "177", second = "tra-vinh"),
            Pair(first = "178", second = "tuyen-quang"),
            Pair(first = "179", second = "vinh-phuc"),
            Pair(first = "180", second = "yen-bai"),
            // hidden channel
            Pair(first = "-1", second = "FakeId"),
            Pair(first = "-1", second = "FakeId")
        )
    }

    /**
     * Only calls super; registration waits for onStart.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * Registers on the request's context. With no request or no context yet, nothing is registered
     * and broadcasts are missed until the next onStart. Exceptions are printed and swallowed,
     * leaving registeredContext unchanged.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        try {
            request?.context?.let {
                Logger.debug("${tag}($this) -> onStart()")
                LocalBroadcastManager.getInstance(it).registerReceiver(receiver, intentFilter)
                registeredContext = it
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Resume and pause only call super, so the receiver stays registered while the owner is
     * paused.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    /**
     * Unregistering uses the context the receiver was registered with, so it still runs after the
     * request has been released.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        try {
            registeredContext?.let {
                Logger.debug("${tag}($this) -> onStop()")
                // Cleared before unregistering, so if unregisterReceiver throws, the context is
                // already forgotten and a later onStop will not try again.
                registeredContext = null
                LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Only calls super; the request is dropped only by release.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
