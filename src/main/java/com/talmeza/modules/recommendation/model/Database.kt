package com.talmeza.modules.recommendation.model

import android.content.Context
import com.talmeza.modules.recommendation.util.SharedPreferencesHelper

/**
 * The channels and programs published on the home screen, kept in the given shared preferences (missing from the
 * first commit, written from its callers over SharedPreferencesHelper).
 */
object Database {

    fun getListVideo(context: Context, preferencesName: String, channelName: String): List<Video> =
        SharedPreferencesHelper.getVideoList(context, preferencesName, channelName)

    fun saveListVideo(context: Context, preferencesName: String, channelName: String, listVideo: List<Video>) =
        SharedPreferencesHelper.saveVideoList(context, preferencesName, channelName, listVideo)

    fun removeListVideo(context: Context, preferencesName: String, channelName: String) =
        SharedPreferencesHelper.saveVideoList(context, preferencesName, channelName, emptyList())

    /** A channel of the same name is replaced, so each name is kept once with its latest id. */
    fun saveSubscription(context: Context, preferencesName: String, subscription: Subscription) {
        val others = SharedPreferencesHelper.getSubscriptions(context, preferencesName).filter { it.name != subscription.name }
        SharedPreferencesHelper.saveSubscriptions(context, preferencesName, others + subscription)
    }
}
