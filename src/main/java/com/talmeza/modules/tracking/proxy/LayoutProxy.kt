/*
 * Shared entry point for player and page-view tracking. Each call clears screen data out of the
 * caller's BaseCommonData when a BaseScreenData is given. It then builds the event, writes its
 * fields, sends it and clears them again, so one map can serve a series of events.
 */
package com.talmeza.modules.tracking.proxy

import android.annotation.SuppressLint
import android.content.Context
import com.talmeza.modules.tracking.data.BaseCommonData
import com.talmeza.modules.tracking.data.BaseScreenData
import com.talmeza.modules.tracking.data.PageView
import com.talmeza.modules.tracking.data.Player

class LayoutProxy(applicationContext: Context) {
    companion object {
        @SuppressLint
        @Volatile
        private var instance: LayoutProxy? = null

        /**
         * Double-checked creation: a lock-free volatile read, then a re-check under the lock, so
         * only one instance is ever made.
         */
        fun getOrCreate(applicationContext: Context): LayoutProxy {
            val proxy = instance
            if (proxy != null) {
                return proxy
            }
            return synchronized(this) {
                instance ?: LayoutProxy(applicationContext).also { instance = it }
            }
        }
    }

    fun trackPlayer(action: String,
                    category: String,
                    label: String,
                    contentType: String,
                    contentName: String,
                    conentId: String,
                    playStartTime: String,
                    fromValue: String,
                    toValue: String,
                    playerName: String,
                    baseCommonData: BaseCommonData?,
                    baseScreenData: BaseScreenData?) {
        // Screen data is optional; when present, baseCommonData must be non-null or the !! throws.
        if (baseScreenData !=null){
            baseScreenData.clearInCommonData(baseCommonData!!)
        }
        // Arguments are positional and must follow the Player constructor's order; conentId is
        // passed as it is named.
        val player = Player(action,category,label,contentType,contentName,conentId,playStartTime,fromValue,toValue,playerName)

        // Writing, sending and clearing on the same map in this order keeps player fields out of
        // later events.
        player.putPlayerParams(baseCommonData!!)
        player.sendPlayer(baseCommonData)
        player.clearPlayerParams(baseCommonData)
    }

    fun trackPageView(action: String,
                      category: String,
                      label: String,
                      t1: String,
                      t2: String,
                      t3: String,
                      t4: String,
                      t5: String,
                      t6: String,
                      utmSource: String,
                      utmMedium: String,
                      utmCampaign: String,
                      itemId: String,
                      itemName: String,
                      episodeName: String,
                      baseCommonData: BaseCommonData?,
                      baseScreenData: BaseScreenData?) {

        // Unlike trackPlayer, there is no !! on the path below. If baseScreenData is null,
        // baseCommonData goes to PageView as it is, even when null.
        if (baseScreenData !=null){
            baseScreenData.clearInCommonData(baseCommonData!!)
        }
        val pageView = PageView(action,category,label,t1 ,t2,t3,t4,t5,t6,utmSource,utmMedium,utmCampaign,itemId,itemName,episodeName)
        pageView.addToParams(baseCommonData)
        pageView.send(baseCommonData)
        pageView.clearParams(baseCommonData)

    }
}
