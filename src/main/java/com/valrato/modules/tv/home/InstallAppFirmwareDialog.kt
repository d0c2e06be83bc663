/*
 * Shows a full-screen prompt that cannot be cancelled, offering either a firmware update (when the
 * view model's appId is "FIRMWARE") or an app download and install, and reports each step to
 * tracking. In onViewCreated the navigation args go into the view model, then the views are filled
 * from it and the buttons are wired. Tapping the action button passes the work to the injected
 * UpgradeAppHandler along with progressListener and hides both buttons. From then on the handler's
 * callbacks drive the progress bar, the error text, the retry button and closing the dialog. The
 * view binding is shared state that exists only between onCreateView and onDestroyView.
 */
package com.valrato.modules.tv.home

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.CommonInfor
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.appInstalled
import com.valrato.modules.tv.databinding.InstallAppFirmwareDialogBinding
import com.valrato.modules.tv.handler.UpgradeAppHandler
import com.valrato.modules.tv.launchApp
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.isShow
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InstallAppFirmwareDialog : Hilt_InstallAppFirmwareDialog() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: InstallAppFirmwareDialogBinding? = null

    @Inject
    lateinit var installAppHandler: UpgradeAppHandler

    @Inject
    lateinit var trackingProxy: TrackingProxy

    @Inject
    lateinit var trackingInfor: Infor

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Lazily created view model scoped to this fragment; it holds the saved args that every getter
     * below reads.
     */
    private val viewModelLazy = viewModels<AppStoreViewModel>()

    private fun getViewModel(): AppStoreViewModel = viewModelLazy.value

    /**
     * Throws NullPointerException when called outside the view's lifetime, which is why the
     * handler callbacks wrap their UI work in try/catch.
     */
    fun getBinding(): InstallAppFirmwareDialogBinding = binding!!

    /**
     * Refreshes the shared tracking info's session time, then sends an event with a fixed code and
     * "FIRMWARE" category, using action as the event action and an empty string when appId or
     * action is null.
     */
    fun trackInstallEvent(appId: String?, action: String?, version: String?) {
        trackingProxy.sendEvent(
            CommonInfor(
                trackingInfor.apply { updateAppSession(System.currentTimeMillis()) },
                "21",
                "FIRMWARE",
                "FIRMWARE",
                "UpdateFirmware",
                action.orEmpty(),
                itemId = appId.orEmpty()
            )
        )
    }

    /**
     * Same event shape as trackInstallEvent but with its own fixed code and the fixed action
     * "Completed".
     */
    fun trackInstallCompleted(appId: String?, version: String?) {
        trackingProxy.sendEvent(
            CommonInfor(
                trackingInfor.apply { updateAppSession(System.currentTimeMillis()) },
                "22",
                "FIRMWARE",
                "FIRMWARE",
                "UpdateFirmwareCompleted",
                "Completed",
                itemId = appId.orEmpty()
            )
        )
    }

    private val navArgs: InstallAppFirmwareDialogArgs by navArgs()

    fun getArgs(): InstallAppFirmwareDialogArgs {
        return navArgs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Dim)
    }

    /**
     * Neither back nor an outside touch can cancel the dialog; it closes only through navigateUp
     * in the ignore button or the install success callback.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Returning true consumes the key. Only the ACTION_DOWN of back is consumed, and only when
        // the update is forced, the target is firmware, or the progress bar is visible; every
        // other key is passed on.
        dialog.setOnKeyListener { _, keyCode, event ->
            handleKeyAction(keyCode, event.scanCode)
            // Back is swallowed while the update is forced, for firmware, or while a download is running
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
                    && event.action == KeyEvent.ACTION_DOWN
                    && (getViewModel().forceUpdate() || getViewModel().appId() == "FIRMWARE" || getBinding().pbDownload.isVisible)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InstallAppFirmwareDialogBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The args must be saved before the bind steps run, because those steps read title, appId
        // and the other values from the view model.
        getViewModel().save(getArgs())
        observerData()
        bindComponent()
        bindEvent()
    }

    private fun observerData() {}
    private fun bindComponent() {
        getBinding().apply {
            tvTitle.text = getViewModel().title()
            tvMessage.text = getViewModel().message1()
            // The firmware case uses a bundled banner drawable instead of the view model's thumb
            // URL.
            ImageProxy.loadImage(
                getBinding().root.context,
                if (getViewModel().appId() == "FIRMWARE") R.drawable.banner_renretia else getViewModel().thumb(),
                width = resources.getDimensionPixelSize(R.dimen._70sdp),
                height = resources.getDimensionPixelSize(R.dimen._40sdp),
                target = ivThumb,
                isAutoSize = true
            )
        }

        bindFirmwareInfo()
        updateIgnoreButton()
    }

    /**
     * Fills the firmware info block from preferences, using each preference title when it is
     * non-empty and a string resource otherwise, and shows the current firmware next to the target
     * version, for example "1.2 -> 1.3".
     */
    fun bindFirmwareInfo() {
        if (getViewModel().appId() == "FIRMWARE") {
            getBinding().tvOsVersion.text =
                sharedPreferences.titleUpgradeFirmwareInformation().ifEmpty { getString(R.string.text_os_name) }
            getBinding().tvOsVersionInfo.text = "${sharedPreferences.firmware()} -> ${getViewModel().appVersion()}"

            getBinding().tvAppVersion.text =
                sharedPreferences.titleUpgradeFirmwareAppInformation()
                    .ifEmpty { getString(R.string.text_application) }
            getBinding().tvAppVersionInfo.text =
                "${sharedPreferences.configNameOs()} ${sharedPreferences.appVersionName()}(${sharedPreferences.appVersionCode()})"

            getBinding().tvMac.text =
                sharedPreferences.titleUpgradeFirmwareMacInformation().ifEmpty { getString(R.string.text_mac) }
            getBinding().tvMacInfo.text = sharedPreferences.macAddress()

            getBinding().tvModelName.text =
                sharedPreferences.titleUpgradeFirmwareModelInformation()
                    .ifEmpty { getString(R.string.text_model_name) }
            getBinding().tvModelNameInfo.text = platform.name

            getBinding().firmwareInfo.show()
        } else {
            getBinding().firmwareInfo.hide()
        }
    }

    /**
     * Hides the ignore button when the update is forced, or when the target is an app that is not
     * installed. For example, a non-forced update of an installed app shows it, and the same
     * update for an app that is not installed hides it.
     */
    fun updateIgnoreButton() {
        if (getViewModel().forceUpdate()
            || !(getViewModel().appId() == "FIRMWARE" || appInstalled(
                requireContext(),
                getViewModel().appId()
            ))
        ) {
            getBinding().btIgnore.hide()
        } else {
            getBinding().btIgnore.show()
        }
    }

    private fun bindEvent() {
        getBinding().apply {
            btAction.setOnClickListener {
                tvError.hide()
                // The firmware path shows message2 in place of message1 only when message2 is
                // non-empty; showError restores message1.
                if (getViewModel().appId() == "FIRMWARE") {
                    installAppHandler.installFirmware(viewLifecycleOwner, progressListener)
                    trackInstallEvent(
                        getViewModel().appId(),
                        "Installing",
                        getViewModel().appVersion()
                    )
                    if (getViewModel().message2().isNotEmpty()) {
                        getBinding().tvMessage.text = getViewModel().message2()
                    }
                } else {
                    installAppHandler.run {
                        downloadApp(
                            getViewModel().appId(),
                            getViewModel().appName(),
                            getViewModel().forceUpdate(),
                            getViewModel().appVersion(),
                            getViewModel().thumb(),
                            getViewModel().linkDownload(),
                            viewLifecycleOwner = viewLifecycleOwner
                        )
                        // The progress listener is registered against the view lifecycle so
                        // callbacks tie to this view rather than the fragment.
                        registerListenerDownloadProgressApp(
                            getViewModel().appId(),
                            lifecycleOwner = viewLifecycleOwner,
                            listener = progressListener
                        )
                    }
                    trackInstallEvent(
                        getViewModel().appId(),
                        "Downloading",
                        getViewModel().appVersion()
                    )
                }
                // Hiding btAction also opens the gate in showProgress, which ignores updates while
                // the action button is showing.
                btAction.hide()
                btIgnore.hide()
            }

            btIgnore.setOnClickListener {
                // Opens the app being updated, unless the target is firmware or this app's own
                // package, before closing the dialog.
                if (getViewModel().appId() != "FIRMWARE" && getViewModel().appId() != requireContext().packageName) {
                    val item = Item(getViewModel().appId())
                    item.launchApp(requireContext(), false, sharedPreferences)
                }
                if (getViewModel().appId() == "FIRMWARE") {
                    // Records a bypass time for the firmware prompt when the user dismisses it.
                    sharedPreferences.updateTimeToByPassShowInstallFirmware()
                }
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Callbacks from UpgradeAppHandler; these can arrive after the view is destroyed, so the UI
     * work is guarded.
     */
    val progressListener = object : UpgradeAppHandler.OnShowProgressDownload {
        override fun showProgress(progress: Int) {
            try {
                // Returns early unless isShow() reports false for the action button, so progress
                // is drawn only after a tap has hidden it.
                if (getBinding().btAction.isShow() != false) return

                getBinding().pbDownload.show()
                // A negative progress means no known percentage, so the bar spins; for example, 45
                // clears any error and sets a determinate bar at 45.
                if (progress < 0) {
                    getBinding().pbDownload.isIndeterminate = true
                } else {
                    getBinding().tvError.hide()
                    getBinding().pbDownload.isIndeterminate = false
                    getBinding().pbDownload.setProgress(progress)
                }
            } catch (_: Exception) {
            }
        }

        override fun downloadAppSuccess() {
            // A finished download is reported as the "Installing" step, the same action the
            // firmware path sends straight away.
            trackInstallEvent(getViewModel().appId(), "Installing", getViewModel().appVersion())
        }

        override fun installAppSuccess() {
            trackInstallCompleted(getViewModel().appId(), getViewModel().appVersion())
            // navigateUp is guarded because the fragment may no longer be attached when the
            // install finishes.
            try {
                findNavController().navigateUp()
            } catch (_: Exception) {
            }
        }

        override fun showError(message: String) {
            try {
                getBinding().tvError.apply {
                    show()
                    text = message
                }

                // Restores the action button with a retry label and removes the progress bar, so a
                // tap repeats the whole action from bindEvent.
                getBinding().apply {
                    btAction.apply {
                        text = "Thử lại"
                        show()
                    }
                    pbDownload.hide()
                }
                // The ignore button is hidden by the tap, so it is recomputed here under the same
                // rules as at bind time.
                updateIgnoreButton()

                if (getViewModel().appId() == "FIRMWARE") {
                    trackInstallEvent(getViewModel().appId(), "InstallFailed", getViewModel().appVersion())
                } else {
                    trackInstallEvent(getViewModel().appId(), "DownloadFailed", getViewModel().appVersion())
                }

                getBinding().tvMessage.apply {
                    // Puts back message1 in case the firmware path replaced it with message2.
                    if (text.toString() != getViewModel().message1()) {
                        text = getViewModel().message1()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
