/*
 * Reads a bonded Bluetooth remote's battery level over GATT and notifies a listener when it is 10
 * or lower. onStart calls connect, which picks the first bonded device whose name starts with
 * "fpt" and opens a GATT connection; onStop calls disconnect. Once connected, the callback
 * discovers services and then reads the battery level characteristic once. disconnect parks the
 * listener in pausedListener so that the next connect restores it.
 */
package com.valrato.modules.tv.handler

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.UUID

/**
 * Every Bluetooth call sits inside a try/catch, so a thrown permission exception ends as false or
 * as no event.
 */
@SuppressLint("MissingPermission")
class CheckRemoteBatteryHandler(private val context : Context?) : DefaultLifecycleObserver {
    private var gatt: BluetoothGatt? = null
    var onRemoteLowBattery: OnRemoteLowBattery? = null
    /**
     * Holds the listener between disconnect and the next connect, so a lifecycle stop/start cycle
     * keeps it.
     */
    private var pausedListener: OnRemoteLowBattery? = null

    companion object {
        const val LOW_BATTERY_LEVEL = 10

        val BATTERY_SERVICE_UUID = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb")
        val BATTERY_LEVEL_UUID = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb")
    }

    fun connect(): Boolean {
        // The parked listener is restored only if none has been set meanwhile; a listener assigned
        // directly takes precedence.
        if (onRemoteLowBattery == null) onRemoteLowBattery = pausedListener
        try {
            context?.run {
                findFptDevice()?.let { device ->
                    this@CheckRemoteBatteryHandler.gatt = device.connectGatt(this, false, gattCallback)
                    return true
                }
            }
            // Reached when context is null or no bonded device matches.
            return false
        } catch (ex: Exception) {
            return false
        }
    }

    fun disconnect(): Boolean {
        return try {
            // If the current listener is already null, the one parked earlier is kept, so two
            // disconnects in a row don't lose it.
            pausedListener = onRemoteLowBattery ?: pausedListener
            onRemoteLowBattery = null
            gatt?.close()
            true
        } catch (ex: Exception) {
            false
        }
    }

    private fun findFptDevice(): BluetoothDevice? {
        try {
            context?.run {
                val bleManager = this@CheckRemoteBatteryHandler.context?.getSystemService(Context.BLUETOOTH_SERVICE)
                if (bleManager != null && bleManager is BluetoothManager) {
                    val devices: Set<BluetoothDevice>? = bleManager.adapter.bondedDevices
                    devices?.forEach { device ->
                        if(device.name?.lowercase()?.startsWith("fpt") == true) {
                            return device
                        }
                    }
                }
            }
        } catch (ex: Exception) {
        }
        return null
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                try {
                    gatt?.discoverServices()
                } catch (ex: Exception) {

                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                try {
                    gatt?.let {
                        // A missing service or characteristic ends the chain without a read or an
                        // event.
                        it.getService(BATTERY_SERVICE_UUID)?.getCharacteristic(BATTERY_LEVEL_UUID)?.also { characteristic ->
                            gatt.readCharacteristic(characteristic)
                        }
                    }
                } catch (ex: Exception) {
                }
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                try {
                    // The value is only handled on API 32 and below; on newer versions this branch
                    // is skipped and no event is raised.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        if (characteristic?.uuid == BATTERY_LEVEL_UUID) {
                            // The byte at offset 0 is read as a signed 8-bit value. For example, 7
                            // and 10 trigger the listener, and 11 does not.
                            val level: Int? = characteristic?.getIntValue(BluetoothGattCharacteristic.FORMAT_SINT8, 0)
                            level?.run {
                                if (this <= LOW_BATTERY_LEVEL) {
                                    onRemoteLowBattery?.onRemoteLowBattery(this)
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                }
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        connect()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        disconnect()
    }

    interface OnRemoteLowBattery {
        fun onRemoteLowBattery(batteryLevel: Int)
    }
}
