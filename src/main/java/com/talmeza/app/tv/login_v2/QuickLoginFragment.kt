/*
 * A login screen fragment that, while resumed, fetches quick-login data for the device's brand,
 * shows a QR image and a six-character key, listens for a notification on the returned room, and
 * refetches when the server-given expiry passes. Control runs from onResume to
 * fetchGeneralInformation, through the view model's LiveData and ResourceProxy dispatch, into a
 * callback that fills the views, registers the listener and schedules the refresh. When the
 * listener reports success, processQuickLogin logs in with the key, saves the tokens and routes
 * onward. setupViews must run first, since loginViewModel is lateinit, and onPause drops the
 * listener and the pending refresh.
 */
package com.talmeza.app.tv.login_v2

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.R
import com.talmeza.app.tv.login.BaseLoginFragment
import com.talmeza.app.tv.login_v2.notification.NotificationQuickLogin
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.remote.response.QuickLoginGeneralInfomationResponse
import com.talmeza.modules.core.remote.response.QuickLoginResponse

class QuickLoginFragment : BaseLoginFragment() {

    /**
     * Set in setupViews from onViewCreated and scoped to the activity, so every fragment of that
     * activity shares the same instance.
     */
    private lateinit var loginViewModel: LoginViewModel

    /**
     * Zero or less means scheduleRefresh posts nothing.
     */
    private var refreshIntervalMs: Long = 0
    private var refreshHandler: Handler? = null
    private var refreshRunnable: Runnable? = null

    private var notificationQuickLogin: NotificationQuickLogin? = null

    /**
     * Holds tv_num1 to tv_num6 in order, so index i shows character i of the key.
     */
    private val groupNumTextViews: ArrayList<AppCompatTextView> = arrayListOf()

    private fun fetchGeneralInformation() {
        // Deliveries that arrive after onPause are dropped, so a late response cannot re-register
        // the listener or restart the refresh timer.
        val callback: (QuickLoginGeneralInfomationResponse) -> Unit = onData@{ data ->
            if (!isResumed) return@onData
            showQrCode(data.quickLoginGeneralInfomationData.qrCode)
            showGroupNumbers(data.quickLoginGeneralInfomationData.loginKey)
            listenForNotification(data.quickLoginGeneralInfomationData.roomNotification, data.quickLoginGeneralInfomationData.loginKey)
            setRefreshIntervalSeconds(data.quickLoginGeneralInfomationData.expireTime)
        }

        val brandName = getBrandName()
        val previousTime = System.currentTimeMillis()

        // Each error branch shows the message with a retry that starts the fetch again.
        // Fast-access, cached and server data all pass through callback, so one request can refill
        // the screen up to three times. The unchanged-server branch only logs.
        val func: (LiveData<Resource<QuickLoginGeneralInfomationResponse>>) -> Unit = { livedatageneralInformation ->
            livedatageneralInformation.observe(this, { resource ->
                ResourceProxy(resource, { message ->
                    onErrorFuncGeneral(message) { fetchGeneralInformation() }
                }, { errorMessage, title ->
                    onErrorFuncGeneral(errorMessage) { fetchGeneralInformation() }
                }, { errorMessage, jsonData ->
                    onErrorFuncGeneral(errorMessage) { fetchGeneralInformation() }
                }, {

                }, { data ->
                    callback(data)
                    Log.d("HBAD-Timing", "Time onFastAccessDataFunc generalInformation: ${System.currentTimeMillis() - previousTime}, $data")
                }, { data ->
                    callback(data)
                    Log.d("HBAD-Timing", "Time onCachedDataFunc generalInformation: ${System.currentTimeMillis() - previousTime}, $data")
                }, { data ->
                    callback(data)
                    Log.d("HBAD-Timing", "Time onServerDataFunc generalInformation: ${System.currentTimeMillis() - previousTime}, $data")
                }, { data ->
                    Log.d("HBAD-Timing", "Time onServerDataNotChangeFunc generalInformation: ${System.currentTimeMillis() - previousTime}, $data")
                }).dispatch()
            })
        }
        loginViewModel.loadQuickLoginInfo(brandName, func, this)
    }

    /**
     * The SDMC check comes first, so a device that passes both checks gets the first name.
     */
    private fun getBrandName(): String {
        return when {
            Utils.isSdmcBox() -> {
                "Acme Stream Box"
            }
            Utils.isAndroidTvBox() -> {
                "Acme Stream Box +"
            }
            else -> {
                "Acme Stream Smart TV Android"
            }
        }
    }

    private fun setupViews() {
        // Throws if the fragment is detached, because of the double-bang on activity.
        loginViewModel = ViewModelProvider(activity!!, SavedStateViewModelFactory(activity!!.application, activity!!)).get(LoginViewModel::class.java)
        // The returned instance is not kept; this only makes sure getInstance has run with the
        // application context.
        SharedPreferencesProxy.getInstance(context?.applicationContext!!)
        // Without clearing, a recreated view would append six more views and indices 0 to 5 would
        // still point at the old layout.
        groupNumTextViews.clear()
        groupNumTextViews.addAll(listOf<AppCompatTextView>(
            requireView().findViewById(R.id.tv_num1),
            requireView().findViewById(R.id.tv_num2),
            requireView().findViewById(R.id.tv_num3),
            requireView().findViewById(R.id.tv_num4),
            requireView().findViewById(R.id.tv_num5),
            requireView().findViewById(R.id.tv_num6)
        ))

        notificationQuickLogin = NotificationQuickLogin.instance
        // The WebView draws in software with a transparent background, set here before any QR
        // content loads.
        requireView().findViewById<WebView>(R.id.wv_qrcode).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        requireView().findViewById<WebView>(R.id.wv_qrcode).setBackgroundColor(Color.TRANSPARENT)
    }

    private fun makeRootVisible() {
        // Makes every direct child of cl_root visible.
        for (i in 0 until requireView().findViewById<ConstraintLayout>(R.id.cl_root).childCount) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_root).getChildAt(i).visibility = View.VISIBLE
        }
    }

    // Reloads the quick login information once the interval given by the server has passed
    private fun scheduleRefresh() {
        // The handler and runnable are built once and reused, so removeCallbacks matches the exact
        // runnable that was posted.
        if (refreshHandler == null) {
            refreshHandler = Handler()
        }

        if (refreshRunnable == null) {
            refreshRunnable = Runnable {
                fetchGeneralInformation()
            }
        }

        // Removing before posting keeps at most one refresh pending. For example, with expireTime
        // 120, a cached delivery and then a server delivery leave one run due 120000 ms after the
        // later one.
        refreshHandler?.removeCallbacks(refreshRunnable)
        if (refreshIntervalMs > 0) {
            refreshHandler?.postDelayed(refreshRunnable, refreshIntervalMs)
        }
    }

    private fun cancelRefresh() {
        refreshHandler?.removeCallbacks(refreshRunnable)
        // The runnable is kept, and the next scheduleRefresh creates a fresh handler.
        refreshHandler = null
    }


    private fun processQuickLogin(phoneNumber: String) {
        // On success, the saved phone value comes from loginViewModel.phoneNumber, or an empty
        // string, not from this method's argument. On error, the dialog's retry action does
        // nothing.
        val callback: (QuickLoginResponse) -> Unit = { data ->
            data.process(onSuccess = {
                saveLoginState(data.userData.accessToken, data.userData.accessTokenType, loginViewModel.phoneNumber ?: "")
                routeFromWhereActivity()
            }, onError = {
                onErrorFuncGeneral(data.getErrorMessage()) {

                }
            })
        }

        val previousTime = System.currentTimeMillis()

        // Same dispatch as the general-information fetch. Errors retry the login with the same
        // key, and any of the three data branches runs callback.
        val func: (LiveData<Resource<QuickLoginResponse>>) -> Unit = { livedataquickLoginresponse ->
            livedataquickLoginresponse.observe(this, { resource ->
                ResourceProxy(resource, { message ->
                    onErrorFuncGeneral(message) { processQuickLogin(phoneNumber) }
                }, { errorMessage, title ->
                    onErrorFuncGeneral(errorMessage) { processQuickLogin(phoneNumber) }
                }, { errorMessage, jsonData ->
                    onErrorFuncGeneral(errorMessage) { processQuickLogin(phoneNumber) }
                }, {

                }, { data ->
                    callback(data)
                    Log.d("HBAD-Timing", "Time onFastAccessDataFunc quickLogin: ${System.currentTimeMillis() - previousTime}, $data")
                }, { data ->
                    callback(data)
                    Log.d("HBAD-Timing", "Time onCachedDataFunc quickLogin: ${System.currentTimeMillis() - previousTime}, $data")
                }, { data ->
                    callback(data)
                    Log.d("HBAD-Timing", "Time onServerDataFunc quickLogin: ${System.currentTimeMillis() - previousTime}, $data")
                }, { data ->
                    Log.d("HBAD-Timing", "Time onServerDataNotChangeFunc quickLogin: ${System.currentTimeMillis() - previousTime}, $data")
                }).dispatch()
            })
        }
        loginViewModel.loadQuickLogin(phoneNumber, func, this)
    }

    private fun setRefreshIntervalSeconds(value: Int) {
        // Seconds to milliseconds, for example 300 gives 300000. Zero or negative values cancel
        // nothing new and schedule nothing.
        refreshIntervalMs = (value * 1000).toLong()
        scheduleRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the view itself.
        return inflater.inflate(R.layout.fragment_quick_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Runs after setupViews.
        makeRootVisible()
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume gives a new code and restarts the listener and timer each time
        // the screen returns.
        fetchGeneralInformation()
    }

    override fun onPause() {
        super.onPause()
        // Stops login callbacks before the timer is cancelled, so a paused screen neither logs in
        // nor refreshes.
        notificationQuickLogin?.removeListener()
        cancelRefresh()
    }

    /**
     * fetchGeneralInformation passes the login key as phoneNumber and roomNotification as
     * contentId. Each call replaces the listener, so only the latest key is used.
     */
    private fun listenForNotification(contentId: String, phoneNumber: String) {
        notificationQuickLogin?.listener = (object : NotificationQuickLogin.NotificationListener {
            override fun onSuccess(contentId: String) {
                processQuickLogin(phoneNumber)
            }
        })
        notificationQuickLogin?.addListener(contentId)
    }


    private fun showQrCode(qrcodeUrl: String) {
        // The incoming string is inlined as a base64 JPEG data URI, and the image is stretched to
        // fill its div.
        val html =
            "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<style>\n" +
                    "div {\n" +
                    "    height: 100%;\n" +
                    "    width: 100%;\n" +
                    "    text-align:center;}\n" +
                    "img{\n" +
                    "  height: 100%;\n" +
                    "  width: 100%;}  \n" +
                    "</style>\n" +
                    "</head>\n" +
                    "<body><div><img src='data:image/jpeg;base64, $qrcodeUrl'></div>\n" +
                    "</body>\n" +
                    "</html>"
        requireView().findViewById<WebView>(R.id.wv_qrcode).setBackgroundColor(Color.TRANSPARENT)
        // The encoding argument is null, and the MIME string carries the UTF-8 charset.
        requireView().findViewById<WebView>(R.id.wv_qrcode).loadData(html, "text/html; charset=UTF-8", null)
        requireView().findViewById<WebView>(R.id.wv_qrcode).visibility = View.VISIBLE
    }

    // Shows each character of the code in its own text view
    private fun showGroupNumbers(groupNum: String) {
        // split("") yields an empty string at each end, which the filter removes. For example, "
        // 482913 " becomes 4, 8, 2, 9, 1, 3. A shorter key leaves the remaining views with their
        // old text.
        groupNum.trim().split("").filter { it != "" }.let {
            if (it.isNotEmpty()) {
                for ((index, num) in it.withIndex()) {
                    if (num.isNotEmpty()) {
                        groupNumTextViews[index].text = num
                    }
                }
            }
        }
    }
}
