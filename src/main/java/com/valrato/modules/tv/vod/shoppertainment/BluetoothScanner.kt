/*
 * Runs classic Bluetooth discovery through BluetoothAdapter and a dynamically registered broadcast
 * receiver, and reports devices that have names to a BluetoothScanListener. startScan validates
 * the adapter, permissions and state, registers the receiver and sets scanning. It then starts
 * discovery directly or, if a discovery is already running, cancels it and restarts after 100 ms.
 * A scan ends on the system's DISCOVERY_FINISHED broadcast or on a 12 s timeout posted to a
 * main-thread handler; both paths go through finishScan, which sends the collected list and calls
 * cleanup. Every stop, finish and failure path ends in cleanup, which removes pending runnables,
 * cancels discovery, unregisters the receiver and clears scanning.
 */
package com.valrato.modules.tv.vod.shoppertainment

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.core.content.ContextCompat

import com.valrato.modules.util.fplay.log.Logger

class BluetoothScanner(private val context: Context) {
    
    companion object {
        private const val TAG = "BluetoothScanner"
        /**
         * Upper bound on one scan. If no DISCOVERY_FINISHED arrives within 12 000 ms,
         * timeoutRunnable completes the scan with whatever has been found.
         */
        private const val DISCOVERY_TIMEOUT_MS = 12000L // 12 seconds
    }
    
    private val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    private val bluetoothAdapter = bluetoothManager.adapter
    
    private var listener: BluetoothScanListener? = null
    private val foundDevices = mutableListOf<DeviceScannerInfo>()
    /**
     * Bound to the main looper, the same thread on which a receiver registered without a handler
     * gets its broadcasts, so the runnables and onReceive never touch foundDevices or the flags
     * concurrently.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var scanning = false
    /**
     * Guards both directions, because registering twice or unregistering a receiver that is not
     * registered is rejected by Context.
     */
    private var receiverRegistered = false
    /**
     * True only between cancelling an earlier discovery and the delayed restart. It makes the
     * DISCOVERY_FINISHED broadcast caused by that cancel get ignored instead of ending the new
     * scan.
     */
    private var startPending = false
    
    // BroadcastReceiver for Bluetooth discovery
    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.debug("$TAG --> Received broadcast: ${intent.action}")
            when (intent.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    // When the extra is absent, rssi becomes Short.MIN_VALUE (-32768) rather than
                    // null.
                    val rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE)
                    
                    // On Android 12+ without BLUETOOTH_CONNECT the name is forced to "", so the
                    // check below drops every device.
                    device?.let {
                        // Check BLUETOOTH_CONNECT permission for Android 12+
                        val deviceName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) 
                                == PackageManager.PERMISSION_GRANTED) {
                                it.name ?: ""
                            } else ""
                        } else {
                            it.name ?: ""
                        }
                        
                        // Devices without a name are never reported or stored; the BLE scanner
                        // instead substitutes "Unknown".
                        if (deviceName.isNotEmpty()) {
                            val deviceInfo = DeviceScannerInfo(
                                name = deviceName,
                                mac = it.address,
                                rssi = rssi.toInt(),
                                type = "bluetooth"
                            )
                            
                            // Add device if not already found
                            if (!foundDevices.any { d -> d.mac == deviceInfo.mac }) {
                                foundDevices.add(deviceInfo)
                                Logger.debug("$TAG --> Device found: ${deviceInfo.name} (${deviceInfo.mac})")
                                listener?.onDeviceFound(deviceInfo)
                            }
                        }
                    }
                }
                BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                    Logger.debug("$TAG --> Bluetooth discovery started")
                    // The started callback comes from the system broadcast, not from startScan, so
                    // it arrives asynchronously after discovery really begins.
                    listener?.onBluetoothScanStarted()
                }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    Logger.debug("$TAG --> Bluetooth discovery finished")
                    // The cancelDiscovery in startScan produces this broadcast for the old
                    // discovery; while startPending is set, it must not finish the scan that is
                    // about to start.
                    if (startPending) {
                        Logger.debug("$TAG --> Previous discovery ended, waiting for delayed start")
                    } else {
                        handler.removeCallbacks(timeoutRunnable)
                        finishScan()
                    }
                }
            }
        }
    }
    
    /**
     * Ends the scan after DISCOVERY_TIMEOUT_MS. It is also the only way out of the path where
     * BLUETOOTH_SCAN is missing, since no discovery, and so no FINISHED broadcast, is started
     * there.
     */
    private val timeoutRunnable = Runnable {
        Logger.debug("$TAG --> Bluetooth scan timeout reached")
        finishScan()
    }
    
    /**
     * Clears startPending before starting, so that the next DISCOVERY_FINISHED does end the scan.
     */
    private val delayedStartRunnable = Runnable {
        startPending = false
        startDiscovery()
    }
    
    /**
     * Starts Bluetooth device discovery
     * @param listener Callback interface for scan events
     * @param hasPermission explicitly tells if permissions are granted (if known beforehand)
     */
    fun startScan(listener: BluetoothScanListener, hasPermission: Boolean = false) {
        Logger.debug("$TAG --> Starting Bluetooth scan, hasPermission: $hasPermission")
        this.listener = listener
        
        // Check if Bluetooth is supported
        if (bluetoothAdapter == null) {
            Logger.debug("$TAG --> Bluetooth not supported")
            listener.onBluetoothScanFailed("Bluetooth not supported on this device")
            return
        }
        
        // Check for permissions only if not already granted explicitly
        if (!hasPermission && !hasRequiredPermissions()) {
            Logger.debug("$TAG --> Missing required permissions")
            return
        }
        
        if (!bluetoothAdapter.isEnabled) {
            Logger.debug("$TAG --> Bluetooth not enabled")
            listener.onBluetoothScanFailed("Bluetooth is not enabled")
            return
        }
        
        if (scanning) {
            Logger.debug("$TAG --> Scan already in progress")
            listener.onBluetoothScanFailed("Scan already in progress")
            return
        }
        
        // Cleared before the receiver is registered, so only broadcasts from this scan fill the
        // list.
        foundDevices.clear()
        registerReceiver()
        
        // Set before the permission branch, so a second startScan during the 12 s wait is rejected
        // and cleanup still cancels discovery.
        scanning = true
        
        // Wait for scan permission if needed in Android 12+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
                != PackageManager.PERMISSION_GRANTED) {
                Logger.debug("$TAG --> Missing BLUETOOTH_SCAN permission, setting timeout")
                // Reachable only when the caller passed hasPermission = true, since
                // hasRequiredPermissions otherwise rejects a missing BLUETOOTH_SCAN earlier. With
                // no discovery started, the scan reports completion only when the timeout fires.
                handler.postDelayed(timeoutRunnable, DISCOVERY_TIMEOUT_MS)
                return
            }
        }
        
        try {
            if (bluetoothAdapter.isDiscovering) {
                Logger.debug("$TAG --> Canceling previous discovery")
                bluetoothAdapter.cancelDiscovery()
                // Wait a bit before starting new discovery
                startPending = true
                // The 100 ms delay lets the cancel finish; its FINISHED broadcast is ignored
                // because startPending is set.
                handler.postDelayed(delayedStartRunnable, 100)
            } else {
                startDiscovery()
            }
        } catch (e: SecurityException) {
            Logger.debug("$TAG --> SecurityException during discovery check: ${e.message}")
            listener.onBluetoothScanFailed("Permission denied for Bluetooth operations")
            cleanup()
        }
    }

    fun stopScan() {
        Logger.debug("$TAG --> Stopping Bluetooth scan")
        cleanup()
    }
    
    private fun startDiscovery() {
        try {
            Logger.debug("$TAG --> Starting Bluetooth discovery process")
            
            // Set timeout
            handler.postDelayed(timeoutRunnable, DISCOVERY_TIMEOUT_MS)
            
            val discoveryStarted = bluetoothAdapter?.startDiscovery() ?: false
            
            if (discoveryStarted) {
                Logger.debug("$TAG --> Bluetooth discovery started successfully")
            } else {
                Logger.debug("$TAG --> Failed to start Bluetooth discovery")
                // This failure path sends onBluetoothScanFailed but never
                // onBluetoothScanCompleted.
                listener?.onBluetoothScanFailed("Failed to start Bluetooth discovery")
                cleanup()
            }
        } catch (e: SecurityException) {
            Logger.debug("$TAG --> SecurityException during discovery start: ${e.message}")
            listener?.onBluetoothScanFailed("Permission denied for Bluetooth discovery")
            cleanup()
        }
    }
    
    /**
     * Public and also used by startScan. On Android 12+ it requires BLUETOOTH_SCAN and
     * BLUETOOTH_CONNECT; below that it requires BLUETOOTH, BLUETOOTH_ADMIN and
     * ACCESS_FINE_LOCATION. Missing ones are sent to the stored listener before it returns false.
     */
    fun hasRequiredPermissions(): Boolean {
        val missingPermissions = mutableListOf<String>()
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ permissions
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) 
                != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(Manifest.permission.BLUETOOTH_SCAN)
            }
            
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) 
                != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            }
        } else {
            // Android < 12 permissions
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH) 
                != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(Manifest.permission.BLUETOOTH)
            }
            
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN) 
                != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(Manifest.permission.BLUETOOTH_ADMIN)
            }
            
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) 
                != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
        
        if (missingPermissions.isNotEmpty()) {
            Logger.debug("$TAG --> Missing permissions: ${missingPermissions.joinToString()}")
            listener?.onPermissionRequired(missingPermissions.toTypedArray())
            return false
        }
        
        Logger.debug("$TAG --> All required permissions granted")
        return true
    }
    
    private fun registerReceiver() {
        if (!receiverRegistered) {
            try {
                val filter = IntentFilter().apply {
                    addAction(BluetoothDevice.ACTION_FOUND)
                    addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                    addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                }
                context.registerReceiver(bluetoothReceiver, filter)
                receiverRegistered = true
                Logger.debug("$TAG --> Bluetooth receiver registered successfully")
            } catch (e: Exception) {
                Logger.debug("$TAG --> Failed to register receiver: ${e.message}")
            }
        }
    }
    
    private fun unregisterReceiver() {
        if (receiverRegistered) {
            try {
                context.unregisterReceiver(bluetoothReceiver)
                // Cleared only after a successful unregister, so a failed attempt is retried on
                // the next cleanup.
                receiverRegistered = false
                Logger.debug("$TAG --> Bluetooth receiver unregistered successfully")
            } catch (e: Exception) {
                Logger.debug("$TAG --> Failed to unregister receiver: ${e.message}")
            }
        }
    }
    
    private fun finishScan() {
        Logger.debug("$TAG --> Scan completed with ${foundDevices.size} devices")
        // foundDevices is already unique by MAC from the receiver; toList hands the listener a
        // copy that a later clear does not empty.
        val unique = foundDevices.toList()

        listener?.onBluetoothScanCompleted(unique)
        // The completion callback runs before cleanup, so a startScan called from inside
        // onBluetoothScanCompleted still sees scanning as true and is rejected.
        cleanup()
    }
    
    private fun cleanup() {
        // Pending runnables are removed first, so neither a timeout nor a delayed start can fire
        // after teardown.
        handler.removeCallbacks(timeoutRunnable)
        handler.removeCallbacks(delayedStartRunnable)
        startPending = false
        
        try {
            // Discovery is cancelled only when this scanner had a scan running, so stopScan while
            // idle leaves any other discovery alone.
            if (scanning && bluetoothAdapter?.isDiscovering == true) {
                bluetoothAdapter.cancelDiscovery()
            }
        } catch (e: SecurityException) {
            Logger.debug("$TAG --> SecurityException during cleanup: ${e.message}")
        }
        
        // The receiver is unregistered after the cancel and before scanning is cleared, and this
        // ordering ends every path.
        unregisterReceiver()
        scanning = false
    }
}
