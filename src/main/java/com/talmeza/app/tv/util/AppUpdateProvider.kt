/*
 * Runs flexible in-app updates through the Play Core AppUpdateManager and asks the user to install
 * once a download has finished. On each resume it reads the current install status: a finished
 * download is posted to downloadedLiveData, otherwise listener is registered to wait for
 * DOWNLOADED, and on stop it is unregistered. checkUpdateAvailable starts the flexible download
 * flow. processResults must be called for anything to react to downloadedLiveData, and it shows
 * SnackBarDialog, whose positive action calls completeUpdate. The update checks return early when
 * context is null.
 */
package com.talmeza.app.tv.util

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task
import com.talmeza.app.tv.dialog.SnackBarDialog

class AppUpdateProvider(
    private val context: FragmentActivity?
) : LifecycleObserver {

    /**
     * Created by whichever of checkDownloadStatus or checkUpdateAvailable runs first, then reused
     * by both.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Written with postValue because the Play Core callbacks may arrive off the main thread.
     */
    private var downloadedLiveData = MutableLiveData<Boolean>()
    private var snackBarDialog: SnackBarDialog? = null
    /**
     * Lazy, so the instance that onStop unregisters is the same one that was registered; a fresh
     * instance each time could not be removed.
     */
    private val listener by lazy {
        InstallStateUpdatedListener { installState ->
            Log.d(
                "${AppUpdateProvider::class.java.simpleName}",
                "InstallStateUpdatedListener: ${installState.packageName()} ${installState.installStatus()} ${installState.installErrorCode()}"
            )
            // Only DOWNLOADED triggers the prompt; every other status is just logged.
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                downloadedLiveData.postValue(true)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        checkDownloadStatus()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Does nothing if no check has created the manager yet.
        appUpdateManager?.unregisterListener(listener)
    }

    private fun checkDownloadStatus() {
        if (context == null) return
        if (appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(context)
        }
        // Picks up a download that finished while the app was not in the foreground.
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener {
            when (it.installStatus()) {
                InstallStatus.DOWNLOADED -> {
                    Log.d(
                        "${AppUpdateProvider::class.java.simpleName}",
                        "DOWNLOADED SUCCESS: ${it.availableVersionCode()} ${it.installStatus()}"
                    )
                    downloadedLiveData.postValue(true)
                }
                else -> {
                    Log.d(
                        "${AppUpdateProvider::class.java.simpleName}",
                        "DOWNLOADED FAILED: ${it.availableVersionCode()} ${it.installStatus()}"
                    )
                    // Without this, a download still in progress at resume would never raise the
                    // prompt.
                    appUpdateManager?.registerListener(listener)
                }
            }
        }
    }

    internal fun checkUpdateAvailable() {
        if (context == null) return
        if (appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(context)
        }
        val appUpdateInfoTask: Task<AppUpdateInfo>? = appUpdateManager?.appUpdateInfo

        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            when {
                // Both conditions must hold: an update exists, and the flexible type is allowed
                // for it.
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                    // The last argument is the request code that comes back with the activity
                    // result for this flow.
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        context,
                        113
                    )

                    Log.d(
                        "${AppUpdateProvider::class.java.simpleName}",
                        "UPDATE_AVAILABLE: ${appUpdateInfo.availableVersionCode()} ${appUpdateInfo.installStatus()}"
                    )
                }
                // An update already running in this state is only logged here, not resumed.
                appUpdateInfo.updateAvailability()
                        == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                -> {
                    Log.d(
                        "${AppUpdateProvider::class.java.simpleName}",
                        "DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS: ${appUpdateInfo.availableVersionCode()} ${appUpdateInfo.installStatus()}"
                    )
                }
            }
        }
    }

    internal fun processResults() {
        // The observer is bound to the activity's lifecycle. A value posted before this call still
        // arrives once the observer becomes active.
        downloadedLiveData.observe(context!!, Observer<Boolean> {
            if (it) {
                Log.d("${AppUpdateProvider::class.java.simpleName}", "ProcessResults")

                showInstallSnackBar()
            }
        })
    }

    private fun showInstallSnackBar() {
        // Built once and reused, so later DOWNLOADED events show the same dialog instance.
        if (snackBarDialog == null) {
            snackBarDialog = SnackBarDialog.getInstance(
                positiveFunc = {
                    appUpdateManager?.completeUpdate()
                }
            )
        }
        snackBarDialog?.show(context!!.supportFragmentManager, "SnackBarDialog")
    }

    companion object
}
