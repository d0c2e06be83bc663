/*
 * Stores and loads lists of Subscription and Video objects in a named SharedPreferences file. Each
 * list is a string set holding one Gson-encoded JSON string per item. Subscriptions use the fixed
 * key SUBSCRIPTIONS, and each channel's videos use a key built from the channel name. Loading
 * turns a missing or empty set into an empty list, and a decoding failure gives an empty list
 * instead of a partial one. Loading videos also re-reads the raw JSON to fill in a programId left
 * at -1.
 */
package com.talmeza.modules.recommendation.util

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.talmeza.modules.recommendation.model.Subscription
import com.talmeza.modules.recommendation.model.Video
import org.json.JSONObject

object SharedPreferencesHelper {
  private val gson = Gson()

  fun getSubscriptions(context: Context, preferencesName: String): List<Subscription> {
    return loadObjectList(
      context,
      preferencesName,
      Subscription::class.java,
      SUBSCRIPTIONS
    )
  }

  fun saveSubscriptions(context: Context, preferencesName: String, subscriptions: List<Subscription>) {
    saveObjectList(context, preferencesName, subscriptions, SUBSCRIPTIONS)
  }

  fun getVideoList(context: Context, preferencesName: String, channelName: String): List<Video> {
    // Channel "news" maps to key "LIST_VIDEO_news", the same key saveVideoList writes.
    return loadVideoList(context, preferencesName, "LIST_VIDEO_" + channelName)
  }

  fun saveVideoList(context: Context, preferencesName: String, channelName: String, listVideo: List<Video>) {
    saveObjectList(context, preferencesName, listVideo, "LIST_VIDEO_" + channelName)
  }

  private fun <T> loadObjectList(context: Context, shareKey: String, type: Class<T>, key: String): List<T> {
    val sharedPreferences = context.getSharedPreferences(shareKey, Context.MODE_PRIVATE)
    // The default keeps a missing key from giving null, which the !! below relies on.
    val stringSet = sharedPreferences.getStringSet(key, HashSet())
    if (stringSet!!.isEmpty()) {
      return ArrayList()
    }
    val objectList: MutableList<T> = ArrayList(stringSet.size)
    try {
      for (json in stringSet) {
        objectList.add(gson.fromJson(json, type))
      }
    } catch (e: JsonSyntaxException) {
      return emptyList()
    }
    return objectList
  }

  private fun loadVideoList(context: Context, shareKey: String, key: String): List<Video> {
    val sharedPreferences = context.getSharedPreferences(shareKey, Context.MODE_PRIVATE)
    var stringSet: Set<String>? = sharedPreferences.getStringSet(key, LinkedHashSet())
    if (stringSet == null) {
      stringSet = emptySet()
    }
    if (stringSet.isEmpty()) {
      return ArrayList()
    }
    val videoList: MutableList<Video> = ArrayList(stringSet.size)
    return try {
      for (json in stringSet) {
        val video = gson.fromJson(json, Video::class.java)
        // -1 is taken to mean that Gson did not fill programId, which triggers a second read of
        // the same JSON with JSONObject.
        if (video.programId == -1L) {
          Log.d(SharedPreferencesHelper::class.java.simpleName, "Parse error")
          val jsonObject = JSONObject(json)
          val programId = getLongField(jsonObject, "programId")
          if (programId == -1L) {
            // Without a "programId" field, the value of the 14th key is used instead
            val iterator: Iterator<String> = jsonObject.keys()
            var i = 0
            while (iterator.hasNext()) {
              i++
              val programIdStr = jsonObject.getString(iterator.next())
              // If the object has fewer than 14 keys, the loop ends without a change and programId
              // stays -1.
              if (i == 14) {
                video.programId = parseProgramId(programIdStr)
                break
              }
            }
          } else {
            video.programId = programId
          }
        } else {
          Log.d(SharedPreferencesHelper::class.java.simpleName, "Parse success")
        }
        videoList.add(video)
      }
      videoList
    } catch (e: Exception) {
      emptyList()
    }
  }

  private fun <T> saveObjectList(context: Context, shareKey: String, list: List<T>, key: String) {
    val sharedPreferencesEditor = context.getSharedPreferences(shareKey, Context.MODE_PRIVATE).edit()
    // Items that serialise to identical JSON collapse into one set entry, so duplicates are not
    // kept.
    val setOfJson: MutableSet<String> = LinkedHashSet(list.size)
    for (objectValue in list) {
      setOfJson.add(gson.toJson(objectValue))
    }
    sharedPreferencesEditor.putStringSet(key, setOfJson)
    // apply writes to disk asynchronously and returns at once, while the in-memory preferences see
    // the new set immediately.
    sharedPreferencesEditor.apply()
  }

  /**
   * Returns -1 when the object is null, the key is absent or the value cannot be read as a long.
   * This matches the sentinel that loadVideoList tests.
   */
  private fun getLongField(jsonObject: JSONObject?, key: String): Long {
    var value: Long = -1
    try {
      if (jsonObject != null) {
        value = jsonObject.getLong(key)
      }
    } catch (ignored: Exception) {
    }
    return value
  }

  /**
   * Uses the same -1 fallback: "123" gives 123, while null or "abc" gives -1.
   */
  private fun parseProgramId(str: String?): Long {
    var value: Long = -1
    try {
      if (str != null) {
        value = str.toLong()
      }
    } catch (ignored: Exception) {
    }
    return value
  }

  private const val SUBSCRIPTIONS = "SUBSCRIPTIONS"
}
