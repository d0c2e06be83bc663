/*
 * Serves search suggestions to the system search framework and turns some queries directly into
 * channel launches. query matches the URI routes set up in onCreate, then lowercases and trims the
 * last path segment. It fires a tracking request, then tries MediaVoiceSearchUtil's channel-number
 * patterns, channel-name patterns and exact channel aliases, in that order. A hit sends a back
 * key, relaunches the app with an action string naming the target, and returns null. Otherwise it
 * returns a MatrixCursor of remote search results laid out in PROJECTION's column order. Tracking
 * runs in a coroutine that builds a parameter map, encodes it into a GET URL and hands it to a
 * fresh ServerProxy task.
 */
package com.talmeza.modules.core.search

import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.AsyncTask
import android.provider.BaseColumns
import android.util.Log
import androidx.collection.ArrayMap
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.Search
import com.talmeza.modules.core.remote.ApiProvider
import com.talmeza.modules.core.remote.response.SearchResponse
import com.talmeza.modules.core.remote.retrofit.RetrofitProxy
import com.talmeza.modules.utils.AndroidDevice
import com.talmeza.modules.utils.NetworkConnectionUtil
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call

/**
 * Implements CoroutineScope so sendTrackingSearch can call launch without a separate scope object.
 */
class MediaSearchContentProvider : ContentProvider(), CoroutineScope {
  /**
   * Each read creates a new Job, so every launched coroutine gets its own parent and nothing here
   * cancels them as a group.
   */
  override val coroutineContext: CoroutineContext
      get() = Job()

    companion object {
        // Match code that createUriMatcher returns for both registered suggestion routes.
        private const val SEARCH_SUGGESTIONS = 1
        // Compared after lowercasing and trimming; query logs it and returns null, and
        // buildSuggestionCursor returns an empty cursor for it.
        private const val DUMMY_SEARCH_CALL = "dummy"

        private val TAG = MediaSearchContentProvider::class.java.simpleName
        // buildRow fills its array position by position against these 17 columns, so adding,
        // removing or reordering a column here must be mirrored there.
        private val PROJECTION = arrayOf(
                BaseColumns._ID,
                SearchManager.SUGGEST_COLUMN_TEXT_1,
                SearchManager.SUGGEST_COLUMN_TEXT_2,
                SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE,
                SearchManager.SUGGEST_COLUMN_CONTENT_TYPE,
                SearchManager.SUGGEST_COLUMN_IS_LIVE,
                SearchManager.SUGGEST_COLUMN_VIDEO_WIDTH,
                SearchManager.SUGGEST_COLUMN_VIDEO_HEIGHT,
                SearchManager.SUGGEST_COLUMN_AUDIO_CHANNEL_CONFIG,
                SearchManager.SUGGEST_COLUMN_PURCHASE_PRICE,
                SearchManager.SUGGEST_COLUMN_RENTAL_PRICE,
                SearchManager.SUGGEST_COLUMN_RATING_STYLE,
                SearchManager.SUGGEST_COLUMN_RATING_SCORE,
                SearchManager.SUGGEST_COLUMN_PRODUCTION_YEAR,
                SearchManager.SUGGEST_COLUMN_DURATION,
                SearchManager.SUGGEST_COLUMN_INTENT_ACTION,
                SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID)
    }

    /**
     * Assigned in onCreate; query dereferences it and depends on that having run first.
     */
    private lateinit var uriMatcherPathSearch: UriMatcher

    /**
     * Null while no context is attached; createUriMatcher then registers no routes, so every match
     * is NO_MATCH and query returns null.
     */
    private val authority: String?
        get() = context?.packageName

    private val searchPath: String
        get() = "search"

    /**
     * Always returns a matcher, possibly with no routes, so the non-null assertion in onCreate
     * holds.
     */
    private fun createUriMatcher(): UriMatcher? {
        val matcher = UriMatcher(UriMatcher.NO_MATCH)

        val authority = authority
        if (authority != null) {
            // Bare path with no query text, e.g. <authority>/search/search_suggest_query; here
            // lastPathSegment is that constant itself, and query treats it as search text.
            matcher.addURI(
                    authority,
                    "/" + searchPath + "/" + SearchManager.SUGGEST_URI_PATH_QUERY,
                    SEARCH_SUGGESTIONS
            )

            // The wildcard matches one more segment carrying the query, e.g.
            // .../search_suggest_query/news, which query reads as lastPathSegment.
            matcher.addURI(
                    authority,
                    "/" + searchPath + "/" + SearchManager.SUGGEST_URI_PATH_QUERY + "/*",
                    SEARCH_SUGGESTIONS
            )
        }
        return matcher
    }

    /**
     * Returns an empty cursor with PROJECTION's columns for blank or dummy input or when the fetch
     * yields nothing. Otherwise it adds one row per result through buildRow. The fetch blocks the
     * calling thread.
     */
    private fun buildSuggestionCursor(query: String): Cursor {
        val cursor = MatrixCursor(PROJECTION)
        if (!query.isBlank() && query != DUMMY_SEARCH_CALL) {
            val searches = fetchSearchResults(query)
            if (!searches.isNullOrEmpty()) {
                for (search in searches) {
                    cursor.addRow(buildRow(search, query))
                }
            }
        } else {
            Log.d(TAG, "Call dummy or invalid query")
        }
        return cursor
    }

    /**
     * Runs the shell input tool to inject key event 4. An IOException from starting the process is
     * printed and ignored.
     */
    private fun pressBack() {
        try {
            Runtime.getRuntime().exec("input keyevent 4");
        } catch (e: IOException) {
            e.printStackTrace();
        }
    }

    override fun onCreate(): Boolean {
        uriMatcherPathSearch = createUriMatcher()!!

        return true
    }

    /**
     * Returns a cursor only on the suggestion path. It returns null for unmatched URIs, the dummy
     * query and every query that launched a channel. It throws on blank text.
     */
    override fun query(
            uri: Uri,
            projection: Array<String>?,
            selection: String?,
            selectionArgs: Array<String>?,
            sortOrder: String?
    ): Cursor? {
        Log.d(TAG, uri.toString())

        val uriType = uriMatcherPathSearch.match(uri)

        when (uriType) {
            SEARCH_SUGGESTIONS -> {

                // Lowercased with the default locale before any comparison, so DUMMY_SEARCH_CALL
                // and alias keys only match in their lowercase form.
                val searchQuery = uri.lastPathSegment?.lowercase(Locale.getDefault())?.trim()

                Log.d(TAG, "Search suggestion requested")

                when {
                    searchQuery.isNullOrBlank() -> {
                        Log.d(TAG, "Unknown uri to query $uri")
                        throw IllegalArgumentException("Unknown uri $uri")
                    }
                    searchQuery != DUMMY_SEARCH_CALL -> {
                        // Tracking fires for every non-dummy query, before matching, including
                        // queries that end in a launch.
                        sendTrackingSearch(searchQuery)
                        //Match channel number pattern
                        MediaVoiceSearchUtil.channelNumberPatterns.forEach { expression ->
                            if (expression.toRegex().containsMatchIn(searchQuery)) {
                                // All non-digits are stripped, so "channel 1 2" becomes "12". The
                                // first matching number pattern decides the result. A digit run
                                // beyond Int range has no mapped action.
                                val channelNumber = searchQuery.replace("[^0-9]".toRegex(), "")
                                // When a matching pattern leaves no digits, forEach moves on to
                                // the next number pattern instead of returning.
                                if (channelNumber.isNotBlank()) {
                                    val intChannelNumber = channelNumber.toIntOrNull()
                                    val epgSearchAction = intChannelNumber?.let { MediaVoiceSearchUtil.channelIdMap[it] }
                                    // A number with no mapped action returns suggestions at once,
                                    // skipping the name and exact-alias stages.
                                    if (epgSearchAction.isNullOrEmpty()) {
                                        return buildSuggestionCursor(searchQuery)
                                    } else {
                                        // The back key goes out before the relaunch, and null
                                        // tells the caller there are no suggestions to show.
                                        pressBack()
                                        launchSearchAction(epgSearchAction, searchQuery)
                                        return null
                                    }
                                }
                            }
                        }

                        //Match channel Name pattern
                        MediaVoiceSearchUtil.channelNamePatterns.forEach { expression ->
                            if (expression.toRegex().containsMatchIn(searchQuery)) {
                                // Alias keys are tested as substrings; e.g. query "watch news one"
                                // contains a hypothetical key "news one". With several hits, the
                                // map's iteration order decides which one wins.
                                MediaVoiceSearchUtil.channelAliasMap.forEach { alias ->
                                    if (searchQuery.contains(alias.key)) {
                                        pressBack()
                                        launchSearchAction(alias.value, searchQuery)
                                        return null
                                    }
                                }
                                // The first matching name pattern settles the outcome: with no
                                // contained alias it returns suggestions, and later patterns and
                                // the exact stage are never tried.
                                return buildSuggestionCursor(searchQuery)
                            }
                        }

                        //Match channel Name
                        MediaVoiceSearchUtil.channelAliasMap.forEach { alias ->
                            if (searchQuery == alias.key) {
                                // Reached only when no pattern matched, and here the whole query
                                // must equal the alias key.
                                pressBack()
                                launchSearchAction(alias.value, searchQuery)
                                return null
                            }
                        }
                        return buildSuggestionCursor(searchQuery)
                    }
                    else -> {
                        Log.d(TAG, "Dummy search")
                    }
                }
            }
        }

        // Also reached for URIs the matcher does not know.
        return null
    }

    override fun getType(uri: Uri): String? {
        TODO("not implemented")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        TODO("not implemented")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        TODO("not implemented")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        TODO("not implemented")
    }

    /**
     * Does nothing when the context is detached or the action is null or empty. Otherwise it
     * restarts the app's own launch activity with the action field carrying the request.
     */
    private fun launchSearchAction(action: String?, query: String) {
        context?.let {
            if (action != null && action != "") {
                val voiceQuery = String.format(
                        Locale.getDefault(),
                        "%s_%s_%s",
                        "search_from_google_live",
                        action,
                        query)

                //Relaunch the app's own launch intent with the search action
                val intent = context!!.packageManager.getLaunchIntentForPackage(context!!.packageName)!!
                // Action is "<fixed prefix>_<action>_<query>", e.g. action "abc" and query "news"
                // give "<prefix>_abc_news".
                intent.action = voiceQuery
                // NEW_TASK is required because a provider's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                try {
                    context!!.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    //no activity to handle it, just ignore
                }
            }
        }

    }

    /**
     * The coroutine skips everything when no context is attached, because buildTrackingParams
     * asserts the context is non-null.
     */
    private fun sendTrackingSearch(query: String) {
        launch {
            context?.let {
                Log.d("LOG_TRACKING: ", "=====================TRACKING SEARCH=====================")
                // A new task is created per call because an AsyncTask instance can be executed
                // only once.
                val task = ServerProxy()
                // passes values for the urls string array
                task.execute(buildUrl(buildTrackingParams(query)))
            }
        }
    }

    /**
     * Starts from an empty list, so it returns empty when no call could be built or the response
     * is unsuccessful. A successful response returns its body's data, which may be null.
     */
    private fun fetchSearchResults(query: String): List<Search>? {
        var searches: List<Search>? = ArrayList()
        val tCall = buildCallRetrofit(query)

        tCall?.let { call ->
            val response = call.execute()
            if (response != null && response.isSuccessful) {
                val searchVodResponse = response.body()
                searches = searchVodResponse?.data

            }
        }
        return searches
    }

    /**
     * Returns null when no context is attached or the Retrofit proxy has no service.
     */
    private fun buildCallRetrofit(query: String) : Call<SearchResponse>? {
        var appContext = context
        if (appContext != null) {
            val proxies = SharedPreferencesProxy.getInstance(appContext)
            val service = RetrofitProxy.getOrCreateInstance(appContext, proxies.preferences).retrofitService
            return service?.searchVodsCall("search", query, 1, 10)
        }
        return null
    }

    /**
     * Formats the default zone's current offset, including daylight saving, as UTC±HH:MM. It
     * returns an empty string if anything throws.
     */
    private fun getUtcOffset(): String {
        var result = ""

        try {
            val tz = TimeZone.getDefault()
            val cal = GregorianCalendar.getInstance(tz)
            val offsetInMillis = tz.getOffset(cal.timeInMillis)

            // E.g. +19800000 ms gives 5 hours and 330 % 60 = 30 minutes, so "UTC+05:30". -12600000
            // ms gives abs(-3) and abs(-30), so "UTC-03:30".
            var offset = String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs(offsetInMillis / 60000 % 60))
            offset = "UTC" + (if (offsetInMillis >= 0) "+" else "-") + offset

            result = offset
        } catch (exception: Exception) {

        }

        return result
    }

    /**
     * Maps one search result to a cursor row. A null result yields an empty array.
     */
    private fun buildRow(search: Search?, query: String): Array<Any?> {
        return if (search != null) {
            val searchName = search.title
            val releaseDate = search.movieReleaseDate
            var releaseYear = 0
            // Up to 4 characters are read as a bare year, e.g. "2019" gives 2019 and "20a9" gives
            // -1. Longer strings are parsed as dd/MM/yyyy, e.g. "15/03/2019" gives 2019. A parse
            // failure leaves 0.
            if (releaseDate.isNotBlank()) {
                if (releaseDate.length <= 4) {
                    try {
                        releaseYear = releaseDate.toInt()
                    } catch (e: Exception) {
                        releaseYear = -1
                    }
                } else {
                    val dateFormat = SimpleDateFormat("dd/MM/yyyy")
                    try {
                        val date = dateFormat.parse(releaseDate)
                        val cal = Calendar.getInstance()
                        cal.timeInMillis = date.time
                        releaseYear = cal.get(Calendar.YEAR)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                }
            }
            // Fixed at zero, and it is placed in the duration column.
            val duration = 0L

            // releaseYear only feeds this log line, and the production-year column below gets an
            // empty string.
            val text = String.format(
                    Locale.getDefault(),
                    "Name: %s, year: %d, duration: %s",
                    searchName,
                    releaseYear,
                    duration
            )

            Log.d(TAG, text)
            // Positions follow PROJECTION: id, title, empty subtitle, thumb, then the live flag
            // false, duration at position 15, the intent action string and id as the data id.
            arrayOf<Any?>(
                    search.id,
                    search.title,
                    "",
                    search.thumb,
                    "",
                    false,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    duration,
                    String.format(
                            Locale.getDefault(),
                            "%s_%s_%s",
                            "search_from_google_vod",
                            search.id,
                            query
                    ),
                    search.id
            )
        } else {
            arrayOfNulls(0)
        }
    }

    /**
     * Each value is a string, and missing preferences become empty strings, which buildUrl drops
     * from the URL.
     */
    private fun buildTrackingParams(query: String): ArrayMap<String, String> {
        val params = ArrayMap<String, String>()
        // Throws if the provider has no context, which sendTrackingSearch guards against by
        // checking context first.
        val context = context!!
        val proxies = SharedPreferencesProxy.getInstance(context)
        params["p"] = ApiProvider.getDeviceProfile()
        params["mac"] = proxies.preferences.getString("MacAddress", "") ?: ""
        params["uid"] = proxies.preferences.getString("UserId", "") ?: ""
        params["nt"] = NetworkConnectionUtil.getConnectionType(context)
        params["aisp"] = NetworkConnectionUtil.getNetworkName(context)
        params["dmf"] = AndroidDevice.manufacturer
        params["dml"] = AndroidDevice.model
        params["ov"] = AndroidDevice.osVersion
        params["did"] = AndroidDevice.getAndroidId(context)
        params["res"] = getScreenResolution(context)
        params["aid"] = "streamtv"
        // A fresh random id per tracking event.
        params["eid"] = UUID.randomUUID().toString()
        params["tz"] = getUtcOffset()
        params["dtm"] = getCurrentTimestamp()
        params["tna"] = "stv"
        params["tv"] = "1.1.0"
        params["eca"] = "enter"
        params["eac"] = "search"
        params["t1"] = "1"
        params["t2"] = "remote"
        params["ela"] = query
        return params
    }

    /**
     * Encodes each non-empty parameter as key=value with UTF-8 URL encoding. It returns an empty
     * string when params is null or any step throws.
     */
    private fun buildUrl(params: ArrayMap<String, String>?): String {
        val builder = StringBuilder()
        var idx = 0
        try {
            builder.append("https://ua.tracking.example/")
            if (params != null) {
                // The query string follows ArrayMap's iteration order, which is by key hash rather
                // than insertion order.
                for (entry in params.toMap().entries) {
                    if (entry.value != "") {
                        // The first kept entry is prefixed with "i?" and later ones with "&", e.g.
                        // "...i?p=x&mac=y".
                        if (!builder.contains("i?")) {
                            builder.append("i?")
                        } else {
                            builder.append("&")
                        }
                        builder.append(URLEncoder.encode(entry.key, "UTF-8"))
                        builder.append("=")
                        builder.append(URLEncoder.encode(entry.value, "UTF-8"))

                        idx++
                        Log.d("LOG_TRACKING: ", "=={" + idx + "}== " + entry.key + " :::: " + entry.value + " ")
                    }
                }
                return builder.toString()
            } else {
                // Routed into the catch below, so a null map also returns an empty string.
                throw NullPointerException()
            }
        } catch (ex: Exception) {
            Log.d("LOG_TRACKING: ", ex.message)
            return ""
        }

    }

    @SuppressLint
    fun getCurrentTimestamp(): String {
        val time = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.getDefault())
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(time.time).toString()
    }

    /**
     * Returns e.g. "1920 x 1080", or an empty string when there is no context or no display
     * metrics.
     */
    private fun getScreenResolution(context: Context?): String {
        var result = ""
        val dMetrics = context?.resources?.displayMetrics
        if (dMetrics != null) {
            result = dMetrics.widthPixels.toString() + " x " + dMetrics.heightPixels
        }
        return result
    }

    /**
     * Fire-and-forget GET of the first URL passed to execute. Only a 200 response is logged.
     */
    internal class ServerProxy : AsyncTask<String, Void, String>() {
        override fun doInBackground(vararg urlString: String): String? {
            //STEP 1 - Variable declarations
            val url: URL
            val urlConnection: HttpURLConnection

            //STEP 2 - Create a URL from the function parameter String data type
            url = URL(urlString[0])
            //STEP 3 - Create an HttpURLConnection from the just created url
            urlConnection = url.openConnection() as HttpURLConnection
            // Disconnects on both the success and the exception path, and any exception is only
            // logged.
            try {
                //STEP 4 - Configuring the urlConnection
                urlConnection.requestMethod = "GET"
                //STEP 5 - Let's make the request!
                urlConnection.connect()
                //STEP 6 - Let's check the request if it was successful
                if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {

                    Log.d("LOG_TRACKING: ", "=========================SEND OK=========================")
                    Log.d("LOG_TRACKING: ", "200: " + urlConnection.url)
                    Log.d("LOG_TRACKING: ", "=========================================================")
                }
                //STEP 7 - Finally let's disconnect the connection
                urlConnection.disconnect()
            } catch (e: Exception) {
                urlConnection.disconnect()
                Log.d("LOG_TRACKING: ", e.message ?: "")
            }

            // Always empty, whatever the response.
            return ""
        }
    }

}
