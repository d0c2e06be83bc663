/*
 * Gives every screen fragment shared helpers: one reusable warning dialog that several error
 * lambdas set up (retry, login required, VIP required with or without fast purchase), a loading
 * dialog, a return to the screen named in the intent's data bundle, and a set of tracking calls.
 * The dialog is a single lazy instance, so each lambda overwrites its message, button titles and
 * callbacks before showing it. Most tracking calls first refresh common data with
 * initTrackingSession, then call ensureScreenData, and then hand trackingProxy's commonData and
 * screenData to TrackingProvider, usually inside a coroutine launched on this fragment's scope.
 */
package com.talmeza.app.tv

import android.app.Dialog
import android.util.Log
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.talmeza.app.tv.dialog.WarningDialog
import com.talmeza.app.tv.game.GameDetailActivity
import com.talmeza.app.tv.hbo.HBOPlayerTvActivity
import com.talmeza.app.tv.home.HomeActivity
import com.talmeza.app.tv.library.LibraryActivity
import com.talmeza.app.tv.login_v2.LoginActivityV2
import com.talmeza.app.tv.notification.NotificationActivity
import com.talmeza.app.tv.payment.PaymentActivity
import com.talmeza.app.tv.payment.result.PaymentFailedFragment
import com.talmeza.app.tv.payment.result.PaymentSuccessFragment
import com.talmeza.app.tv.player.PlayerTvActivity
import com.talmeza.app.tv.player.PlayerVodActivity
import com.talmeza.app.tv.user.AccountActivity
import com.talmeza.app.tv.vod.VODActivity
import com.talmeza.app.tv.vod.VODDetailActivity
import com.talmeza.app.tv.welcome.WelcomeActivity
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.remote.ApiProvider
import com.talmeza.modules.core.remote.response.RequiredVipResponse
import com.talmeza.modules.player.BasePlayer
import com.talmeza.modules.tracking.TrackingProvider
import com.talmeza.modules.tracking.TrackingProxy
import com.talmeza.modules.utils.Navigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

open class BaseFragment : Fragment(), CoroutineScope {
  /**
   * Each read builds a new Job, so every launch below gets its own parent. None of those
   * coroutines is tied to the view lifecycle or cancelled in onDestroy.
   */
  override val coroutineContext: CoroutineContext
    get() = Job()
  
  private var loadingDialog: Dialog? = null
  /**
   * Defaults to false; subclasses replace the lambda, and isRequestForcusFragment evaluates it
   * again on every call.
   */
  protected var requestForcusFragment: () -> Boolean = { false }
  
  fun isRequestForcusFragment() = requestForcusFragment()
  
  /**
   * Runs task after timeDelay ms (500 by default) once the view lifecycle is at least CREATED. It
   * relies on viewLifecycleOwner, so it must be called while the fragment has a view, and the
   * pending task is dropped when that view is destroyed.
   */
  protected fun delayTimeBeforePerformTasks(timeDelay: Long = 500, task: () -> Unit) {
    viewLifecycleOwner.lifecycleScope.launchWhenCreated {
      delay(timeDelay)
      task()
    }
  }
  
  /**
   * One instance shared by every error lambda and initWarningDialogCanNotRetryInUI, so the last
   * caller's settings are the ones shown.
   */
  val warningsDialog: WarningDialog by lazy {
    WarningDialog()
  }

  /**
   * Retry runs the caller's positiveFunc and Ignore does nothing. fragmentManager!! throws if the
   * fragment is no longer attached when this is invoked.
   */
  val onErrorFuncGeneral: (String, () -> Unit) -> Unit by lazy {
    { message, positiveFunc ->
      warningsDialog.message = message
      warningsDialog.positiveButtonTitle = getString(R.string.text_retry)
      warningsDialog.negativeButtonTitle = getString(R.string.text_ignore)
      warningsDialog.negativeFunc = {}
      warningsDialog.positiveFunc = positiveFunc
      warningsDialog.show(fragmentManager!!, "WarningDialog")
    }
  }
  
  /**
   * Same as the retry dialog, except the negative button finishes the hosting activity instead of
   * doing nothing.
   */
  protected fun initWarningDialogCanNotRetryInUI(message: String, positiveFunc: () -> Unit) {
      warningsDialog.message = message
      warningsDialog.positiveButtonTitle = getString(R.string.text_retry)
      warningsDialog.negativeButtonTitle = getString(R.string.text_exit)
      warningsDialog.positiveFunc = positiveFunc
      warningsDialog.negativeFunc = { activity!!.finish() }
      warningsDialog.show(fragmentManager!!, "WarningDialog")
  }


  val onErrorRequiredLoginFuncGeneral: (String, String?) -> Unit by lazy {
    { message, jsonData ->
      warningsDialog.message = message
      warningsDialog.positiveButtonTitle = getString(R.string.text_login)
      warningsDialog.negativeButtonTitle = getString(R.string.text_ignore)
      warningsDialog.negativeFunc = {}
      // Opens LoginActivityV2 and forwards the current activity intent, so the login screen
      // receives the same extras this screen was started with.
      warningsDialog.positiveFunc = {
        Navigation.startActivity(activity,
            LoginActivityV2::class.java, intent = activity!!.intent)
      }
      warningsDialog.show(fragmentManager!!, "WarningDialog")
    }
  }

  /**
   * When isDefault is false, the caller's message is shown as is. When it is true, jsonData is
   * parsed into RequiredVipResponse. A plan equal to "game" in any case builds the message from
   * the price and name; any other plan keeps the caller's message. Any exception during parsing
   * replaces the message with a fixed error text, but the Buy/Ignore dialog is still shown either
   * way.
   */
  val onErrorRequiredVipUserFuncGeneral: (String, String, Boolean) -> Unit by lazy {
    { message, jsonData, isDefault ->
      if (isDefault) {
        try {
          // Only measures parse time for the debug log under the HBAD-Timing tag.
          var startTime = System.currentTimeMillis()
          var requiredVipResponse =
              Gson().fromJson(jsonData, RequiredVipResponse::class.java)
          Log.d("HBAD-Timing", "Parse RequiredVipJson: ${System.currentTimeMillis() - startTime}")

          // Xử lý riêng cho trường hợp Game
          if (requiredVipResponse.requireVipPlan.equals("game", ignoreCase = true)) {
            warningsDialog.message = getString(R.string.text_required_vip_for_game,
                requiredVipResponse.requireVipPrice,
                requiredVipResponse.requireVipName)
          } else {
            // Xử lý bình thường cho các loại khác
            warningsDialog.message = message
          }

          if (requiredVipResponse != null) {
            // Writes the plan into the "data" bundle of the activity intent under "PackageType".
            // Nothing is written when the intent has no such bundle.
            activity?.intent?.getBundleExtra("data")?.apply {
              this.putString("PackageType", requiredVipResponse.requireVipPlan)
            }
          } else {
            warningsDialog.message = "Lỗi xử lý dữ liệu VIP"
          }
        } catch (e: Exception) {
          warningsDialog.message = "Lỗi xử lý dữ liệu VIP"
        }
        warningsDialog.positiveButtonTitle = getString(R.string.text_buy)
        warningsDialog.negativeButtonTitle = getString(R.string.text_ignore)
        warningsDialog.negativeFunc = {}
        // Buy opens PaymentActivity with the current intent, carrying the PackageType value set
        // above when that bundle exists.
        warningsDialog.positiveFunc = {
          Navigation.startActivity(activity, PaymentActivity::class.java,
              intent = activity!!.intent)
        }
        warningsDialog.show(fragmentManager!!, "WarningDialog")
      }
      else {
        warningsDialog.message = message
        warningsDialog.positiveButtonTitle = getString(R.string.text_buy)
        warningsDialog.negativeButtonTitle = getString(R.string.text_ignore)
        warningsDialog.negativeFunc = {}
        warningsDialog.positiveFunc = {
          Navigation.startActivity(activity, PaymentActivity::class.java,
              intent = activity!!.intent)
        }
        warningsDialog.show(fragmentManager!!, "WarningDialog")
      }
    }
  }
  
  /**
   * Same parsing and message rules as onErrorRequiredVipUserFuncGeneral, but Buy runs the caller's
   * fastPurchaseFunc instead of opening PaymentActivity.
   */
  protected val onErrorRequiredVipUserFuncGeneralWithFastPurchase
      : (
      String, String, Boolean, () -> Unit) -> Unit by lazy {
    { message, jsonData, isDefault, fastPurchaseFunc ->
      if (isDefault) {
        try {
          var startTime = System.currentTimeMillis()
          var requiredVipResponse =
              Gson().fromJson(jsonData, RequiredVipResponse::class.java)
          Log.d("HBAD-Timing", "Parse RequiredVipJson: ${System.currentTimeMillis() - startTime}")
          if (requiredVipResponse.requireVipPlan.equals("game", ignoreCase = true)) {
            warningsDialog.message = getString(R.string.text_required_vip_for_game,
                requiredVipResponse.requireVipPrice,
                requiredVipResponse.requireVipName)
          } else {
            warningsDialog.message = message
          }

          if (requiredVipResponse != null) {
            activity?.intent?.getBundleExtra("data")?.apply {
              this.putString("PackageType", requiredVipResponse.requireVipPlan)
            }
          } else {
            warningsDialog.message = "Lỗi xử lý dữ liệu VIP"
          }
        } catch (e: Exception) {
          warningsDialog.message = "Lỗi xử lý dữ liệu VIP"
        }
        warningsDialog.positiveButtonTitle = getString(R.string.text_buy)
        warningsDialog.negativeButtonTitle = getString(R.string.text_ignore)
        warningsDialog.negativeFunc = {}
        warningsDialog.positiveFunc = { fastPurchaseFunc() }
        warningsDialog.show(fragmentManager!!, "WarningDialog")
      }
      else {
        warningsDialog.message = message
        warningsDialog.positiveButtonTitle = getString(R.string.text_buy)
        warningsDialog.negativeButtonTitle = getString(R.string.text_ignore)
        warningsDialog.negativeFunc = {}
        warningsDialog.positiveFunc = { fastPurchaseFunc() }
        warningsDialog.show(fragmentManager!!, "WarningDialog")
      }
    }
  }

  /**
   * lazy caches the first result. If the fragment is unattached at first access this stays null
   * for the fragment's lifetime, and the tracking calls that depend on it then do nothing.
   */
  private val sharedPreferencesProxy : SharedPreferencesProxy? by lazy {
    activity?.applicationContext?.let { SharedPreferencesProxy.getInstance(context = it) }
  }

  protected val trackingProxy: TrackingProxy? by lazy {
    activity?.applicationContext?.let { TrackingProxy.getInstance(it) }
  }

  /**
   * Same caching rule: a null first read makes every tracking call below a no-op for this
   * fragment.
   */
  val trackingProvider: TrackingProvider? by lazy {
    activity?.applicationContext?.let { TrackingProvider.getOrCreate(it) }
  }

  /**
   * Fills common tracking data from stored preferences. A missing MacAddress or UserId becomes "",
   * and the version argument is formatted as "5.6.0(3066)".
   */
  private fun initTrackingSession() {
    trackingProxy?.populateCommonData(
        sharedPreferencesProxy?.preferences?.getString("MacAddress", "") ?: "",
        String.format("%s(%s)", "5.6.0", "3066"),
        sharedPreferencesProxy?.preferences?.getString("UserId", "") ?: "",
        ApiProvider.getDeviceProfile()
    )
  }

  private fun stopTrackingSession() = trackingProxy?.ensureScreenData()

  /**
   * Safe to call before showLoadingDialog; a null dialog makes this a no-op.
   */
  protected fun dismissLoadingDialog() {
    loadingDialog?.dismiss()
  }

  // Opens the screen named by "WhereActivity" in the intent's data bundle, then closes this activity
  protected fun routeFromWhereActivity() {
    // Example: WhereActivity "FromHomeActivity" starts HomeActivity with the same bundle. A
    // missing or unknown value starts nothing, but the activity below is still finished.
    // activity!! throws if the fragment is detached.
    activity!!.intent?.let {
      val bundle = it.getBundleExtra("data")
      var destinyActivity = bundle?.getString("WhereActivity", "") ?: ""

      when (destinyActivity) {
        "FromAccountActivity" -> Navigation.startActivity(activity,
            AccountActivity::class.java, bundle = bundle)
        "FromTVPlayerActivity" -> Navigation.startActivity(activity,
            PlayerTvActivity::class.java, bundle = bundle)
        "FromWelcomeActivity" -> {
          if ("smartTV".contains("sdmcbox", ignoreCase = true)) {
            val welcomeActivityClass = Class.forName("net.androidboxfptplay.ui.activity.WelcomeActivity")
            Navigation.startActivity(activity, welcomeActivityClass, bundle = bundle,
                intent = activity?.intent)
          }
          else if ("smartTV".contains("androidTVBox", ignoreCase = true)) {
            val welcomeActivityClass = Class.forName("net.androidboxfptplay.ui.activity.WelcomeActivity")

            var isNeedToExitPackage = activity?.intent?.getBooleanExtra("OKARA", false) ?: false

            if(isNeedToExitPackage){
              val bundle = activity?.intent?.getBundleExtra("DATA")
              bundle?.putBoolean("FORCE_BUY_PACKAGE", false)
            }

            Navigation.startActivity(activity, welcomeActivityClass, bundle = bundle,
                intent = activity?.intent)
          }
          else Navigation.startActivity(activity, WelcomeActivity::class.java, bundle = bundle)
        }
        "FromLibraryActivity" -> Navigation.startActivity(activity,
            LibraryActivity::class.java, bundle = bundle)
        "FromNotificationActivity" -> Navigation.startActivity(activity,
            NotificationActivity::class.java, bundle = bundle)
        "FromVodDetailActivity" -> Navigation.startActivity(activity,
            VODDetailActivity::class.java, bundle = bundle)
        "FromVodActivity" -> Navigation.startActivity(activity, VODActivity::class.java,
            bundle = bundle)
        "FromVodPlayerActivity" -> Navigation.startActivity(activity,
            PlayerVodActivity::class.java, bundle = bundle)
        "FromHomeActivity" -> Navigation.startActivity(activity, HomeActivity::class.java,
            bundle = bundle)
        "FromGameDetaislActivity" -> Navigation.startActivity(activity,
            GameDetailActivity::class.java, bundle = bundle)
        "FromHBOTVPlayerActivity" -> Navigation.startActivity(activity,
            HBOPlayerTvActivity::class.java, bundle = bundle)
      }

    }

    // Runs on every path, so the current screen closes even when no destination matched.
    activity!!.finish()
  }

  protected fun showLoadingDialog() {
    // The dialog is built once and reused on later calls. It is cancelable, so Back can dismiss
    // it, and context!! requires the fragment to be attached.
    if (loadingDialog == null) {
      loadingDialog = Dialog(context!!, R.style.LoadingDialog)
      loadingDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
      loadingDialog?.setCancelable(true)
      loadingDialog?.setContentView(R.layout.dialog_loading)
    }

    loadingDialog?.show()
  }

  /**
   * Casts the host to BaseActivity, which throws ClassCastException for any other host. The
   * failure screen is added to the back stack without animation.
   */
  protected fun showPaymentFailed() {
    (activity as BaseActivity).showFragment(
        bundle = null,
        fragment = PaymentFailedFragment(),
        addToBackStack = true,
        clearBackStack = false,
        withAnimation = false
    )
  }

  /**
   * Like showPaymentFailed but animated; the success screen is also kept on the back stack.
   */
  protected fun showPaymentSuccess() {
    (activity as BaseActivity).showFragment(
        bundle = null,
        fragment = PaymentSuccessFragment(),
        addToBackStack = true,
        clearBackStack = false,
        withAnimation = true
    )
  }

  override fun onDestroy() {
    super.onDestroy()
    // Dismisses the loading dialog so its window does not outlive the fragment.
    dismissLoadingDialog()
  }

  /** Back as a screen takes it; TrailerFragment overrides it (missing from the first commit). */
  open fun onBackPressed() {}

  /**
   * Clears the login-related keys in one editor. apply() commits asynchronously, so a read made
   * right after may still see old values in other processes.
   */
  protected fun clearLoginPreferences(sharedPreferencesProxy: SharedPreferencesProxy) {
    sharedPreferencesProxy.preferences.edit().apply {
      remove("IsUserLogin")
      remove("AccessToken")
      remove("AccessTokenType")
      remove("UserId")
      remove("UserTypeAds")
      apply()
    }
  }

  /**
   * Note the argument order passed to trackPlay: value comes before label, and playFrom comes
   * before vodLenght and episodeName. The try guards only the launch call itself; an exception
   * thrown inside the coroutine does not reach this catch.
   */
  fun trackingPingPlay(category: String,
      label: String,
      propery: String,
      value: String = "",
      playerName: String = "exoplayer",
      episodeName: String = "",
      vodLenght: String = "",
      type: String = "",
      playFrom: String = ""
  ) {
    try {
      // Nothing is sent while screenData or commonData is still null.
      launch {
        initTrackingSession()
        stopTrackingSession()
        val screenData = trackingProxy?.screenData ?: return@launch
        val commonData = trackingProxy?.commonData ?: return@launch
        trackingProvider?.trackPlay(
            category,
            value,
            label,
            propery,
            playerName,
            playFrom,
            vodLenght,
            episodeName,
            type,
            screenData,
            commonData
        )
      }
    } catch (e: Exception) {
    }
  }

  /**
   * Waits 500 ms, refreshes the session, then sends. Unlike trackingPingPlay it passes commonData
   * and screenData even when they are null, and fixed "" values fill the unused positional slots.
   */
  fun trackingPingBuffer(action: String, category: String, label: String,
      value: String = "", profile: String, playerName: String = "exoplayer",
      inteuptType: String = "buff", drmType: String = "") {
    try {
      launch {
        delay(500L)
        initTrackingSession()
        stopTrackingSession()
        trackingProvider?.sendPingBuffer(
            action,
            category,
            inteuptType,
            value,
            label,
            "",
            "",
            profile,
            "",
            drmType,
            playerName,
            trackingProxy?.commonData,
            trackingProxy?.screenData
        )
      }
    } catch (e: Exception) {
    }
  }

  /**
   * Runs synchronously on the caller's thread with no coroutine or delay, so commonData reflects
   * the refresh done just before.
   */
  fun trackingPingEnd(category: String, label: String, value: String = "",
      property: String = "", profile: String, drmType: String = "", type: String = "",
      playerName: String = "exoplayer", episodeName: String = "") {
    try {
      initTrackingSession()
      stopTrackingSession()
      trackingProvider?.trackPage(
          category,
          value,
          label,
          property,
          "",
          "",
          profile,
          "",
          drmType,
          playerName,
          episodeName,
          type,
          trackingProxy?.commonData,
          trackingProxy?.screenData
      )
    } catch (e: Exception) {
    }
  }

  /**
   * Does not refresh the session; it schedules the ping with whatever commonData and screenData
   * the last tracking call left.
   */
  fun trackingPingCycle(category: String, label: String, value: String = "",
      property: String = "", profile: String, drmType: String = "", type: String = "",
      playerName: String = "exoplayer", episodeName: String = "") {
    try {
      trackingProvider?.scheduleDelayedPing(
          category,
          value,
          label,
          property,
          "",
          "",
          profile,
          "",
          drmType,
          playerName,
          episodeName,
          type,
          trackingProxy?.commonData,
          trackingProxy?.screenData
      )
    } catch (e: Exception) {
    }
  }

  /**
   * After a 500 ms delay and a refresh, the link click is sent only when both screenData and
   * commonData are non-null; otherwise the coroutine returns without sending.
   */
  fun trackingContent(category: String, label: String, value: String = "",
      contentName: String, episodeName: String = "", linkType: String = "",
      linkId: String = "", linkName: String = "") {
    try {
      launch {
        delay(500L)
        initTrackingSession()
        stopTrackingSession()
        val screenData = trackingProxy?.screenData ?: return@launch
        val commonData = trackingProxy?.commonData ?: return@launch
        trackingProvider?.trackLinkClick(
            category,
            label,
            value,
            contentName,
            episodeName,
            linkType,
            linkId,
            linkName,
            screenData,
            commonData
        )
      }
    } catch (e: Exception) {
    }
  }

  /**
   * Waits 500 ms, refreshes the session, and sends a click for screenId with possibly null common
   * and screen data.
   */
  fun trackingControl(category: String, label: String, screenId: String) {
    try {
      launch {
        delay(500L)
        initTrackingSession()
        stopTrackingSession()
        trackingProvider?.trackClick(
            category,
            label,
            screenId,
            trackingProxy?.commonData,
            trackingProxy?.screenData
        )
      }
    } catch (e: Exception) {
    }
  }

  /**
   * Sends immediately inside a coroutine with no delay. The t1 to t6, UTM and item fields default
   * to "" when the caller omits them.
   */
  fun trackingPageView(label: String, t1: String = "",
      t2: String = "", t3: String = "", t4: String = "",
      t5: String = "", t6: String = "", utmSource: String = "", utmMedium: String = "",
      utmCampaign: String = "", itemId: String = "", itemName: String = "",
      episodeName: String = "") {
    try {
      launch {
        initTrackingSession()
        stopTrackingSession()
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
      }
    } catch (e: Exception) {
    }
  }

  /**
   * Like trackingPageView but sends via trackScreenClick. voiceSearch and searchFrom default to
   * "".
   */
  fun trackingSearch(category: String, label: String, voiceSearch: String = "",
      searchFrom: String = "") {
    try {
      launch {
        initTrackingSession()
        stopTrackingSession()
        trackingProvider?.trackScreenClick(
            category,
            label,
            voiceSearch,
            searchFrom,
            trackingProxy?.commonData,
            trackingProxy?.screenData
        )
      }
    } catch (e: Exception) {
    }
  }

  /**
   * Waits 500 ms before sending. fromValue and toValue default to "", and playerName defaults to
   * "exoplayer".
   */
  fun trackingPlayer(label: String, contentName: String, contentType: String,
      contentId: String, fromValue: String = "", toValue: String = "",
      playerName: String = "exoplayer") {
    try {
      launch {
        delay(500L)
        initTrackingSession()
        stopTrackingSession()
        trackingProvider?.trackPlayerClick(
            label,
            contentName,
            contentType,
            contentId,
            fromValue,
            toValue,
            playerName,
            trackingProxy?.commonData,
            trackingProxy?.screenData
        )
      }
    } catch (e: Exception) {
    }
  }

  /**
   * Installs a CurrentSecondsProvider only when player is non-null and getDuration returns a
   * value. A null player leaves the provider from an earlier call in place.
   */
  fun updateTrackingCurrentSeconds(player: BasePlayer?) {
    try {
      if (player?.getDuration() != null)
        trackingProvider?.updateCurrentSecondFunc = CurrentSecondsProvider(player)
    } catch (e: Exception) {
    }
  }
  
}
