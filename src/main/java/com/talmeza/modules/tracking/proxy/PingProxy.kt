/*
 * Shared entry point for playback pings (play, buffering, periodic cycle) and error events. Each
 * call builds one event object, writes its fields into the caller's BaseCommonData, sends it and
 * clears those fields. trackPingPlay requires BaseScreenData and passes it into PingPlay. The
 * other three methods only use it to clear screen data from the common map first, and skip that
 * step when it is null.
 */
package com.talmeza.modules.tracking.proxy

import android.annotation.SuppressLint
import android.content.Context
import com.talmeza.modules.tracking.data.BaseCommonData
import com.talmeza.modules.tracking.data.BaseScreenData
import com.talmeza.modules.tracking.data.Error
import com.talmeza.modules.tracking.data.PingBuffer
import com.talmeza.modules.tracking.data.PingCycle
import com.talmeza.modules.tracking.data.PingPlay

class PingProxy(applicationContext: Context) {

    companion object {
        @SuppressLint
        @Volatile
        private var instance: PingProxy? = null

        /**
         * A volatile read without a lock, then a re-check under synchronized, so racing first
         * calls still create a single instance. The context of later calls is ignored.
         */
        fun getOrCreate(applicationContext: Context): PingProxy {
            val proxy = instance
            if (proxy != null) {
                return proxy
            }
            return synchronized(this) {
                instance ?: PingProxy(applicationContext).also { instance = it }
            }
        }
    }

    fun trackPingPlay( action: String,
                       category: String,
                       label: String,
                       property: String,
                       value: String,
                       autorun: String,
                       playerName: String,
                       vodLenght: String,
                       playFrom: String,
                       playStartTime: String,
                       episodeName: String,
                       type: String,
                       baseCommonData: BaseCommonData?,
                       baseScreenData: BaseScreenData?){
        // Arguments are passed by position in a different order from this method's parameters:
        // playStartTime comes before playerName, vodLenght and playFrom. A null baseScreenData
        // throws here before anything is sent.
        val pingPlay  = PingPlay(action,category,label,property,value,autorun,playStartTime,playerName,vodLenght,playFrom,episodeName,type,baseScreenData!!)

        // baseCommonData is required; the !! throws NullPointerException if it is null.
        pingPlay.putPlayParams(baseCommonData!!)
        pingPlay.sendPlay(baseCommonData)
        pingPlay.clearPlayParams(baseCommonData)
    }

    fun trackPingBuffer( action: String,
                         category: String,
                         interuptType: String,
                         label: String,
                         value: String,
                         duration: String,
                         subTitle: String,
                         audio: String,
                         profile: String,
                         broadcastType: String,
                         drmType: String,
                         playerName: String,
                         playStartTime: String,
                         baseCommonData: BaseCommonData?,
                         baseScreenData: BaseScreenData?){
        // When screen data is present, the !! also requires baseCommonData to be non-null.
        if (baseScreenData !=null){
            baseScreenData.clearInCommonData(baseCommonData!!)
        }
        // PingBuffer takes playStartTime sixth, right after value and ahead of duration, not in
        // its parameter position here.
        var pingBuffer = PingBuffer(action,category,interuptType,label,value,playStartTime,duration,subTitle,audio,profile,broadcastType,drmType,playerName)
        // The add, send, clear order keeps buffer fields from leaking into the next event that
        // uses this map.
        pingBuffer.addToParams(baseCommonData!!)
        pingBuffer.send(baseCommonData)
        pingBuffer.clearParams(baseCommonData)
    }

    fun trackPingCycle(action: String,
                       category: String,
                       label: String,
                       value: String,
                       property: String,
                       subTitle: String,
                       audio: String,
                       profile: String,
                       broadcastType: String,
                       drmType: String,
                       playerName: String,
                       pingCycle: String,
                       playStartTime: String,
                       episodeName: String,
                       type: String,
                       currentSecond: String,
                       baseCommonData: BaseCommonData?,
                       baseScreenData: BaseScreenData?){
        if (baseScreenData !=null){
            baseScreenData.clearInCommonData(baseCommonData!!)
        }
        // The PingCycle argument order differs from the parameter list: episodeName and
        // playStartTime come early, and pingCycle follows them.
        val cycle = PingCycle(action,category,label,property,value,episodeName,playStartTime,pingCycle,subTitle,audio,profile,broadcastType,drmType,playerName,type,currentSecond)
        // Clearing right after send leaves the shared map ready for the next periodic ping.
        cycle.putCycleParams(baseCommonData!!)
        cycle.sendCycle(baseCommonData)
        cycle.clearCycleParams(baseCommonData)
    }

    fun trackError(action: String,
                   category: String,
                   label: String,
                   property: String,
                   screenId: String,
                   ctType: String,
                   ctName: String,
                   playEpisode: String,
                   playStartTime: String,
                   playerName: String,
                   subTitle: String,
                   audio: String,
                   profile: String,
                   broadcastType: String,
                   drmType: String,
                   baseCommonData: BaseCommonData?,
                   baseScreenData: BaseScreenData?){
        if (baseScreenData !=null){
            baseScreenData.clearInCommonData(baseCommonData!!)
        }

        // Error resolves to the imported com.talmeza.modules.tracking.data.Error, because the
        // explicit import takes precedence over the default kotlin.Error. playerName is passed
        // last, after drmType.
        var error = Error(action,category,label,property,screenId,ctType,ctName,playEpisode,playStartTime,subTitle,audio,profile,broadcastType,drmType,playerName)
        // fillData, send and clearData run on the same map in this order, like the other events.
        error.fillData(baseCommonData!!)
        error.send(baseCommonData)
        error.clearData(baseCommonData)


    }

}
