/*
 * Builds LiveData streams of Resource values for a user's notification pages, room users and a
 * notification's detail, each by subclassing NetworkBoundResource inline, calling execute and
 * returning getResult. The init block and the database field give those subclasses their shared
 * state: a SharedPreferencesProxy, a RetrofitProxy built from its preferences, and a Room
 * database. Only the notification list is stored in Room, keyed by userId, page and size; each
 * item gets a parsed timestamp and a display caption before it is stored. Room users and detail
 * only pass the API body through.
 */
package com.talmeza.modules.core.repository

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import com.talmeza.modules.core.NetworkBoundResource
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.local.room.RenreTiaRoomDatabase
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.Notification
import com.talmeza.modules.core.remote.response.DetailNotificationResponse
import com.talmeza.modules.core.remote.response.NotificationResponse
import com.talmeza.modules.core.remote.response.RoomUserResponse
import com.talmeza.modules.core.remote.retrofit.ApiResponse
import com.talmeza.modules.core.remote.retrofit.RetrofitProxy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

data class NotificationRepository(
    override val applicationContext: Context,
    override val coroutineScope: CoroutineScope
) : BaseRepository() {

    /**
     * The RetrofitProxy needs the preferences from sharedPreferencesProxy, so it must be assigned
     * second; the !! throws if those preferences are null.
     */
    init {
        sharedPreferencesProxy = SharedPreferencesProxy.getInstance(applicationContext)
        retrofitProxy = RetrofitProxy.getOrCreateInstance(
            applicationContext,
            sharedPreferencesProxy?.preferences!!
        )
    }

    /**
     * Nullable, but getNotifications dereferences it with !!, so a null database makes any
     * notification fetch or cache read throw.
     */
    val database: RenreTiaRoomDatabase? = RenreTiaRoomDatabase.getDatabase(applicationContext)

    fun getNotifications(
        userId: String,
        page: Int,
        size: Int
    ): LiveData<Resource<List<Notification>>> {
        // Converts an API date string to epoch millis, 0 when empty or unparsable
        val parseDate = { strDate: String ->
            var result = 0L
            if (strDate.isEmpty()) {
                result = 0L
            } else {
                try {
                    // The quoted 'Z' is matched as literal text, not read as a zone, so the time
                    // is interpreted in the formatter's default time zone.
                    val convertFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    val convertedCal = Calendar.getInstance()
                    // A string that does not match the pattern throws, and the catch below turns
                    // it into 0.
                    convertedCal.time = convertFormat.parse(strDate)
                    result = convertedCal.timeInMillis
                } catch (ex: Exception) {
                    result = 0L
                }
            }
            result
        }

        // Formats epoch millis for display, using "Hôm nay" for the current day
        val formatDate = { timestamp: Long ->
            var result = ""
            if (timestamp.toInt() == 0) {
                // A 0 from parseDate, meaning an empty or unparsable createdAt, gives an empty
                // caption.
                result = ""
            } else {
                try {
                    val viewFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    val today = Calendar.getInstance()
                    today.timeInMillis = System.currentTimeMillis()

                    // Today and the item are formatted with the same pattern and locale, so equal
                    // strings mean the same calendar day in the device's zone.
                    val todayFormatDate = viewFormat.format(today.time)
                    result = viewFormat.format(Date(timestamp))

                    Log.d("AppLog", "$todayFormatDate - $result")

                    if (todayFormatDate == result) {
                        // Any other day keeps the dd/MM/yyyy text.
                        result = "Hôm nay"
                    }
                } catch (ex: Exception) {
                    result = ""
                }
            }
            result
        }

        val resource = object : NetworkBoundResource<List<Notification>, NotificationResponse>(this@NotificationRepository, true) {
            override fun isDataEqual(
                oldData: List<Notification>?,
                newData: List<Notification>?
            ): Boolean {
                // Null on either side counts as changed, and so do two empty lists: [] against []
                // returns false. Only non-empty lists are compared with List equality.
                return if (oldData != null && newData != null) {
                    if (oldData.isEmpty() && newData.isEmpty()) {
                        false
                    } else {
                        oldData == newData
                    }
                } else {
                    false
                }
            }

            override fun shouldFetch(data: List<Notification>?): Boolean {
                // An empty or missing cache always fetches. Otherwise the rate limiter decides,
                // and its key holds only userId, so every page and size of one user shares one
                // limit.
                return data == null || data.isEmpty() || rateLimiter.tryAcquire("getNotifications/$userId")
            }

            override fun onFetchSuccess(data: List<Notification>) {
                // Items are changed in place before storing. A null createdAt becomes "", which
                // gives timestamp 0 and caption "".
                for (i in data.indices) {
                    val publishDate = data[i].createdAt ?: ""

                    data[i].timestamp = parseDate(publishDate)
                    data[i].caption = formatDate(data[i].timestamp)
                }

                // The userId, page and size scope matches the one observeNotifications reads in
                // loadFromDb, so stored rows show up in that query.
                database!!.notificationDao().replaceNotifications(
                    userId,
                    page,
                    size,
                    data
                )
            }

            override fun processResponse(response: ApiResponse<NotificationResponse>): List<Notification>? {
                // Null when the body or its inner list is missing. Otherwise the list is copied
                // and every item's label is set to userId.
                val notifications = response.data?.data?.toMutableList()
                notifications?.forEach { it.label = userId }
                return notifications
            }

            override fun loadFromDb(): LiveData<List<Notification>> {
                return database!!.notificationDao().observeNotifications(userId, page, size)
            }

            override fun createApiCall(): LiveData<ApiResponse<NotificationResponse>> {
                // The request carries only page and size; userId is applied locally through label
                // and the database scope.
                return retrofitProxy!!.retrofitService!!.getNotifications(
                    page,
                    size
                )
            }

            override fun clearCache() {
                // This key must match the one used in shouldFetch and onNotModified.
                rateLimiter.reset("getNotifications/${userId}")
            }

            override fun onNotModified() {
                // Records the same per-user key that shouldFetch checks and clearCache resets.
                rateLimiter.record("getNotifications/$userId")
            }
        }
        // The resource is started here, and its result LiveData is what the caller observes.
        resource.execute()

        return resource.getResult()
    }

    fun loadRoomUser(page: Int, size: Int): LiveData<Resource<RoomUserResponse>> {
        // There is no loadFromDb or onFetchSuccess override, so nothing is read from or written to
        // Room. With no cache or limiter key, clearCache and onNotModified are left empty.
        val resource = object : NetworkBoundResource<RoomUserResponse, RoomUserResponse>(this@NotificationRepository, false) {
            override fun processResponse(response: ApiResponse<RoomUserResponse>): RoomUserResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<RoomUserResponse>> {
                return retrofitProxy!!.retrofitService!!.getRoomUsers(page, size)
            }

            override fun clearCache() {
            }

            override fun onNotModified() {
            }
        }
        resource.execute()

        return resource.getResult()
    }

    fun loadNotificationDetail(contentId: String): LiveData<Resource<DetailNotificationResponse>> {
        // Same pass-through shape as loadRoomUser, fetching one item by contentId with no local
        // storage.
        val resource = object : NetworkBoundResource<DetailNotificationResponse, DetailNotificationResponse>(this@NotificationRepository, false) {
            override fun createApiCall(): LiveData<ApiResponse<DetailNotificationResponse>> {
                return retrofitProxy!!.retrofitService!!.getNotificationDetail(contentId)
            }

            override fun processResponse(response: ApiResponse<DetailNotificationResponse>): DetailNotificationResponse? {
                return response.data
            }

            override fun clearCache() {
            }

            override fun onNotModified() {
            }
        }
        resource.execute()

        return resource.getResult()
    }
}
