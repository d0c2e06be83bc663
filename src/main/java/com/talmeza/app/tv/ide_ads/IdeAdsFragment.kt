/*
 * Plays a run of ads in this fragment's VpaidView and skip button through an IdleController, then
 * closes the host activity. onViewCreated first builds the preferences proxy and the controller,
 * then starts ads using the fragment arguments, and that order matters because the start step
 * reads both. The session ends when one ad completes, an ad fails, the fragment pauses, any key is
 * pressed, or there are no arguments. Each of these paths goes through stopTrackingSession, which
 * stops and destroys the controller and finishes the activity.
 */
package com.talmeza.app.tv.ide_ads

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton

import com.torratia.haint.android_vpaid_sdk.VpaidView
import com.pelrovik.ads.androididlesdk.AdsStatusListener
import com.pelrovik.ads.androididlesdk.IdleController
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnKeyDownListener
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.remote.ApiProvider

import java.util.Locale
import java.util.UUID

class IdeAdsFragment : BaseFragment(), OnKeyDownListener {

    /**
     * Assigned in getSharedPreferencesProxy2. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferencesProxy: SharedPreferencesProxy
    /**
     * Null until getSharedPreferencesProxy2 runs. Every use goes through ?., so stopping earlier
     * only finishes the activity.
     */
    private var idleController: IdleController? = null

    companion object

    /**
     * Called from onViewCreated, so view is already set and the ad views in the layout can be
     * found. activity!! throws if the fragment is not attached.
     */
    private fun getSharedPreferencesProxy2() {
        sharedPreferencesProxy = SharedPreferencesProxy.getInstance(activity!!.applicationContext)
        // Here the device profile is lowercased with the default locale, while startAds below
        // receives it unchanged.
        idleController = IdleController.init(activity,
            ApiProvider.getDeviceProfile().lowercase(Locale.getDefault()),
            view?.findViewById<VpaidView>(R.id.vv_ads),
            view?.findViewById<AppCompatButton>(R.id.bt_skip_ads), object : AdsStatusListener {
                // Completion and error both end the whole session and close the screen.
                override fun onAdsComplete() {
                    stopTrackingSession()
                    Log.d("IdeAds", "onAdsComplete")
                }

                override fun onAdsError() {
                    stopTrackingSession()
                    Log.d("IdeAds", "onAdsError")
                }

                // Skip, start and all-complete only log, and none of them ends the session.
                override fun onAdsSkip() {
                    Log.d("IdeAds", "onAdsSkip")
                }

                override fun onAdsStart() {
                    Log.d("IdeAds", "onAdsStart")
                }

                override fun onAllAdsComplete() {
                    Log.d("IdeAds", "onAllAdsComplete")
                }

            })
    }

    /**
     * A non-empty "websiteUrl" argument selects the startAds form that takes a URL. Otherwise the
     * screenName and screenId arguments are sent, with "" for any that is missing. The device id
     * is read from "AndroidDeviceId" on a smart TV and from "MacAddress" otherwise.
     */
    private fun initTrackingSession() {
        if (arguments != null) {
            if (arguments!!.getString("websiteUrl", "").isNotEmpty()) {
                idleController?.startAds(
                    getGoogleAdsId(sharedPreferencesProxy),
                    arguments!!.getString("websiteUrl", ""),
                    false,
                    "Free",
                    String.format("%s(%s)", "5.6.0", "3066"),
                    sharedPreferencesProxy.preferences.getString("UserId", "") ?: "",
                    sharedPreferencesProxy.preferences.getString(if (!Utils.isSmartTv) "MacAddress" else "AndroidDeviceId",""),
                    ApiProvider.getDeviceProfile()
                )
            } else {

                idleController?.startAds(
                    getGoogleAdsId(sharedPreferencesProxy),
                    arguments!!.getString("screenName", ""),
                    arguments!!.getString("screenId", ""),
                    false, "Free",
                    String.format("%s(%s)", "5.6.0", "3066"),
                    sharedPreferencesProxy.preferences.getString("UserId", "") ?: "",
                    sharedPreferencesProxy.preferences.getString(if (!Utils.isSmartTv) "MacAddress" else "AndroidDeviceId",""),
                    ApiProvider.getDeviceProfile()
                )
            }
        } else {
            stopTrackingSession()
        }
    }


    /**
     * Stops before it destroys the controller. It can run more than once, for example on a key
     * press followed by onPause.
     */
    private fun stopTrackingSession() {
        idleController?.stopAds()
        idleController?.destroyAds()
        activity?.finish()
    }


    /**
     * Returns the stored id. When that id is null or empty, it makes a random UUID and stores it
     * first, so the first run saves a new value and later runs return that same value.
     */
    private fun getGoogleAdsId(sharedPreferences: SharedPreferencesProxy): String {
        var uuid = sharedPreferences.preferences.getString("GoogleAdsId", "")

        if (uuid == null || uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            sharedPreferences.put("GoogleAdsId", uuid)
        }
        return uuid
    }

    /**
     * Leaving the screen in any way ends the ads and finishes the activity.
     */
    override fun onPause() {
        super.onPause()
        stopTrackingSession()
    }

    /**
     * Any key, including navigation keys, ends the session and closes the screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        stopTrackingSession()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ide_ads, container, false)
    }

    /**
     * Setup must come before the start step, because initTrackingSession reads
     * sharedPreferencesProxy and idleController.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getSharedPreferencesProxy2()
        initTrackingSession()
    }

}
