/*
 * Shows a full-screen, non-cancelable warning dialog whose title, message, button labels, focus,
 * background and optional panels all come from navigation args. onCreateView inflates the V2
 * layout, and every view access goes through getBindingProvider, which wraps the current binding
 * so both layout variants expose the same views. bindComponent fills the views and may start an
 * auto-retry countdown, then bindEvent wires the buttons. Positive, negative and an allowed back
 * press each set resultSent, navigate up and post a fragment result under "DialogRequestKey", so
 * onStop does not dismiss a dialog that has already answered. A non-empty message also sends an
 * error tracking event.
 */
package com.valrato.modules.tv.dialog

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding

import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.CommonInfor
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.createIssueId
import com.valrato.modules.tv.databinding.V2WarningDialogFullBinding
import com.valrato.modules.tv.databinding.ViewContactHotlineBinding
import com.valrato.modules.tv.databinding.ViewGuidelineBackBinding
import com.valrato.modules.tv.databinding.WarningDeviceInfoV2Binding
import com.valrato.modules.tv.databinding.WarningDeviceInformationBinding
import com.valrato.modules.tv.databinding.WarningDialogFullBinding
import com.valrato.modules.tv.databinding.WarningSupportInfoBinding
import com.valrato.modules.util.Utils
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.safeInflate
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Tv

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

@AndroidEntryPoint
class WarningFullDialog : Hilt_WarningFullDialog() {
    /**
     * Current layout binding, set in onCreateView and cleared in onDestroyView; getBindingProvider
     * reads it on every call.
     */
    private var viewBinding: ViewBinding? = null
    /**
     * Optional panel bindings, assigned only once their ViewStub has been inflated; until then
     * they stay null.
     */
    private var deviceInfoBinding: WarningDeviceInformationBinding? = null
    private var deviceInfoV2Binding: WarningDeviceInfoV2Binding? = null
    private var supportInfoBinding: WarningSupportInfoBinding? = null
    private var retryTimer: CountDownTimer? = null
    /**
     * Set by the button and back handlers before navigating, so onStop does not also dismiss the
     * dialog.
     */
    private var resultSent = false
    /**
     * True only when the countdown finished and clicked the positive button itself; sent with the
     * positive result under AUTO_RETRY_WHEN_ERROR.
     */
    private var autoRetryOnError = false

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var trackingInfor: Infor

    @Inject
    lateinit var trackingProxy: TrackingProxy

    val args: WarningFullDialogArgs by navArgs()

    /**
     * Uses context?. so it yields null instead of throwing when the fragment is not attached.
     */
    private val retryText by lazy {
        context?.resources?.getString(R.string.text_retry)
    }

    val dimen95 by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen._95sdp)
    }

    val dimen60 by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen._60sdp)
    }

    /**
     * Builds a new wrapper on each call around whatever binding is current; because onCreateView
     * inflates V2WarningDialogFullBinding, the V2 branch is the one taken while the view exists.
     */
    fun getBindingProvider(): ViewBindingProvider {
        return viewBinding.let {
            when (it) {
                is V2WarningDialogFullBinding -> V2ViewBindingProvider(it)
                else -> LegacyViewBindingProvider(it as WarningDialogFullBinding)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 means no custom background: the opaque full-screen theme is used. Any other value
        // picks the transparent theme, and bindComponent then paints the root with that color.
        if (args.backgroundColor != -1) {
            setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
        } else {
            setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be closed by touch or the default back handling; the key listener
        // below is the only back path.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnKeyListener { _, keyCode, event ->
            handleKeyAction(keyCode, event.scanCode)
            // Only the release of back is acted on. It is consumed (true) even when canBack is
            // false, so back then does nothing; all other keys, including the back press-down,
            // return false.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (args.canBack) {
                    resultSent = true
                    findNavController().navigateUp()
                    // The inner "DialogRequestKey" value marks this as a back action, and the
                    // dialog's own requestKey travels separately under "DialogRequestKeyForBack".
                    setFragmentResult(
                        "DialogRequestKey", bundleOf(
                            "DialogRequestKey" to "DialogActionBackRequestKey",
                            "DialogResult" to true,
                            "DialogRequestKeyForBack" to args.requestKey
                        )
                    )
                }
                true
            } else {
                false
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = V2WarningDialogFullBinding.inflate(inflater, container, false)
        return getBindingProvider().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
        // Stops the countdown so its tick and finish callbacks cannot reach views after the
        // binding has been released.
        retryTimer?.cancel()
        retryTimer = null
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen dismisses the dialog only when the args ask for it and no button or
        // back result has been posted.
        if (args.dismissWhenOnStop && !resultSent) {
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindComponent()
        bindEvent()
    }

    private fun bindComponent() {
        // Text fields keep their layout defaults unless the matching arg is non-empty.
        if (args.backgroundColor != -1) {
            getBindingProvider().root.setBackgroundColor(args.backgroundColor)
        }
        if (!args.title.isNullOrEmpty()) {
            getBindingProvider().tvTitle.text = args.title
        }
        if (!args.message.isNullOrEmpty()) {
            getBindingProvider().tvMessage.text = args.message
            // Tracking fires only when a message is shown; the description is the title and
            // message joined by a space.
            sendErrorTracking("${args.title} ${args.message}")
        }
        if (!args.titlePosition.isNullOrEmpty()) {
            getBindingProvider().btPositive.text = args.titlePosition
        }
        if (!args.titleNegation.isNullOrEmpty()) {
            getBindingProvider().btNegative.text = args.titleNegation
        }
        // With one button the negative button is hidden and focus goes to positive; otherwise
        // focusNegative picks which button starts focused.
        if (args.oneButton) {
            hide(getBindingProvider().btNegative)
            getBindingProvider().btPositive.requestFocus()
        } else {
            if (args.focusNegative) {
                getBindingProvider().btNegative.requestFocus()
            } else {
                getBindingProvider().btPositive.requestFocus()
            }
        }
        val vGuideline = getBindingProvider().vGuideline.root
        // The back hint is shown only when back actually works (canBack) and has not been hidden
        // explicitly.
        if (args.canBack && !args.hideGuidelineBack) {
            show(vGuideline)
        } else {
            hide(vGuideline)
        }
        // timeToRetry is in milliseconds and ticks come every COUNT_DOWN_INTERVAL. With 5000, the
        // first tick shows retryText followed by "(5s)", and later ticks truncate, so 3999
        // remaining shows "(3s)".
        if (args.timeToRetry > 0) {
            autoRetryOnError = false
            // Counts down on the positive button, then triggers it as an automatic retry
            retryTimer = object : CountDownTimer(args.timeToRetry, COUNT_DOWN_INTERVAL) {
                override fun onTick(millisUntilFinished: Long) {
                    getBindingProvider().btPositive.text =
                        String.format("%s(%ss)", retryText, millisUntilFinished / 1000)
                }

                override fun onFinish() {
                    // Set before performClick so the positive click handler reports this as an
                    // automatic retry.
                    autoRetryOnError = true
                    getBindingProvider().btPositive.text = retryText
                    getBindingProvider().btPositive.performClick()
                }
            }
            retryTimer?.start()
        }
        if (args.showDebugInformation) {
            // The stub is inflated only when safeInflate returns a view; a null result leaves
            // deviceInfoBinding null and the panel absent.
            safeInflate(getBindingProvider().vstubDeviceInfo)?.let { view ->
                deviceInfoBinding = WarningDeviceInformationBinding.bind(view)
                deviceInfoBinding?.apply {
                    tvUserIdInfo.text = sharedPreferences.userId()
                    tvDeviceInfo.text = getDeviceDescription()
                    tvMacInfo.text = getDeviceId()
                    // Shown as OS config name, then version name with the version code in
                    // parentheses.
                    tvVersionNameInfo.text = String.format(
                        "%s %s(%s)",
                        sharedPreferences.configNameOs(),
                        sharedPreferences.appVersionName(),
                        sharedPreferences.appVersionCode()
                    )
                    tvTimeInfo.text = getCurrentTimeText()
                    tvTypeInfo.text = args.type
                    tvContentIdInfo.text = args.contentTitle
                    show(clDeviceInformation)
                }
            }
        } else {
            // deviceInfoBinding is only set after an earlier inflate, so when the stub was never
            // inflated this passes null.
            hide(deviceInfoBinding?.clDeviceInformation)
        }
        val vContactHotLine = getBindingProvider().vContactHotLine.root
        if (args.showContactHotline) {
            show(vContactHotLine)
        } else {
            hide(vContactHotLine)
        }
        val tvSupportHint = getBindingProvider().tvSupportHint
        // The text is assigned even when empty; visibility alone decides whether the hint appears.
        tvSupportHint.text = args.supportHint
        if (!args.supportHint.isNullOrEmpty()) {
            show(tvSupportHint)
        } else {
            hide(tvSupportHint)
        }
        if (args.showDeviceInfo) {
            safeInflate(getBindingProvider().vstubDeviceInfoV2)?.let { view ->
                deviceInfoV2Binding = WarningDeviceInfoV2Binding.bind(view)
                deviceInfoV2Binding?.apply {
                    tvDeviceUid.text = String.format("%s %s", "UID:", sharedPreferences.userId())
                    tvDeviceId.text = String.format(
                        "%s %s",
                        "MAC/ID:",
                        if (platform is Box) {
                            sharedPreferences.macAddress()
                        } else {
                            sharedPreferences.androidId()
                        }
                    )
                    tvErrorTime.text = getCurrentTimeText()
                    show(clPlatformInfo)
                }
            }
        } else {
            hide(deviceInfoV2Binding?.clPlatformInfo)
        }
        if (args.showSupportInfo) {
            safeInflate(getBindingProvider().vstubSupportInfo)?.let { view ->
                supportInfoBinding = WarningSupportInfoBinding.bind(view)
                supportInfoBinding?.apply {
                    tvSupport.text = createSupportSpannable()
                    tvErrorCode.text = String.format("%s %s", "Code:", args.errorCode)
                    // Issue ID is computed fresh here from whether the platform is a Box.
                    tvIssueId.text =
                        String.format("%s %s", "Issue ID:", createIssueId(platform is Box))
                    show(clSupportInfo)
                }
            }
        } else {
            hide(supportInfoBinding?.clSupportInfo)
        }
    }

    private fun bindEvent() {
        // Positive posts DialogResult true plus the auto-retry flag, which is false when the user
        // pressed it before the countdown ended.
        getBindingProvider().btPositive.setOnClickListener {
            resultSent = true
            findNavController().navigateUp()
            setFragmentResult(
                "DialogRequestKey", bundleOf(
                    "DialogRequestKey" to args.requestKey,
                    "DialogResult" to true,
                    "DialogResultExtra" to true,
                    AUTO_RETRY_WHEN_ERROR to autoRetryOnError
                )
            )
        }
        // Negative posts DialogResult false with the same requestKey and no extra fields.
        getBindingProvider().btNegative.setOnClickListener {
            resultSent = true
            findNavController().navigateUp()
            setFragmentResult(
                "DialogRequestKey", bundleOf(
                    "DialogRequestKey" to args.requestKey,
                    "DialogResult" to false
                )
            )
        }
    }

    /**
     * Tries the settings app's launch intent first and falls back to an explicit main-activity
     * intent for its settings component. NEW_TASK is set because the activity is started as a
     * separate task. Any exception, such as the activity not being installed, shows a toast
     * instead of crashing.
     */
    fun launchTvSettings() {
        try {
            val packageName = "com.android.tv.settings"
            var intent = requireActivity().packageManager?.getLaunchIntentForPackage(packageName)
            if (intent == null) {
                intent = Intent.makeMainActivity(
                    ComponentName(
                        packageName, "com.android.tv.settings.MainSettings"
                    )
                )
            }
            intent?.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            requireActivity().startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(
                requireActivity(),
                requireActivity().getString(R.string.text_application_not_found),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Adapter for the legacy layout; each getter reads through to the wrapped binding on every
     * access.
     */
    class LegacyViewBindingProvider(viewBinding: WarningDialogFullBinding) :
        ViewBindingProvider {

        val binding = viewBinding

        override val root: View get() = binding.root

        override val tvTitle: TextView get() = binding.tvTitle

        override val tvMessage: TextView get() = binding.tvMessage

        override val btPositive: Button get() = binding.btPositive

        override val btNegative: Button get() = binding.btNegative

        override val vGuideline: ViewGuidelineBackBinding get() = binding.vGuideline

        override val vContactHotLine: ViewContactHotlineBinding get() = binding.vContactHotLine

        override val tvSupportHint: TextView get() = binding.tvSupportHint

        override val vstubDeviceInfo: ViewStub get() = binding.vstubDeviceInfo

        override val vstubDeviceInfoV2: ViewStub get() = binding.vstubDeviceInfoV2

        override val vstubSupportInfo: ViewStub get() = binding.vstubSupportInfo
    }

    /**
     * Adapter for the V2 layout, exposing the same members as the legacy adapter so callers need
     * not know which layout was inflated.
     */
    class V2ViewBindingProvider(viewBinding: V2WarningDialogFullBinding) :
        ViewBindingProvider {

        val binding = viewBinding

        override val root: View get() = binding.root

        override val tvTitle: TextView get() = binding.tvTitle

        override val tvMessage: TextView get() = binding.tvMessage

        override val btPositive: Button get() = binding.btPositive

        override val btNegative: Button get() = binding.btNegative

        override val vGuideline: ViewGuidelineBackBinding get() = binding.vGuideline

        override val vContactHotLine: ViewContactHotlineBinding get() = binding.vContactHotLine

        override val tvSupportHint: TextView get() = binding.tvSupportHint

        override val vstubDeviceInfo: ViewStub get() = binding.vstubDeviceInfo

        override val vstubDeviceInfoV2: ViewStub get() = binding.vstubDeviceInfoV2

        override val vstubSupportInfo: ViewStub get() = binding.vstubSupportInfo
    }

    // Common view access for both dialog layouts
    interface ViewBindingProvider {
        val root: View
        val tvTitle: TextView
        val tvMessage: TextView
        val btPositive: Button
        val btNegative: Button
        val vGuideline: ViewGuidelineBackBinding
        val vContactHotLine: ViewContactHotlineBinding
        val tvSupportHint: TextView
        /**
         * The three stubs are inflated on demand in bindComponent, only when their matching arg
         * flag is set.
         */
        val vstubDeviceInfo: ViewStub
        val vstubDeviceInfoV2: ViewStub
        val vstubSupportInfo: ViewStub
    }

    /**
     * Tv and Box get different descriptions (Box adds its firmware); any other platform yields an
     * empty string.
     */
    fun getDeviceDescription(): String = when (platform) {
        is Tv -> "Smart Tv Android ${platform.name}"
        is Box -> "Box ${platform.name} / ${sharedPreferences.firmware()}"
        else -> ""
    }

    fun getDeviceId(): String = when (platform) {
        is Tv -> sharedPreferences.androidId()
        is Box -> sharedPreferences.macAddress()
        else -> ""
    }

    /**
     * Colors only the first occurrence of the support address inside the localized resource text.
     */
    fun createSupportSpannable(): SpannableString {
        val textSupport = getString(R.string.text_fpt_website_support)
        val spannable = SpannableString(textSupport)

        val primaryUrl = "https://portal.example/support/tv/"
        val primaryUrlStartIndex = textSupport.indexOf(primaryUrl)
        val primaryUrlEndIndex = primaryUrlStartIndex + primaryUrl.length
        // When the resource text does not contain the address, the text is returned uncolored; the
        // end index computed above is then left unused.
        if (primaryUrlStartIndex == -1) {
            return spannable
        }
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#69ACCA")),
            primaryUrlStartIndex,
            primaryUrlEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    fun getCurrentTimeText(): String {
        return try {
            // Formats the current local time with the pattern day/month/year hours:minutes in the
            // default locale, returning an empty string if formatting throws.
            SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(
                Date(
                    System.currentTimeMillis()
                )
            )
        } catch (e: Exception) {
            ""
        }
    }

    private fun sendErrorTracking(description: String) {
        // The network type is refreshed on the shared tracking info before the event is built, and
        // only while a context is attached.
        context?.let {
            trackingInfor.updateNetMode(Utils.networkType(it))
        }
        val moduleId = trackingProxy.moduleId()
        val moduleName = trackingProxy.moduleName()
        trackingProxy.sendEvent(
            CommonInfor(
                infor = trackingInfor,
                logId = "191",
                appId = moduleId,
                appName = moduleName,
                event = "Error",
                itemName = description.orEmpty(),
                errorMessage = description.orEmpty(),
                url = Utils.getRequestUrl(),
                exceptionMessage = Utils.getExceptionMessage(),
                issueId = createIssueId(platform is Box)
            )
        )
    }

    companion object {
        /**
         * Tick period of the retry countdown in milliseconds, which is why onTick divides by 1000
         * to show whole seconds.
         */
        private const val COUNT_DOWN_INTERVAL = 1000L
        /**
         * Bundle key under which the positive result reports autoRetryOnError.
         */
        private const val AUTO_RETRY_WHEN_ERROR = "AutoRetryWhenPlayerError"
    }
}
