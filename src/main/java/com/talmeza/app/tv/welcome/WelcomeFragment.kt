/*
 * Runs the TV app's startup screen: each time the fragment resumes it checks the server's app
 * version, then the login state, then a device-specific marketing plan, and finally routes to a
 * deep-linked item, a landing-page list or the home screen. Each remote step is observed through a
 * LiveData that WelcomeViewModel hands back, and ResourceProxy unpacks it. The server-data handler
 * of each step calls the next step, and most failure handlers jump to a later step, so the chain
 * runs one step at a time. Shared state lives in SharedPreferencesProxy (login flag, user id,
 * access token, ad user type, marketing-plan flags and bypass counter) and in three plan fields
 * filled by selectPlanByDevice. onCreate must set up the preference proxy before any other method
 * runs.
 */
package com.talmeza.app.tv.welcome

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.dialog.GiftCodeDialog
import com.talmeza.app.tv.dialog.OneActionWarningDialog
import com.talmeza.app.tv.home.HomeActivity
import com.talmeza.app.tv.landing_page.LandingPageActivity
import com.talmeza.app.tv.login_v2.LoginActivityV2
import com.talmeza.app.tv.util.ProcessDataUtils
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.LandingPage
import com.talmeza.modules.core.model.User
import com.talmeza.modules.core.remote.ApiProvider
import com.talmeza.modules.core.remote.response.ActiveMarketingPlanResponse
import com.talmeza.modules.core.remote.response.CheckAppVersionResponse
import com.talmeza.modules.core.remote.response.CheckMarketingPlanResponse
import com.talmeza.modules.core.remote.response.ConvertTokenUserResponse
import com.talmeza.modules.core.remote.response.GetLandingPageResponse
import com.talmeza.modules.core.remote.response.PackageUserResponse
import com.talmeza.modules.core.search.MediaVoiceSearchUtil
import com.talmeza.modules.recommendation.callback.OnRecommendationAppLink
import com.talmeza.modules.recommendation.util.AppLinkHelper
import com.talmeza.modules.utils.AndroidDevice
import com.talmeza.modules.utils.Navigation
import java.util.UUID
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Startup fragment. It holds no data of its own beyond the plan fields and the warning dialog;
 * everything else is read from or written to shared preferences as the chain advances.
 */
class WelcomeFragment : BaseFragment() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val pb_loading: ProgressBar get() = requireView().findViewById(R.id.pb_loading)


    companion object

    /**
     * Created in initComponents; every remote call of the startup chain goes through it.
     */
    private lateinit var welcomeViewModel: WelcomeViewModel
    /**
     * Set in initComponents before saveDeviceIds runs, so the order of the two calls in onCreate
     * matters: swapping them would throw on the uninitialized lateinit.
     */
    private lateinit var sharedPreferencesProxy: SharedPreferencesProxy

    /**
     * Kept in a field so a later resume reuses the same dialog instead of creating another one.
     */
    private var warningDialog: OneActionWarningDialog? = null
    /**
     * Preference-style plan key chosen by selectPlanByDevice; empty means this device has no plan,
     * and checkSmartTvFlow then skips the marketing check.
     */
    private var availablePlan: String = ""
    /**
     * Plan key sent when activating a plan in onLoggedIn, set together with availablePlan.
     */
    private var marketingPlan: String = ""
    /**
     * Device identifier sent with plan calls; its source (model, serial number or system model
     * name) depends on the branch taken in selectPlanByDevice.
     */
    private var deviceCode: String = ""

    /**
     * Inflates without attaching to the parent, as fragments must; the container attaches the view
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_welcome, group, false)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Must run first because saveDeviceIds writes through sharedPreferencesProxy.
        initComponents()
        saveDeviceIds()
    }

    override fun onResume() {
        super.onResume()
        // The whole startup chain restarts on every resume, so coming back from the update
        // prompt's store page or from the login screen runs the checks again.
        checkAppVersion()
    }

    private fun showLandingPages(landingPages: List<LandingPage>) {
        val pb: ProgressBar = pb_loading
        pb.visibility = View.GONE

        // The list travels inside the "data" bundle of this activity's own intent, which is
        // forwarded below. If that bundle is absent, a new one is added to the intent.
        val data: Bundle? = activity?.intent?.getBundleExtra("data")
            ?: Bundle().also { activity?.intent?.putExtra("data", it) }
        // Copied into an ArrayList because putParcelableArrayList accepts only that type; the
        // bundle is the one held in the activity intent, so the list reaches LandingPageActivity
        // through that intent.
        data?.putParcelableArrayList("LandingPages", ArrayList(landingPages))
        Navigation.startActivity(
            activity, LandingPageActivity::class.java, "data",
            null, activity?.intent
        )
        // Finishing removes the welcome screen, so Back from the landing pages does not return
        // here.
        activity!!.finish()
    }

    private fun openHomeActivity() {
        val pb: ProgressBar = pb_loading
        pb.visibility = View.GONE

        Navigation.startActivity(activity, HomeActivity::class.java)
        // Same as showLandingPages: the welcome activity is closed once the target screen is
        // started.
        activity!!.finish()
    }

    private fun initComponents() {
        welcomeViewModel = ViewModelProvider(this).get(WelcomeViewModel::class.java)
        sharedPreferencesProxy = SharedPreferencesProxy.getInstance(context?.applicationContext!!)
        // The id is generated only when the stored value is null or empty, so an existing id
        // survives restarts and a new random UUID appears only on first use.
        launch {
            val googleAdsId = sharedPreferencesProxy.preferences.getString("GoogleAdsId", "")
            if (googleAdsId == null || googleAdsId.isEmpty()) {
                val randomUUID = UUID.randomUUID().toString()
                sharedPreferencesProxy.put("GoogleAdsId", randomUUID)
            }
        }
    }

    private fun checkLoginState() {
        // The stored login flag alone picks the branch; no token check happens here.
        if (sharedPreferencesProxy.preferences.getBoolean("IsUserLogin", false)) {
            getUserInfor()
        } else {
            // A user who is not logged in is always marked as a free ad user before the flow goes
            // on.
            sharedPreferencesProxy.put("UserTypeAds", "Free", true)
            checkSmartTvFlow()
        }
    }

    /**
     * Loads the user and decides the next step. Message errors clear the stored login data, so the
     * next start treats the user as logged out. Other errors keep the login but mark the user
     * Free. Every error path still continues to checkSmartTvFlow.
     */
    private fun getUserInfor() {
        val onGetUserInfoError = { _: String ->
            sharedPreferencesProxy.put("UserTypeAds", "Free", true)
            checkSmartTvFlow()
        }

        val onMessageErrorFunc: (message: String?, errorCode: String?) -> Unit =
            { _: String?, _: String? ->
                clearLoginPreferences(sharedPreferencesProxy)
                checkSmartTvFlow()
            }

        val onParserErrorFunc: (message: String?, errorCode: String?) -> Unit =
            { _: String?, _: String? ->
                sharedPreferencesProxy.put("UserTypeAds", "Free", true)
                checkSmartTvFlow()
            }

        val onGetUserInfoDoNothing = {

        }

        val onFastAccessDataFunc = { _: User ->

        }

        val onCachedDataFunc = { _: User ->

        }

        // Stores the user id first. If the server requires a token conversion, convertUserToken
        // takes over and goes on to the package lookup and smart-TV flow itself; otherwise both
        // start here.
        val onServerDataFunc = { response: User ->
            sharedPreferencesProxy.put("UserId", response.id)
            if (response.convertTokenRequired)
                convertUserToken()
            else {
                // Runs asynchronously through a Retrofit callback and is not awaited, so
                // checkSmartTvFlow below starts before the ad type is final.
                getPackageUsersForUpdateUserAdsType()
                checkSmartTvFlow()
            }
        }

        // Used only by the timing log of the server-data handler.
        val startTime = System.currentTimeMillis()
        // The fragment is the lifecycle owner, so updates stop when it is destroyed. The observer
        // may receive several Resource values; only server data moves the chain forward.
        welcomeViewModel.observeUser({ structures: LiveData<Resource<User>> ->
            structures.observe(
                this,
                object : Observer<Resource<User>> {
                    override fun onChanged(resource: Resource<User>) {
                        // Handlers are passed by position; the empty ones ignore those outcomes,
                        // so only the error handlers and the last handler lead anywhere.
                        ResourceProxy(
                            resource,
                            onGetUserInfoError,
                            onMessageErrorFunc,
                            onParserErrorFunc,
                            onGetUserInfoDoNothing,
                            onFastAccessDataFunc,
                            onCachedDataFunc,
                            {
                                onServerDataFunc(it)
                                Log.d(
                                    "HBAD-Timing",
                                    "Time onServerDataFunc getUserInfor: ${System.currentTimeMillis() - startTime}, $it"
                                )
                            }
                        ).dispatch()
                    }
                })
        }, this
        )
    }

    /**
     * Same error handling as getUserInfor: a message error clears the login data, while network
     * and parser errors only mark the user Free; all paths continue to checkSmartTvFlow.
     */
    private fun convertUserToken() {
        val onConvertUserTokenError = { _: String ->
            sharedPreferencesProxy.put("UserTypeAds", "Free", true)
            checkSmartTvFlow()
        }

        val onMessageErrorFunc: (message: String?, errorCode: String?) -> Unit =
            { _: String?, _: String? ->
                clearLoginPreferences(sharedPreferencesProxy)
                checkSmartTvFlow()
            }

        val onParserErrorFunc: (message: String?, errorCode: String?) -> Unit =
            { _: String?, _: String? ->
                sharedPreferencesProxy.put("UserTypeAds", "Free", true)
                checkSmartTvFlow()
            }

        val onConvertUserTokenDoNothing = {

        }

        val onFastAccessDataFunc = { _: ConvertTokenUserResponse ->

        }

        val onCachedDataFunc = { _: ConvertTokenUserResponse ->

        }

        val onServerDataFunc = { convertTokenUserResponse: ConvertTokenUserResponse ->
            if (convertTokenUserResponse.status == 1) {
                // The token is replaced only when status is 1 and the new token is non-empty;
                // otherwise the stored token is kept.
                if (convertTokenUserResponse.data.accessToken.isNotEmpty())
                    sharedPreferencesProxy.put(
                        "AccessToken",
                        convertTokenUserResponse.data.accessToken
                    )
            }
            getPackageUsersForUpdateUserAdsType()
            checkSmartTvFlow()
        }

        val startTime = System.currentTimeMillis()
        welcomeViewModel.observeConvertToken({ structures: LiveData<Resource<ConvertTokenUserResponse>> ->
            structures.observe(
                this,
                object : Observer<Resource<ConvertTokenUserResponse>> {
                    override fun onChanged(resource: Resource<ConvertTokenUserResponse>) {
                        ResourceProxy(
                            resource,
                            onConvertUserTokenError,
                            onMessageErrorFunc,
                            onParserErrorFunc,
                            onConvertUserTokenDoNothing,
                            onFastAccessDataFunc,
                            onCachedDataFunc,
                            {
                                onServerDataFunc(it)
                                Log.d(
                                    "HBAD-Timing",
                                    "Time onServerDataFunc convertUserToken: ${System.currentTimeMillis() - startTime}, $it"
                                )
                            }
                        ).dispatch()
                    }
                })
        }, this
        )
    }

    /**
     * Every failure here opens the home screen, so the user always leaves the welcome screen from
     * this step.
     */
    private fun getLandingPages() {
        val onGetLandingPagesError = { _: String ->
            openHomeActivity()
        }

        val onMessageErrorFunc: (message: String?, errorCode: String?) -> Unit =
            { _: String?, _: String? ->
                openHomeActivity()
            }

        val onGetLandingPagesDoNothing = {

        }

        val onFastAccessDataFunc = { _: GetLandingPageResponse ->

        }

        val onCachedDataFunc = { _: GetLandingPageResponse ->

        }

        // A non-empty list goes to the landing pages; an empty list means there is nothing to
        // show, so home opens instead.
        val onServerDataFunc = { getLandingPageResponse: GetLandingPageResponse ->
            val listLandingPages = getLandingPageResponse.data
            if (listLandingPages.isNotEmpty())
                showLandingPages(listLandingPages)
            else
                openHomeActivity()
        }

        val startTime = System.currentTimeMillis()
        welcomeViewModel.observeLandingPage({ structures: LiveData<Resource<GetLandingPageResponse>> ->
            structures.observe(
                this,
                object : Observer<Resource<GetLandingPageResponse>> {
                    override fun onChanged(resource: Resource<GetLandingPageResponse>) {
                        // onMessageErrorFunc is passed in both error slots, so any error ends at
                        // openHomeActivity.
                        ResourceProxy(
                            resource,
                            onGetLandingPagesError,
                            onMessageErrorFunc,
                            onMessageErrorFunc,
                            onGetLandingPagesDoNothing,
                            onFastAccessDataFunc,
                            onCachedDataFunc,
                            {
                                onServerDataFunc(it)
                                Log.d(
                                    "HBAD-Timing",
                                    "Time onServerDataFunc getLandingPages: ${System.currentTimeMillis() - startTime}, $it"
                                )
                            }
                        ).dispatch()
                    }
                })
        }, this
        )
    }

    /**
     * Decides the ad user type from the user's packages. Only a successful response with a
     * non-empty packageUsers list goes to ProcessDataUtils.saveUserType. An HTTP error, a null
     * body, an empty or null list and a network failure all store Free.
     */
    private fun getPackageUsersForUpdateUserAdsType() {
        welcomeViewModel.getPackageUser().enqueue(object : Callback<PackageUserResponse> {
            override fun onResponse(call: Call<PackageUserResponse>, response: Response<PackageUserResponse>) {
                // Retrofit calls back outside the fragment's scope; launch runs the preference
                // writes in the fragment's coroutine scope.
                launch {
                    if (response.isSuccessful) {
                        val packageUserResponse = response.body()
                        if (packageUserResponse != null) {
                            if (!packageUserResponse.packageUsers.isNullOrEmpty()) {
                                ProcessDataUtils.saveUserType(
                                    response.body()?.packageUsers,
                                    sharedPreferencesProxy
                                )
                            } else {
                                sharedPreferencesProxy.put("UserTypeAds", "Free", true)
                            }
                        } else {
                            sharedPreferencesProxy.put("UserTypeAds", "Free", true)
                        }
                    } else {
                        sharedPreferencesProxy.put("UserTypeAds", "Free", true)
                    }
                }
            }

            override fun onFailure(call: Call<PackageUserResponse>, t: Throwable) {
                launch {
                    sharedPreferencesProxy.put("UserTypeAds", "Free", true)
                }
            }
        })
    }

    /**
     * First step of the chain. An error or parser failure does not block startup and simply moves
     * on to the login check.
     */
    private fun checkAppVersion() {
        val onCheckAppVersionError = { _: String ->
            checkLoginState()
        }

        val onParserFailedError = { _: String?, _: String? ->
            checkLoginState()
        }

        val onCheckAppVersionDoNothing = {

        }

        val onFastAccessDataFunc = { _: CheckAppVersionResponse ->

        }

        val onCachedDataFunc = { _: CheckAppVersionResponse ->

        }

        val onServerDataFunc = { data: CheckAppVersionResponse ->
            try {
                // toInt throws on a non-numeric version string; the catch below turns that into a
                // normal login check. Example: a server version of 3066 or 2900 continues, while
                // 3067 shows the update dialog.
                if (data.data.version.toInt() <= "3066".toInt())
                    checkLoginState()
                else {
                    if (warningDialog == null)
                        warningDialog = OneActionWarningDialog.getInstance()
                    if (warningDialog != null) {
                        val msg =
                            "Hiện đang có phiên bản mới, Quý Khách vui lòng cập nhật để có thể trải nghiệm dịch vụ một cách tốt nhất..."
                        warningDialog!!.setMessage(msg)
                    }
                    if (warningDialog != null) {
                        warningDialog!!.setPositiveButtonTitle(getString(R.string.text_accept))
                    }
                    if (warningDialog != null) {
                        // Accepting opens the store page through an ACTION_VIEW intent and
                        // finishes this activity.
                        warningDialog!!.setPositiveFunc {
                            val updateIntent = Intent(Intent.ACTION_VIEW)
                            updateIntent.data =
                                Uri.parse("market://details?id=com.example.tvapp")
                            startActivity(updateIntent)
                            activity!!.finish()
                        }
                    }
                    if (warningDialog != null) {
                        // fragmentManager!! throws if the fragment is detached, and the catch then
                        // falls back to checkLoginState.
                        warningDialog!!.show(fragmentManager!!, "WarningDialog")
                    }
                }
            } catch (ignored: Exception) {
                checkLoginState()
            }
        }

        val startTime = System.currentTimeMillis()
        welcomeViewModel.observeAppVersion({ structures: LiveData<Resource<CheckAppVersionResponse>> ->
            structures.observe(
                this,
                object : Observer<Resource<CheckAppVersionResponse>> {
                    override fun onChanged(resource: Resource<CheckAppVersionResponse>) {
                        ResourceProxy(
                            resource,
                            onCheckAppVersionError,
                            onParserFailedError,
                            onParserFailedError,
                            onCheckAppVersionDoNothing,
                            onFastAccessDataFunc,
                            onCachedDataFunc,
                            {
                                onServerDataFunc(it)
                                Log.d(
                                    "HBAD-Timing",
                                    "Time onServerDataFunc checkAppVersion: ${System.currentTimeMillis() - startTime}, $it"
                                )
                            }
                        ).dispatch()
                    }
                })
        }, this
        )
    }

    /**
     * The profile string here is fixed and contains "smarttv", so the plan path runs. An already
     * active plan skips straight to routing. Otherwise a device with a plan key gets the marketing
     * check, and any other device goes to routing.
     */
    private fun checkSmartTvFlow() {
        val deviceProfile = "smartTV".lowercase()
        if (deviceProfile.contains("smarttv")) {
            selectPlanByDevice()
            if (hasActiveMarketingPlan())
                initTrackingSession()
            else {
                if (availablePlan.isNotEmpty())
                    checkMarketingPlan(availablePlan, deviceCode)
                else
                    initTrackingSession()
            }
        } else {
            initTrackingSession()
        }
    }

    /**
     * The parameters shadow the fields of the same name; this call receives the field values from
     * checkSmartTvFlow.
     */
    private fun checkMarketingPlan(
        availablePlan: String,
        deviceCode: String
    ) {

        val onCheckMarketingPlanError = { _: String ->
            initTrackingSession()
        }

        val onCheckMarketingPlanDoNothing = {

        }

        val onFastAccessDataFunc = { _: CheckMarketingPlanResponse ->

        }

        val onCachedDataFunc = { _: CheckMarketingPlanResponse ->

        }

        // For a logged-in user it activates the first plan, using the marketingPlan field and the
        // deviceCode field (this.deviceCode). A user who is not logged in is marked as already
        // shown and sent to login with the current intent. That path does not call
        // initTrackingSession, so routing waits for the next resume.
        val onLoggedIn = { data: CheckMarketingPlanResponse ->
            if (sharedPreferencesProxy.preferences.getBoolean("IsUserLogin", false)) {
                // Safe to index: onLoggedIn is reached only after onServerDataFunc has checked
                // that plans is non-empty.
                val nextPlan = data.data.plans[0]
                activeMarketingPlan(marketingPlan, this.deviceCode, nextPlan.type)
            } else {
                markMarketingPlanShown()
                Navigation.startActivity(activity, LoginActivityV2::class.java, intent = activity!!.intent)
            }
        }

        val onMessageErrorFunc: (message: String?, errorCode: String?) -> Unit =
            { _: String?, _: String? ->
                initTrackingSession()
            }

        // Only status 1 with a non-empty plan list continues the plan path; every other response
        // goes straight to routing.
        val onServerDataFunc = { checkMarketingPlanResponse: CheckMarketingPlanResponse ->
            if (checkMarketingPlanResponse.status == 1) {
                val nextPlan = checkMarketingPlanResponse.data.plans
                if (nextPlan.isNotEmpty()) {
                    // Once the gift dialog has been marked shown, later starts skip it and go
                    // straight to activation or login.
                    if (isMarketingPlanShown()) {
                        onLoggedIn(checkMarketingPlanResponse)
                    } else {
                        val giftCodeDialog = GiftCodeDialog.getInstance()
                        val nextPlanItem = checkMarketingPlanResponse.data.plans[0]
                        giftCodeDialog.setDescription(nextPlanItem.description)
                        giftCodeDialog.setPlatform(ApiProvider.getDeviceProfile())
                        giftCodeDialog.setImageUrl(nextPlanItem.image)
                        // Declining counts one bypass in stopTrackingSession and then continues
                        // routing as normal.
                        giftCodeDialog.setNegativeFunc {
                            stopTrackingSession()
                            initTrackingSession()
                        }
                        giftCodeDialog.setPositiveFunc {
                            onLoggedIn(checkMarketingPlanResponse)
                        }
                        // Uses the activity's fragment manager, so it needs the fragment to be
                        // attached to an activity; otherwise activity!! throws.
                        giftCodeDialog.show(
                            activity!!.supportFragmentManager,
                            "GiftCodeDialog"
                        )
                    }
                } else {
                    initTrackingSession()
                }
            } else {
                initTrackingSession()
            }
        }

        val startTime = System.currentTimeMillis()
        welcomeViewModel.checkMarketingPlan(
            availablePlan,
            deviceCode,
            { structures: LiveData<Resource<CheckMarketingPlanResponse>> ->
                structures.observe(
                    this,
                    object : Observer<Resource<CheckMarketingPlanResponse>> {
                        override fun onChanged(resource: Resource<CheckMarketingPlanResponse>) {
                            ResourceProxy(
                                resource,
                                onCheckMarketingPlanError,
                                onMessageErrorFunc,
                                onMessageErrorFunc,
                                onCheckMarketingPlanDoNothing,
                                onFastAccessDataFunc,
                                onCachedDataFunc,
                                {
                                    onServerDataFunc(it)
                                    Log.d(
                                        "HBAD-Timing",
                                        "Time onServerDataFunc checkMarketingPlan: ${System.currentTimeMillis() - startTime}, $it"
                                    )
                                }
                            ).dispatch()
                        }
                    })
            }, this
        )
    }

    /**
     * promotionNo receives the type of the first plan returned by the check, and
     * totalMarketingPlan receives the marketingPlan field.
     */
    private fun activeMarketingPlan(
        totalMarketingPlan: String,
        deviceCode: String,
        promotionNo: String
    ) {
        val onActiveMarketingPlanError = { _: String ->
            initTrackingSession()
        }

        val onActiveMarketingPlanDoNothing = {

        }

        val onFastAccessDataFunc = { _: ActiveMarketingPlanResponse ->

        }

        val onCachedDataFunc = { _: ActiveMarketingPlanResponse ->

        }

        // Adapts the two-argument message-error handler to the single-argument error handler, so
        // every failure here leads to initTrackingSession.
        val onMessageErrorFunc: (message: String, errorCode: String?) -> Unit =
            { message: String, _: String? ->
                onActiveMarketingPlanError(message)
            }

        // A status of 1 marks the plan active through resetMarketingPlanState, so later starts
        // skip the plan check; routing continues whatever the status.
        val onServerDataFunc = { activeMarketingPlanResponse: ActiveMarketingPlanResponse ->
            if (activeMarketingPlanResponse.status == 1)
                resetMarketingPlanState()
            initTrackingSession()
        }

        val startTime = System.currentTimeMillis()
        welcomeViewModel.observeActiveMarketingPlan(
            totalMarketingPlan, deviceCode, promotionNo,
            { structures: LiveData<Resource<ActiveMarketingPlanResponse>> ->
                structures.observe(
                    this,
                    object : Observer<Resource<ActiveMarketingPlanResponse>> {
                        override fun onChanged(resource: Resource<ActiveMarketingPlanResponse>) {
                            ResourceProxy(
                                resource,
                                onActiveMarketingPlanError,
                                onMessageErrorFunc,
                                onMessageErrorFunc,
                                onActiveMarketingPlanDoNothing,
                                onFastAccessDataFunc,
                                onCachedDataFunc,
                                {
                                    onServerDataFunc(it)
                                    Log.d(
                                        "HBAD-Timing",
                                        "Time onServerDataFunc activeMarketingPlan: ${System.currentTimeMillis() - startTime}, $it"
                                    )
                                }
                            ).dispatch()
                        }
                    })
            }, this
        )
    }

    /**
     * Final routing step, tried in order: item extras in the intent, then a VOD voice search, then
     * a live voice search, and otherwise the recommendation app-link dispatcher.
     */
    private fun initTrackingSession() {
        if (handleIntentExtras())
            return

        // Without an attached activity there is no intent to route, so nothing opens.
        val intent: Intent = activity?.intent ?: return

        if (MediaVoiceSearchUtil.isSearchFromGoogleVod(intent)) {
            trackSearchIntent(intent)
            activity?.let {
                ProcessDataUtils.openVodDetail(
                    it,
                    MediaVoiceSearchUtil.getSecondToLastActionSegment(intent)
                )
            }
        } else if (MediaVoiceSearchUtil.isSearchFromGoogleLive(intent)) {
            trackSearchIntent(intent)
            activity?.let {
                ProcessDataUtils.openLiveChannel(
                    it,
                    MediaVoiceSearchUtil.getSecondToLastActionPart(intent)
                )
            }
        } else {
            // Browse and live-TV links open their item directly; VOD and plain-open links go
            // through getLandingPages; event links do nothing, leaving the welcome screen open.
            AppLinkHelper.dispatchIntent(intent, object : OnRecommendationAppLink {
                override fun onBrowse(vodId: String) {
                    activity?.let {
                        ProcessDataUtils.openVodDetail(it, vodId)
                    }
                }

                override fun onVod(subscriptionName: String) {
                    getLandingPages()
                }

                override fun onLiveTv(liveTvId: String) {
                    activity?.let {
                        ProcessDataUtils.openLiveChannel(it, liveTvId)
                    }
                }

                override fun onEvent(eventId: String, eventChannelId: String) {

                }

                override fun onOpen() {
                    getLandingPages()
                }
            })
        }
    }

    /**
     * Counts how many times the gift dialog has been declined. The stored counter starts at 1 and
     * steps 1→2→3. The next decline, with the counter at 3, calls resetMarketingPlanState, which
     * puts it back to 1 and marks the plan active.
     */
    private fun stopTrackingSession() {
        val timesToByPass = getTimesToByPass()
        if (timesToByPass == 3)
            resetMarketingPlanState()
        else {
            saveBypassCount(timesToByPass.plus(1))
        }
    }

    private fun getTimesToByPass(): Int {
        // Defaults to 1 when nothing has been saved yet, which is the same value
        // resetMarketingPlanState writes.
        return sharedPreferencesProxy.preferences.getInt("MarketingPlanTimesToByPass", 1)
    }

    private fun saveBypassCount(timesToByPass: Int) {
        sharedPreferencesProxy
            .preferences
            .edit().putInt("MarketingPlanTimesToByPass", timesToByPass).apply()
    }

    /**
     * Called on every onCreate, so the stored MAC address and Android id are overwritten each
     * time. ApiProvider.loadConfig runs before the device values are read.
     */
    private fun saveDeviceIds() {
        ApiProvider.loadConfig()
        sharedPreferencesProxy.put("MacOfEthernet", AndroidDevice.macAddress)
        sharedPreferencesProxy.put(
            "AndroidDeviceId",
            AndroidDevice.getAndroidId(context?.applicationContext!!)
        )
    }

    /**
     * Maps the device to plan keys and a device code. The tcl, skyworth and sony profiles are
     * matched first, then the SHARP and Vsmart manufacturers, compared ignoring case. Every branch
     * writes all three fields, so values from an earlier call never remain; an unmatched device
     * gets three empty strings.
     */
    private fun selectPlanByDevice() {
        when (ApiProvider.getDeviceProfile()) {
            "tcl" -> {
                availablePlan = "available_plan_tcl"
                marketingPlan = "marketing_plan_tcl"
                deviceCode = AndroidDevice.model
                return
            }
            "skyworth" -> {
                availablePlan = "available_plan_skyworth"
                marketingPlan = "marketing_plan_skyworth"
                // Reading the serial number needs the activity, so this branch throws if the
                // fragment is detached.
                deviceCode = AndroidDevice.getSerialNumber(activity!!)
                return
            }
            "sony" -> {
                availablePlan = "available_plan_sony"
                marketingPlan = "marketing_plan_sony"
                deviceCode = AndroidDevice.systemModelName
                return
            }
            else -> {
                val manufacturer = AndroidDevice.manufacturer
                when {
                    manufacturer.equals("SHARP", true) -> {
                        availablePlan = "available_plan_sharp"
                        marketingPlan = "marketing_plan_sharp"
                        deviceCode = AndroidDevice.model
                        return
                    }
                    manufacturer.equals("Vsmart", true) -> {
                        availablePlan = "available_plan_vsmart"
                        marketingPlan = "marketing_plan_vsmart"
                        deviceCode = AndroidDevice.model
                        return
                    }
                    else -> {
                        availablePlan = ""
                        marketingPlan = ""
                        deviceCode = ""
                        return
                    }
                }
            }
        }
    }

    private fun hasActiveMarketingPlan(): Boolean {
        return sharedPreferencesProxy.preferences.getBoolean(
            "MarketingPlanUserHaveActive",
            false
        )
    }

    /**
     * Set before sending a non-logged-in user to login, so the gift dialog is not shown again on
     * the next start.
     */
    private fun markMarketingPlanShown() {
        sharedPreferencesProxy
            .preferences
            .edit().putBoolean("MarketingPlanHaveShow", true).apply()
    }

    /**
     * Besides putting the shown flag back to false and the bypass counter back to 1, it sets the
     * active flag to true, which is what makes hasActiveMarketingPlan skip future plan checks.
     */
    private fun resetMarketingPlanState() {
        sharedPreferencesProxy
            .preferences
            .edit().apply {
                putBoolean("MarketingPlanUserHaveActive", true)
                putBoolean("MarketingPlanHaveShow", false)
                putInt("MarketingPlanTimesToByPass", 1)
            }.apply()
    }

    private fun isMarketingPlanShown(): Boolean {
        return sharedPreferencesProxy.preferences.getBoolean("MarketingPlanHaveShow", false)
    }

    /**
     * Returns true only when item_id is non-empty and type is exactly "livetv" or "vod", after
     * opening that item. Missing extras read as empty strings, and any other type returns false so
     * the other routes are tried.
     */
    private fun handleIntentExtras(): Boolean {
        val intent: Intent? = activity!!.intent

        if (intent != null) {
            val type: String = intent.getStringExtra("type") ?: ""
            val itemId: String = intent.getStringExtra("item_id") ?: ""

            if (itemId.isNotEmpty()) {
                when (type) {
                    "livetv" -> {
                        ProcessDataUtils.openLiveChannel(
                            activity,
                            itemId
                        )
                        return true
                    }

                    "vod" -> {
                        ProcessDataUtils.openVodDetail(
                            activity,
                            itemId
                        )
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Sets the screen data of trackingProxy, when one exists, for an external search. The screen
     * value is the last action part of the search intent, which is also logged.
     */
    private fun trackSearchIntent(intent: Intent) {
        trackingProxy?.screenData?.screenName = "Search"
        trackingProxy?.screenData?.screenPath = "External Search"
        trackingProxy?.screenData?.screenCategory = "non-struct"
        trackingProxy?.screenData?.screenPath2 = ""

        Log.e("LOG_TRACKING: ", MediaVoiceSearchUtil.getLastActionPart(intent))
        trackingProxy?.screenData?.screenValue = MediaVoiceSearchUtil.getLastActionPart(intent)
    }
}
