/*
 * Scans for Bluetooth Low Energy advertisers through the platform LE scanner and reports each
 * newly seen address to a BluetoothScanListener. startScan runs a chain of guards: adapter
 * present, permissions, adapter enabled, no scan running, LE scanner available, and BLUETOOTH_SCAN
 * granted on Android 12+. Only then does it clear the found list and register scanCallback. Single
 * and batch results both feed the shared foundDevices list, deduplicated by MAC, and stopScan
 * removes the callback and hands the collected list to the listener. No timeout is set here, so
 * completion is reported only when stopScan runs, either called by the owner or from onScanFailed.
 */
package com.valrato.modules.tv.vod.shoppertainment

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.valrato.modules.util.fplay.log.Logger

class BleBluetoothScanner(private val context: Context) {

    private val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    private val bluetoothAdapter = bluetoothManager.adapter
    /**
     * Replaced on every startScan call, even one that then fails a guard, so later callbacks and
     * permission requests go to the most recent listener.
     */
    private var listener: BluetoothScanListener? = null
    /**
     * Holds only devices from the current scan, because it is cleared just before a scan actually
     * starts and not when a guard rejects startScan.
     */
    private val foundDevices = mutableListOf<DeviceScannerInfo>()
    /**
     * Set true just before the platform scan starts and false in stopScan; it rejects a second
     * start and makes stopScan a no-op when idle.
     */
    private var scanning = false

    fun startScan(listener: BluetoothScanListener, hasPermission: Boolean = false) {
        Logger.debug("BleBluetoothScanner startScan")
        this.listener = listener

        if (bluetoothAdapter == null) {
            listener.onBluetoothScanFailed("Bluetooth not supported on this device")
            return
        }

        // Passing hasPermission = true skips the full check. Otherwise hasRequiredPermissions has
        // already sent onPermissionRequired, so this path returns without a failure callback.
        if (!hasPermission && !hasRequiredPermissions()) {
            Logger.debug("BleBluetoothScanner missing permissions")
            return
        }

        if (!bluetoothAdapter.isEnabled) {
            listener.onBluetoothScanFailed("Bluetooth is not enabled")
            return
        }

        if (scanning) {
            listener.onBluetoothScanFailed("Scan already in progress")
            return
        }

        val scanner = getLeScanner()
        if (scanner == null) {
            listener.onBluetoothScanFailed("BLE Scanner not available (bluetoothLeScanner is null)")
            Logger.debug("BleBluetoothScanner scanner == null")
            return
        }

        // BLUETOOTH_SCAN only exists as a runtime permission on Android 12+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Like the permission path, this returns with no failure or started callback, and
            // scanning stays false.
            Logger.debug("BleBluetoothScanner BLUETOOTH_SCAN not granted")
            return
        }

        foundDevices.clear()
        scanning = true
        listener.onBluetoothScanStarted()
        Logger.debug("BleBluetoothScanner starting scan…")
        // The call passes no ScanSettings or filters, so the platform default scan mode is used
        // and every advertiser is reported.
        scanner.startScan(scanCallback)
    }

    fun stopScan() {
        if (scanning) {
            val scanner = getLeScanner()
            scanner?.stopScan(scanCallback)
            // Completion is sent only if a scan was running, so calling stopScan while idle
            // notifies nothing.
            notifyScanCompleted()
        }
        scanning = false
    }

    /** BLE callback */
    private val scanCallback = object : ScanCallback() {
        // Results without a device are dropped, and a missing name becomes "Unknown". If address
        // AA is seen at -50 and then at -70, only the first result is reported and its RSSI is
        // never updated.
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            Logger.debug("BleBluetoothScanner onScanResult: $result")
            result?.let {
                val device = it.device ?: return
                val deviceInfo = DeviceScannerInfo(
                    name = device.name ?: "Unknown",
                    mac = device.address,
                    rssi = result.rssi,
                    type = "ble"
                )
                if (foundDevices.none { it.mac == deviceInfo.mac }) {
                    foundDevices.add(deviceInfo)
                    Logger.debug("BleBluetoothScanner found device: $deviceInfo")
                    listener?.onDeviceFound(deviceInfo)
                }
            }
        }

        // Handled exactly like single results, so either delivery mode fills the same deduplicated
        // list.
        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            Logger.debug("BleBluetoothScanner onBatchScanResults: count=${results?.size}")
            results?.forEach {
                // return@forEach skips only this entry, not the rest of the batch.
                val device = it.device ?: return@forEach
                val deviceInfo = DeviceScannerInfo(
                    name = device.name ?: "Unknown",
                    mac = device.address,
                    rssi = it.rssi,
                    type = "ble"
                )
                if (foundDevices.none { it.mac == deviceInfo.mac }) {
                    foundDevices.add(deviceInfo)
                    Logger.debug("BleBluetoothScanner batch found device: $deviceInfo")
                    listener?.onDeviceFound(deviceInfo)
                }
            }
        }

        override fun onScanFailed(errorCode: Int) {
            Logger.debug("BleBluetoothScanner onScanFailed: error=$errorCode")
            listener?.onBluetoothScanFailed("BLE scan failed with code $errorCode")
            // stopScan also sends onBluetoothScanCompleted with whatever was collected, so the
            // listener gets the failure first and then completion.
            stopScan()
        }
    }

    /**
     * Lint suppression only; this performs no permission check, and stopScan reaches it without
     * the startScan guards.
     */
    @SuppressLint("MissingPermission")
    private fun getLeScanner(): BluetoothLeScanner? {
        return bluetoothAdapter?.getBluetoothLeScanner()
    }

    private fun notifyScanCompleted() {
        Logger.debug("BleBluetoothScanner handleScanCompleted, found=${foundDevices.size}")
        listener?.let {
            val seen = mutableSetOf<String?>()
            // Keeps the first entry for each MAC, including a single null MAC. For example,
            // [A(-50), B, A(-70)] becomes [A(-50), B]. Working on a toList copy means the list
            // given to the listener is independent of foundDevices.
            val unique = foundDevices.toList().mapNotNull {
                if (seen.add(it.mac)) it else null
            }
            it.onBluetoothScanCompleted(unique)
        }
    }

    /**
     * Public and also used by startScan. On Android 12+ it needs BLUETOOTH_SCAN and
     * BLUETOOTH_CONNECT, and on older versions only ACCESS_FINE_LOCATION. As a side effect it
     * notifies the stored listener, which is null if startScan was never called.
     */
    fun hasRequiredPermissions(): Boolean {
        val missingPermissions = mutableListOf<String>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
                != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(Manifest.permission.BLUETOOTH_SCAN)
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            }
        } else {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }

        if (missingPermissions.isNotEmpty()) {
            Logger.debug("BleBluetoothScanner permission required: ${missingPermissions.joinToString()}")
            listener?.onPermissionRequired(missingPermissions.toTypedArray())
            return false
        }
        return true
    }
}
