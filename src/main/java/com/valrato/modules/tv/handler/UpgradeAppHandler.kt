package com.valrato.modules.tv.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.renretia.xhbadx.projects.modules.idownload.DownloadFacade
import com.renretia.xhbadx.projects.modules.idownload.entity.DownloadParams
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.util.FirmwareInformation
import com.valrato.modules.tv.getAppVersion
import com.valrato.modules.tv.launchApp
import com.valrato.modules.tv.manufacture.ApiManufacture
import com.valrato.modules.tv.manufacture.ManufactureProxy
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import java.io.File
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Downloads and installs app and firmware upgrades (UpgradeAppHandler_Factory builds it). The
 * firmware screen registers for its download's progress, then asks processFirmware: the first call
 * downloads the firmware, a call once it is downloaded offers the install dialog. The firmware screen adds it to
 * its view's lifecycle, which it needs nothing from.
 */
@Singleton
class UpgradeAppHandler @Inject constructor(
    @ApplicationContext val applicationContext: Context,
    val downloadFacade: DownloadFacade,
    val platform: Platform,
    val manufactureProxy: ManufactureProxy,
    val sharedPreferences: SharedPreferences
) : DefaultLifecycleObserver {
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

    /** The file each download key has written, as its worker reported it. */
    private val downloadedFiles = mutableMapOf<String, String>()

    /**
     * Reports the download of appCode (its unique work) to listener while lifecycleOwner lives; a downloaded app
     * (any key but FIRMWARE) is installed at once, and its install reported too.
     */
    fun registerListenerDownloadProgressApp(appCode: String, lifecycleOwner: LifecycleOwner, listener: OnShowProgressDownload) {
        var initial = true
        WorkManager.getInstance(applicationContext).getWorkInfosForUniqueWorkLiveData(appCode).observe(lifecycleOwner) { infos ->
            val retained = initial
            initial = false
            val info = infos.lastOrNull() ?: return@observe
            when (info.state) {
                WorkInfo.State.RUNNING -> listener.showProgress(info.progress.getInt("Progress", 0))
                WorkInfo.State.SUCCEEDED -> {
                    downloadedVersions[appCode] = info.outputData.getString("VersionFile").orEmpty()
                    val folder = info.outputData.getString("FolderName").orEmpty()
                    downloadedFiles[appCode] = File(
                        folder.ifEmpty { "${applicationContext.getExternalFilesDir(null)}${File.separator}temp" },
                        info.outputData.getString("FileName").orEmpty()
                    ).absolutePath
                    if (retained) return@observe
                    listener.downloadAppSuccess()
                    if (appCode != "FIRMWARE") installApp(appCode, lifecycleOwner, listener)
                }
                WorkInfo.State.FAILED -> listener.showError("")
                else -> {}
            }
        }
    }

    private fun installApp(packageName: String, lifecycleOwner: LifecycleOwner, listener: OnShowProgressDownload) {
        manufactureProxy.installApp(downloadedFiles[packageName].orEmpty(), packageName, object : ApiManufacture.InstallAppState {
            override fun onSuccess() = listener.installAppSuccess()
            override fun onError(errorMessage: String) = listener.showError(errorMessage)
        }, lifecycleOwner.lifecycleScope)
    }

    /**
     * Installs the downloaded firmware (processFirmware downloads it first), in the lifecycle's scope: its result
     * comes after the caller's own update of the screen.
     */
    fun installFirmware(lifecycleOwner: LifecycleOwner, listener: OnShowProgressDownload) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            manufactureProxy.upgradeFirmware(downloadedFiles["FIRMWARE"].orEmpty(), object : ApiManufacture.UpgradeFirmwareState {
                override fun onSuccess() = listener.installAppSuccess()
                override fun onError(errorMessage: String) = listener.showError(errorMessage)
                override fun onProgress(progress: Int) = listener.showProgress(progress)
            }, this)
        }
    }

    /** Downloads an app's package, under the app's id (the key its progress is registered by). */
    fun downloadApp(
        appId: String,
        appName: String,
        forceUpdate: Boolean,
        appVersion: String,
        thumb: String,
        linkDownload: String,
        viewLifecycleOwner: LifecycleOwner
    ) {
        downloadFacade.file(
            DownloadParams(id = appId, version = appVersion, urlToDownload = linkDownload, fileName = "${appId}_$appVersion.apk", extras = appName)
        )
    }

    /**
     * An app of the store or the menu: an installed one at its newest version is launched; else its install or
     * upgrade is offered through showUi. postAction runs after either.
     */
    fun processItemApp(item: Item, lifecycleOwner: LifecycleOwner, showUi: OnActionShowUi, postAction: () -> Unit = {}) {
        val installedVersion = getAppVersion(applicationContext, item.id)
        if (installedVersion.isNotEmpty() && (item.appUpgradeFile.isEmpty() || item.appUpgradeVersion == installedVersion)) {
            item.launchApp(applicationContext, true, sharedPreferences)
        } else if (item.appUpgradeFile.isNotEmpty()) {
            showUi.onShowDialogUpdate(
                item.titleVie, "", "", "", item.forceUpdate, item.id, item.titleVie, item.appUpgradeVersion, item.appUpgradeFile
            )
        } else {
            showUi.onShowToast(applicationContext.getString(com.valrato.modules.tv.R.string.home_app_not_available))
        }
        postAction()
    }

    /** Removes an app: silently where the device allows it, else through the system's uninstall screen. */
    fun uninstallApp(packageName: String, lifecycle: LifecycleOwner) {
        manufactureProxy.uninstallApp(packageName, object : ApiManufacture.UninstallAppState {
            override fun onSuccess() {}
            override fun onError(errorMessage: String) {
                applicationContext.startActivity(
                    Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }, lifecycle.lifecycleScope)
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
                "FIRMWARE", firmware.name, firmware.version, firmware.loadUrl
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
