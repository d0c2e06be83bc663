/*
 * Runs a one-shot Wi-Fi scan and reports the visible networks, strongest first, to a
 * WifiScanListener. startScan checks permissions, Wi-Fi state and whether a scan is already
 * running, then returns the system's last scan results at once if there are any. Otherwise it
 * registers a receiver for the scan-results broadcast, arms a timeout on the main thread and asks
 * WifiManager to scan. The results broadcast, the timeout or a failed start then reports a list or
 * a failure and calls stopScan. stopScan clears scanInProgress, unregisters the receiver, cancels
 * the timeout and drops the listener, and that flag stops the receiver and timeout from reporting
 * after a scan has ended.
 */
package com.valrato.modules.tv.vod.shoppertainment

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.valrato.modules.util.fplay.log.Logger

class WifiScanner(private val context: Context) {

    private val wifiManager: WifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Main-looper handler, so the timeout runnable runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var listener: WifiScanListener? = null
    /**
     * True from the start of a scan until stopScan. While it is true, another startScan fails, and
     * while it is false, the receiver and the timeout do nothing.
     */
    private var scanInProgress = false
    private var timeoutRunnable: Runnable? = null

    private val wifiScanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // A broadcast that arrives after the timeout or after stopScan is ignored, so a single
            // scan reports only once.
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION == action && scanInProgress) {
                val success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
                handleScanResults(success)
            }
        }
    }

    fun startScan(
        listener: WifiScanListener,
        skip: Boolean = false
    ) {
        // The listener is stored before the permission check so that checkPermissions can send
        // onPermissionRequired to it.
        this.listener = listener

        // skip = true bypasses the permission check. When the check fails, the listener gets only
        // onPermissionRequired, and scanInProgress stays false.
        if (!skip && !checkPermissions()) {
            return
        }

        if (!wifiManager.isWifiEnabled) {
            listener.onWifiScanFailed("WiFi is not enabled")
            return
        }

        if (scanInProgress) {
            listener.onWifiScanFailed("Scan already in progress")
            return
        }

        Logger.debug("$TAG, Starting WiFi scan...")
        scanInProgress = true
        // Started is sent before the cached check, so a listener can get started and then
        // completed within this same call.
        listener.onWifiScanStarted()
        
        // Kiểm tra xem có kết quả scan gần đây không để trả về ngay (tối ưu UX)
        val cachedResults = getCachedScanResults()
        if (cachedResults.isNotEmpty()) {
            Logger.debug("$TAG, Using cached results: ${cachedResults.size} networks")
            listener.onWifiScanCompleted(cachedResults)
            stopScan()
            return
        }
        
        // The receiver and the timeout are set up before the scan request, so a broadcast sent
        // right after the request finds the receiver in place.
        registerReceiver()
        scheduleTimeout()

        // Both branches call the same startScan; from Q onward the call goes through
        // startActiveScan, which turns an exception into false.
        val success = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startActiveScan()
        } else {
            @Suppress("DEPRECATION")
            wifiManager.startScan()
        }

        if (!success) {
            // Không bắt đầu scan được: dùng cached results thay vì báo lỗi
            Logger.debug("$TAG, Active scan failed, using last known results")
            val fallbackResults = getCachedScanResults()
            if (fallbackResults.isNotEmpty()) {
                listener.onWifiScanCompleted(fallbackResults)
            } else {
                listener.onWifiScanFailed("Failed to start WiFi scan and no cached results available")
            }
            stopScan()
        }
    }

    fun stopScan() {
        if (scanInProgress) {
            scanInProgress = false
            unregisterReceiver()
            cancelTimeout()
            listener = null
        }
    }

    /**
     * Collects each missing permission: ACCESS_WIFI_STATE, plus fine location from Q onward or
     * coarse location below it. For example, on Q with only Wi-Fi state granted, the listener
     * receives [ACCESS_FINE_LOCATION] and the method returns false.
     */
    private fun checkPermissions(): Boolean {
        val permissions = mutableListOf<String>()

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_WIFI_STATE)
        }

        val locationPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Manifest.permission.ACCESS_FINE_LOCATION
        } else {
            Manifest.permission.ACCESS_COARSE_LOCATION
        }

        if (ContextCompat.checkSelfPermission(context, locationPermission) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(locationPermission)
        }

        if (permissions.isNotEmpty()) {
            Logger.debug("Scanner permission wifi required: ${permissions.joinToString()}")
            listener?.onPermissionRequired(permissions.toTypedArray())
            return false
        }

        return true
    }

    private fun startActiveScan(): Boolean {
        return try {
            @Suppress("DEPRECATION")
            wifiManager.startScan()
        } catch (e: Exception) {
            Logger.debug("$TAG, Failed to start active scan: ${e.message}")
            false
        }
    }

    /**
     * Maps the system's last scan results to DeviceScannerInfo and drops empty names and the
     * "<unknown ssid>" placeholder. It keeps the first entry seen for each SSID, then sorts by
     * signal level with the highest value first.
     */
    private fun getCachedScanResults(): List<DeviceScannerInfo> {
        return try {
            @Suppress("DEPRECATION")
            wifiManager.scanResults.orEmpty()
                .map { result ->
                    DeviceScannerInfo(
                        name = result.SSID ?: "",
                        mac = result.BSSID ?: "",
                        rssi = result.level,
                        type = "wifi"
                    )
                }
                .filter { !it.name.isNullOrEmpty() && it.name != "<unknown ssid>" }
                .distinctBy { it.name }  // Loại bỏ duplicate SSID
                .sortedByDescending { it.rssi }
        } catch (e: SecurityException) {
            // On a SecurityException the listener gets a failure message before the empty list is
            // returned. Any other exception just gives an empty list.
            listener?.onWifiScanFailed("Permission denied for WiFi scan results")
            emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * The success flag only changes the log message. Any non-empty list is reported as completed,
     * and only an empty list becomes a failure.
     */
    private fun handleScanResults(success: Boolean) {
        val deviceList = getCachedScanResults()

        if (success && deviceList.isNotEmpty()) {
            Logger.debug("$TAG, Scan completed successfully: ${deviceList.size} networks")
            listener?.onWifiScanCompleted(deviceList)
        } else if (deviceList.isNotEmpty()) {
            // Có kết quả cũ, vẫn trả về
            Logger.debug("$TAG, Scan may have failed, but using cached results: ${deviceList.size} networks")
            listener?.onWifiScanCompleted(deviceList)
        } else {
            Logger.debug("$TAG, Scan failed and no results available")
            listener?.onWifiScanFailed("No WiFi networks found")
        }

        stopScan()
    }

    private fun registerReceiver() {
        val filter = IntentFilter().apply {
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        }
        try {
            // If registration throws, the error is only logged, and the scan then ends through the
            // timeout or a failed start.
            context.registerReceiver(wifiScanReceiver, filter)
        } catch (e: Exception) {
            Logger.debug("$TAG, Failed to register receiver $e")
        }
    }

    private fun unregisterReceiver() {
        try {
            context.unregisterReceiver(wifiScanReceiver)
        } catch (ignored: Exception) {
            // Receiver đã được unregister
        }
    }

    /**
     * After SCAN_TIMEOUT_MS, a scan that is still running reports the system's last results, or a
     * failure if there are none.
     */
    private fun scheduleTimeout() {
        timeoutRunnable = Runnable {
            if (scanInProgress) {
                Logger.debug("$TAG, Scan timeout, using cached results")
                val cachedResults = getCachedScanResults()
                if (cachedResults.isNotEmpty()) {
                    listener?.onWifiScanCompleted(cachedResults)
                } else {
                    listener?.onWifiScanFailed("Scan timeout and no cached results")
                }
                stopScan()
            }
        }
        // The runnable is kept in a field so that cancelTimeout can remove that exact callback.
        handler.postDelayed(timeoutRunnable!!, SCAN_TIMEOUT_MS)
    }

    private fun cancelTimeout() {
        timeoutRunnable?.let {
            handler.removeCallbacks(it)
            timeoutRunnable = null
        }
    }

    companion object {
        private const val TAG = "WifiScanner"
        private const val SCAN_TIMEOUT_MS = 10000L // 10 giây timeout
    }
}
