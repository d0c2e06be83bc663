/*
 * Lets an MqttMessage travel inside an Android Parcel, adding an optional messageId string.
 * writeToParcel and the Parcel constructor must handle fields in the same order: payload, qos, the
 * retained and duplicate flags, then messageId.
 */
package com.valrato.modules.ping_ccu.mqtt.core

import android.os.Parcel
import android.os.Parcelable
import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * Support for delivering [MqttMessage] cleanly, within an Android
 * [android.os.Parcel]
 */
class ParcelableMqttMessage : MqttMessage, Parcelable {
    var messageId: String? = null

    /**
     * Copies payload, qos and both flags from the original, while messageId stays null.
     */
    internal constructor(original: MqttMessage) : super(original.payload) {
        qos = original.qos
        isRetained = original.isRetained
        isDuplicate = original.isDuplicate
    }

    constructor(parcel: Parcel) : super(parcel.createByteArray()) {
        qos = parcel.readInt()

        // Index 0 is retained and index 1 is duplicate, matching writeToParcel, and a null array
        // throws here.
        val booleans = parcel.createBooleanArray()!!
        isRetained = booleans[0]
        isDuplicate = booleans[1]

        messageId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(payload)
        parcel.writeInt(qos)

        parcel.writeBooleanArray(booleanArrayOf(isRetained, isDuplicate))

        parcel.writeString(messageId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ParcelableMqttMessage> {

        override fun createFromParcel(parcel: Parcel): ParcelableMqttMessage =
            ParcelableMqttMessage(parcel)

        override fun newArray(size: Int): Array<ParcelableMqttMessage?> {
            return arrayOfNulls(size)
        }
    }
}
