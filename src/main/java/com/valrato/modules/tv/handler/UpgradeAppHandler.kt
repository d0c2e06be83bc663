package com.valrato.modules.tv.handler

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.renretia.xhbadx.projects.modules.idownload.DownloadFacade
import com.renretia.xhbadx.projects.modules.idownload.entity.DownloadParams
import com.valrato.modules.domain.model.util.FirmwareInformation
import com.valrato.modules.tv.manufacture.ManufactureProxy
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Downloads and installs app and firmware upgrades (UpgradeAppHandler_Factory builds it). The
 * firmware screen registers for its download's progress, then asks processFirmware: the first call
 * downloads the firmware, a call once it is downloaded offers the install dialog.
 */
@Singleton
class UpgradeAppHandler @Inject constructor(
    @ApplicationContext val applicationContext: Context,
    val downloadFacade: DownloadFacade,
    val platform: Platform,
    val manufactureProxy: ManufactureProxy,
    val sharedPreferences: SharedPreferences
) {
    interface OnShowProgressDownload {
        fun installAppSuccess()
        fun showError(message: String)
        fun showProgress(value: Int)
        fun downloadAppSuccess()
    }

    interface OnActionShowUi {
        fun onShowDialogUpdate(title: String, message1: String, message2: String, thumb: String, isForceUpdate: Boolean, appId: String, appName: String, appVersion: String, linkDownload: String)
        fun onShowToast(message: String)
    }

    /** The version each download key has finished, as its worker reported it. */
    private val downloadedVersions = mutableMapOf<String, String>()

    /** Reports the download of key (its unique work) to listener while lifecycleOwner lives. */
    fun registerListenerDownloadProgressApp(key: String, lifecycleOwner: LifecycleOwner, listener: OnShowProgressDownload) {
        WorkManager.getInstance(applicationContext).getWorkInfosForUniqueWorkLiveData(key).observe(lifecycleOwner) { infos ->
            val info = infos.lastOrNull() ?: return@observe
            when (info.state) {
                WorkInfo.State.RUNNING -> listener.showProgress(info.progress.getInt("Progress", 0))
                WorkInfo.State.SUCCEEDED -> {
                    downloadedVersions[key] = info.outputData.getString("VersionFile").orEmpty()
                    listener.downloadAppSuccess()
                }
                WorkInfo.State.FAILED -> listener.showError("")
                else -> {}
            }
        }
    }

    fun processFirmware(
        isLiveTv: Boolean,
        firmware: FirmwareInformation,
        lifecycleOwner: LifecycleOwner,
        uiListener: OnActionShowUi,
        postAction: () -> Unit = {},
        isForceUpdate: Boolean = false
    ) {
        if (downloadedVersions["FIRMWARE"] == firmware.version) {
            uiListener.onShowDialogUpdate(
                firmware.title, firmware.message1, firmware.message2, "", isForceUpdate || firmware.forceUpgrade,
                firmware.productId, firmware.name, firmware.version, firmware.loadUrl
            )
        } else {
            downloadFacade.file(
                DownloadParams(
                    id = "FIRMWARE",
                    version = firmware.version,
                    urlToDownload = firmware.loadUrl,
                    folderName = "FIRMWARE",
                    fileName = "${firmware.productId}_${firmware.version}",
                    enableCheckMd5 = firmware.md5.isNotEmpty(),
                    md5 = firmware.md5
                )
            )
        }
        postAction()
    }
}
