/*
 * These helpers launch player screens over a synthetic back stack, publish home highlights as TV
 * launcher recommendations, and store the user's ad tier in shared preferences. The open methods
 * add intents to a TaskStackBuilder and start them together, so Back from the player walks down
 * through the screens beneath it. pushRecommendations maps highlights to recommendation Video
 * items and hands them to TvRecommendation, and any exception along the way is swallowed.
 */
package com.talmeza.app.tv.util

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talmeza.app.tv.R
import com.talmeza.app.tv.home.HomeActivity
import com.talmeza.app.tv.player.PlayerTvActivity
import com.talmeza.app.tv.player.PlayerVodActivity
import com.talmeza.app.tv.vod.VODDetailActivity
import com.talmeza.app.tv.welcome.WelcomeActivity
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.Highlight
import com.talmeza.modules.core.model.PackageUser
import com.talmeza.modules.recommendation.TvRecommendation
import com.talmeza.modules.recommendation.model.Video
import com.talmeza.modules.recommendation.model.VideoType
import java.util.Locale

object ProcessDataUtils {
    /**
     * The stack is built in order: HomeActivity (optional), VODDetailActivity, then
     * PlayerVodActivity. The last intent is the one shown. Both the detail and player intents
     * carry vodId inside a Bundle under the "data" extra.
     */
    fun openVodDetail(activity: Activity?, vodId: String, isRequestBackStack: Boolean = true) {
        val taskStackBuilder = TaskStackBuilder.create(activity)
        // Despite its name, this intent targets HomeActivity, the root of the stack.
        val vodDetailIntent = Intent(activity, HomeActivity::class.java)
        val vodDetailActivity = Intent(activity, VODDetailActivity::class.java)
        val vodDetailBundle = Bundle()
        vodDetailBundle.putString("vodId", vodId)
        vodDetailBundle.putString("vodContentImageType", "small_image")
        vodDetailActivity.putExtra("data", vodDetailBundle)
        val vodPlayerActivity = Intent(activity, PlayerVodActivity::class.java)
        val vodPlayerBundle = Bundle()
        vodPlayerBundle.putString("vodId", vodId)
        vodPlayerActivity.putExtra("data", vodPlayerBundle)
        // With false, the detail screen becomes the bottom of the stack and HomeActivity is not
        // added.
        if(isRequestBackStack) {
            taskStackBuilder.addNextIntent(vodDetailIntent)
        }
        taskStackBuilder.addNextIntent(vodDetailActivity)
        taskStackBuilder.addNextIntent(vodPlayerActivity)
        activity?.startActivities(taskStackBuilder.intents)
    }

    fun pushRecommendations(highlightItems: List<Highlight>?, context: Context?) {
        // The list position passed as idx becomes the recommendation's id.
        fun asRecommendation(idx: Long, item: Highlight): Video {
            // Falls back to a fixed category when the highlight has no structure name
            val category = if (item.structureName.isEmpty()) "Lumen TV" else item.structureName
            // An item of type "livetv" becomes a live TV entry keyed by its first channel id; any
            // other type becomes a VOD entry keyed by referredObjectId. Both kinds pass smallImage
            // for both image arguments.
            return if (item.type == "livetv") {
                Video(
                    idx,
                    item.title,
                    item.description,
                    item.smallImage,
                    item.smallImage,
                    "https://.m3u8",
                    category = category,
                    typeVideo = VideoType.TYPE_LIVE_TV,
                    liveTvId = item.tvchannelId?.get(0) ?: ""
                )
            } else {
                Video(
                    idx,
                    item.title,
                    item.description,
                    item.smallImage,
                    item.smallImage,
                    "https://.m3u8",
                    category = category,
                    typeVideo = VideoType.TYPE_VOD,
                    vodId = item.referredObjectId
                )
            }
        }
        try {
            val highLightTVList = arrayListOf<Video>()
            // A null highlight list leaves the result empty, which returns early.
            highlightItems?.forEachIndexed { idx, item ->
                highLightTVList.add(asRecommendation(idx.toLong(), item))
            }
            if (highLightTVList.isEmpty()) {
                return
            }
            highLightTVList[0].category
            // This gives the fully qualified class name, e.g.
            // "com.talmeza.app.tv.welcome.WelcomeActivity".
            val cName = String.format(
                Locale.getDefault(), "%s.%s", WelcomeActivity::class.java.getPackage()!!.name,
                WelcomeActivity::class.java.simpleName
            )
            // The target is WelcomeActivity's fully qualified name. A null context makes the !!
            // throw, and the catch swallows it, so no update is scheduled.
            TvRecommendation(
                highLightTVList, cName, "Recommendation", context!!, "LumenTV Nổi Bật", "", 1,
                R.drawable.icon_renretia_transparent, true
            ).scheduleUpdate()
        } catch (e: java.lang.Exception) {
            // ignore error
        }

    }

    fun openLiveChannel(activity: Activity?, channelId: String, isRequestBackStack: Boolean = true) {
        val taskStackBuilder = TaskStackBuilder.create(activity)
        val vodDetailIntent = Intent(activity, HomeActivity::class.java)
        val tvPlayerActivity = Intent(activity, PlayerTvActivity::class.java)
        val tvPlayerBundle = Bundle()
        tvPlayerBundle.putString("channelId", channelId)
        tvPlayerActivity.putExtra("data", tvPlayerBundle)
        if(isRequestBackStack) {
            taskStackBuilder.addNextIntent(vodDetailIntent)
        }
        taskStackBuilder.addNextIntent(tvPlayerActivity)
        activity?.startActivities(taskStackBuilder.intents)
    }

    /**
     * The tier starts as "Free" and becomes "Vip" if any package has type "dis-ads" with dateLeft
     * > 0. The loop does not stop early, so package order does not matter. A null list, or one
     * with no match, stores "Free", and a null proxy saves nothing.
     */
    fun saveUserType(userPackages: List<PackageUser>?, sharedPreferencesProxy: SharedPreferencesProxy?) {
        var uType = "Free"
        userPackages?.forEach { pkg ->
            if (pkg.type == "dis-ads" && pkg.dateLeft > 0) {
                uType = "Vip"
            }
        }
        sharedPreferencesProxy?.put("UserTypeAds", uType, true)
    }

}
