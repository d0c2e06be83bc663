package com.talmeza.modules.tracking.face

import com.talmeza.modules.tracking.data.BaseCommonData

/**
 * What a tracking record does with the shared common data: write its keys into it, send it, and
 * reset its keys. Each record overrides the steps it has; the others do nothing.
 */
interface GeneralBehavior {
    fun addToCommonData(commonData: BaseCommonData?) {}

    fun clearInCommonData(commonData: BaseCommonData?) {}

    fun putParams(data: BaseCommonData?) {}

    fun clearParams(data: BaseCommonData?) {}

    fun sendData(data: BaseCommonData?) {}

    fun send(data: BaseCommonData?) {}

    // The proxies name the steps after the record they hold.
    fun putPlayParams(data: BaseCommonData?) = putParams(data)

    fun sendPlay(data: BaseCommonData?) = sendData(data)

    fun clearPlayParams(data: BaseCommonData?) = clearParams(data)

    fun putCycleParams(data: BaseCommonData?) = putParams(data)

    fun sendCycle(data: BaseCommonData?) = sendData(data)

    fun clearCycleParams(data: BaseCommonData?) = clearParams(data)

    fun putPlayerParams(data: BaseCommonData?) = putParams(data)

    fun sendPlayer(data: BaseCommonData?) = sendData(data)

    fun clearPlayerParams(data: BaseCommonData?) = clearParams(data)
}
