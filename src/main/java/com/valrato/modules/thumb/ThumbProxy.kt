/*
 * Fetches a text index from inforUrl, parses it into Thumbnail records and downloads the sheet
 * images they name into a cache subdirectory, reporting results through EventsListener. bind
 * stores the urls, prefix, listener and scope, then launches one IO coroutine that trims the cache
 * and calls loadInfor. loadInfor hands the response stream to readInfor, which builds the list
 * line by line and passes it to downloadSheetImages. That method fetches each distinct sheet once
 * unless its file already exists, waits for every fetch and then calls onSuccess on the main
 * thread. isProcessing stays true from bind until that work ends, and reset or onStop cancel the
 * launched job.
 */
package com.valrato.modules.thumb

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valrato.modules.thumb.model.Thumbnail
import java.io.File
import java.io.InputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.logcat
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import okio.source

class ThumbProxy(
    val context: Context,
    var coroutineScope: CoroutineScope? = null,
    var inforUrl: String = "",
    var baseUrl: String = "",
    var prefixFileNameSave: String = ""
) : DefaultLifecycleObserver {
    private val nameSheetImagesDir: String by lazy { "/sheetImages/" }
    /**
     * Built on first use; callTimeout limits each whole call, including reading the body, to 15
     * seconds, and the callers report the resulting exception through onError.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient().newBuilder()
            .callTimeout(15, TimeUnit.SECONDS)
            .build()
    }
    /**
     * Until bind supplies a listener, errors are only logged at debug level and onSuccess keeps
     * the interface's empty default.
     */
    var eventsListener: EventsListener? = object : EventsListener {
        override fun onError(reason: String) {
            logcat(LogPriority.DEBUG) { "ThumbProxy -> onError -> reason: $reason" }
        }
    }
    private var executeJob: Job? = null
    internal var isProcessing: Boolean = false

    /**
     * Takes the first run of four comma-separated integers, so a line containing 10,20,160,90
     * gives Frame(10, 20, 160, 90); a value too large for Int throws in toInt and is reported as
     * TP_AF_#6 with the frame unchanged.
     */
    private fun addFrame(thumbnail: Thumbnail?, line: String) {
        if (null == thumbnail) {
            return
        }

        try {
            val regexFrame = Regex("[\\d]+,[\\d]+,[\\d]+,[\\d]+")
            val resultFrame = regexFrame.find(line)
            if (!resultFrame?.value.isNullOrEmpty()) {
                val rawData: List<String>? = resultFrame?.value?.split(",")
                if (!rawData.isNullOrEmpty() && rawData.size >= 4) {
                    thumbnail.frame = Thumbnail.Frame(
                        rawData[0].toInt(), rawData[1].toInt(), rawData[2].toInt(), rawData[3].toInt()
                    )
                }
            }
        } catch (e: Exception) {
            eventsListener?.onError("TP_AF_#6")
        }
    }

    private fun addId(thumbnail: Thumbnail?, line: String) {
        if (null == thumbnail) {
            return
        }

        // Every matching line replaces the id, so within one block the last line containing img
        // wins.
        if (line.contains("img", ignoreCase = true)) {
            thumbnail.id = line
        }
    }

    private fun addSheetPath(thumbnail: Thumbnail?) {
        // Yields cacheDir + /sheetImages/ + uniqueId, the same file that writeSheetImage creates
        // and hasSheetImage checks, so it must run after addUniqueId, as readInfor does.
        thumbnail?.sheetPath = context.cacheDir.absolutePath + nameSheetImagesDir + thumbnail?.uniqueId
    }

    private fun addSheetUrl(thumbnail: Thumbnail?, line: String) {
        if (null == thumbnail) {
            return
        }

        try {
            // The part before '#' is the sheet name
            val index = line.indexOf("#")
            if (index != -1) {
                val data = line.substring(0, index)
                if (data.isNotEmpty()) {
                    thumbnail.sheetName = data
                }
            }
        } catch (e: Exception) {
            eventsListener?.onError("TP_ASU_#7")
        }
    }

    private fun addTime(thumbnail: Thumbnail?, line: String) {
        if (null == thumbnail) {
            return
        }

        // Needs exactly hours, minutes and seconds: 00:01:05 gives 0 + 60000 + 5000 = 65000 ms,
        // while a two-part match such as 01:05 throws on data[2] and ends in the catch below.
        fun String.toTime(): Long {
            val data = split(":")
            return TimeUnit.HOURS.toMillis(data[0].toLong()) +
                    TimeUnit.MINUTES.toMillis(data[1].toLong()) +
                    TimeUnit.SECONDS.toMillis(data[2].toLong())
        }

        try {
            // In 00:01:05.000 --> 00:01:10.000 this finds 00:01:05 and 00:01:10, which become
            // start and end; a line with a single match throws on index 1 and is reported as
            // TP_AT_#5 with time unchanged.
            val regexTime = Regex("(\\d{2}:)+(\\d{2})+((:+[\\d]{2})?)")
            val resultTime = regexTime.findAll(line).toList()
            if (!resultTime.isNullOrEmpty()) {
                thumbnail.time = Thumbnail.Time(
                    start = resultTime[0].value.toTime(),
                    end = resultTime[1].value.toTime()
                )
            }
        } catch (e: Exception) {
            eventsListener?.onError("TP_AT_#5")
        }
    }

    private fun addUniqueId(thumbnail: Thumbnail?) {
        // Recomputed on every line of a block, so it follows the latest sheetName; different
        // prefixes give different file names in the shared directory.
        thumbnail?.uniqueId = "$prefixFileNameSave${thumbnail?.sheetName}"
    }

    // Deletes the oldest sheet images until fewer than 40 remain
    private fun clearSheetImagesDir() {
        try {
            val dir = File(context.cacheDir, nameSheetImagesDir)
            val fileList = dir.listFiles()
            if (dir.exists() && !fileList.isNullOrEmpty() && fileList.size >= 40) {
                if (fileList.size > 1) {
                    fileList.sortBy { it.lastModified() }
                }

                val tmpList: MutableList<File> = fileList.toMutableList()
                // Removes at least one file and stops once fewer than 40 are left in the list, so
                // 45 files lose the six oldest and 39 remain; the list shrinks even when delete
                // fails.
                do {
                    tmpList.removeAt(0).delete()
                } while (tmpList.size >= 40)
            }
        } catch (e: Exception) {
            eventsListener?.onError("TP_CSID_#12")
        }
    }

    private fun createSheetImagesDir() {
        try {
            val dir = File(context.cacheDir, nameSheetImagesDir)
            if (!dir.exists()) {
                if (!dir.mkdir()) {
                    eventsListener?.onError("TP_CSID_#10")
                } else dir.mkdirs()
            }
        } catch (e: Exception) {
            eventsListener?.onError("TP_CSID_#13")
        }
    }

    /**
     * Returns without calling onSuccess when the list is empty or there is no scope. Each
     * sheetName group needs one file, named by its first item's uniqueId; since uniqueId is the
     * prefix plus sheetName, every item of a group shares it.
     */
    private suspend fun downloadSheetImages(list: ArrayList<Thumbnail>) {
        if (list.isEmpty() || null == coroutineScope) {
            return
        }
        var startTime: Long
        var endTime: Long
        startTime = System.currentTimeMillis()
        val deferredList = ArrayList<Deferred<*>?>()
        createSheetImagesDir()
        list.groupBy { it.sheetName }
            .forEach { items ->
                val uniqueId = items.value[0].uniqueId
                if (!hasSheetImage(context.cacheDir.absolutePath + nameSheetImagesDir, uniqueId)) {
                    logcat(LogPriority.DEBUG) { "ThumbProxy -> Download -> $uniqueId" }
                    deferredList.add(
                        coroutineScope?.async(Dispatchers.IO) {
                            try {
                                runCatching {
                                    val request: Request = Request.Builder()
                                        .url(baseUrl + items.key)
                                        .build()
                                    val response: Response = okHttpClient.newCall(request).execute()
                                    if (!response.isSuccessful) {
                                        response.close()
                                        eventsListener?.onError("TP_DSI_#8")
                                    } else {
                                        response.body.use { body ->
                                            writeSheetImage(body, context.cacheDir.absolutePath + nameSheetImagesDir, uniqueId)
                                        }
                                    }
                                }.getOrThrow()
                            } catch (e: Exception) {
                                eventsListener?.onError(e.message ?: "TP_DSI_#9")
                            }
                        }
                    )
                } else logcat(LogPriority.DEBUG) { "ThumbProxy -> Cached -> $uniqueId" }
            }
        // Waits for every started download; the async blocks catch their own exceptions, so await
        // does not throw for a failed download.
        deferredList.forEach { it?.await() }

        // onSuccess receives every parsed thumbnail, including those whose sheet failed to
        // download, since such failures went to onError instead.
        withContext(Dispatchers.Main) {
            if (list.isNotEmpty()) {
                eventsListener?.onSuccess(list)
            }
            isProcessing = false
        }

        endTime = System.currentTimeMillis()
        logcat(LogPriority.DEBUG) { "ThumbProxy -> Measure time: ${(endTime - startTime) / 1000.0}s ->  ${Thread.currentThread().name}" }
    }

    private fun hasSheetImage(dirPath: String, uniqueId: String): Boolean {
        return try {
            // Only existence is checked; writeSheetImage deletes its file when writing throws, so
            // a file that remains is taken as a finished download.
            File(dirPath, uniqueId).exists()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Uses a blocking execute, so it must run on a background dispatcher as bind arranges. A
     * failed status reports TP_LI_#2 and returns from loadInfor itself, since runCatching is
     * inline; use closes the body once readInfor, downloads included, has returned.
     */
    private suspend fun loadInfor() {
        runCatching {
            try {
                val request: Request = Request.Builder()
                    .url(inforUrl)
                    .build()
                val response: Response = okHttpClient.newCall(request).execute()
                if (!response.isSuccessful) {
                    response.close()
                    eventsListener?.onError("TP_LI_#2")
                    return
                }
                val body: ResponseBody? = response.body
                body.use {
                    readInfor(it?.byteStream())
                }
            } catch (e: Exception) {
                eventsListener?.onError(e.message ?: "TP_LI_#1")
            }
        }
    }

    private suspend fun readInfor(inputStream: InputStream?) {
        if (null == inputStream) {
            eventsListener?.onError("TP_RI_#3")
            return
        }

        try {
            // Stays null until the first empty line, so lines before it are offered to the add
            // steps but change nothing.
            var thumbnail: Thumbnail? = null
            val thumbnailList = ArrayList<Thumbnail>()
            inputStream.source().buffer().use { source ->
                runCatching {
                    while (true) {
                        val line = source.readUtf8Line() ?: break
                        if (line.isNotEmpty()) {
                            addId(thumbnail, line)
                            addTime(thumbnail, line)
                            addFrame(thumbnail, line)
                            addSheetUrl(thumbnail, line)
                            addUniqueId(thumbnail)
                            addSheetPath(thumbnail)
                        } else {
                            // An empty line ends a block: the current record is kept only if it
                            // gained a uniqueId, then a fresh Thumbnail starts the next block.
                            val entry = thumbnail
                            if (entry != null && entry.uniqueId.isNotEmpty()) {
                                thumbnailList.add(entry)
                            }
                            thumbnail = Thumbnail()
                        }
                    }
                    // Keeps the final block when the stream ends without a trailing empty line.
                    if (thumbnail != null && thumbnail.uniqueId.isNotEmpty()) {
                        thumbnailList.add(thumbnail)
                    }
                }.getOrThrow()
            }

            downloadSheetImages(thumbnailList)
        } catch (e: Exception) {
            // A read or parse failure skips downloadSheetImages, so onSuccess is not called for
            // this bind.
            eventsListener?.onError("TP_RI_#4")
        }
    }

    private fun reset() {
        executeJob?.cancel()
    }

    private fun writeSheetImage(responseBody: ResponseBody?, dir: String, uniqueId: String) {
        if (null == responseBody) {
            return
        }

        try {
            val baseDir = File(dir).canonicalFile
            val target = File(baseDir, uniqueId).canonicalFile
            // Both paths are canonical, so a uniqueId such as ../x, built from sheet names in the
            // downloaded index, resolves outside baseDir and is rejected before anything is
            // written.
            if (!target.path.startsWith(baseDir.path + File.separator)) {
                eventsListener?.onError("TP_WSI_#11")
                return
            }
            try {
                target.sink().buffer().use { sink ->
                    sink.writeAll(responseBody.source())
                }
            } catch (e: Exception) {
                // Removes the partly written file so hasSheetImage will not treat it as cached,
                // then rethrows to the outer catch for reporting.
                target.delete()
                throw e
            }
        } catch (e: Exception) {
            eventsListener?.onError("TP_WSI_#11")
        }
    }

    fun bind(
        prefixFileNameSave: String,
        inforUrl: String,
        baseUrl: String,
        eventsListener: EventsListener,
        coroutineScope: CoroutineScope? = null,
    ) {
        // isProcessing is set before reset and every field before launch, so the new job reads the
        // new urls and prefix. With a null scope no job is created, isProcessing drops back to
        // false at once and nothing is loaded.
        isProcessing = true
        reset()
        this.coroutineScope = coroutineScope
        this.inforUrl = inforUrl
        this.baseUrl = baseUrl
        this.eventsListener = eventsListener
        this.prefixFileNameSave = prefixFileNameSave
        executeJob = coroutineScope?.launch(Dispatchers.IO) {
            clearSheetImagesDir()
            loadInfor()
            withContext(Dispatchers.Main) { isProcessing = false }
        }
        if (null == executeJob) {
            isProcessing = false
        }
    }

    fun isProcessing(inforUrl: String): Boolean {
        // True only while work for this same inforUrl is running; any other url gives false.
        return this.inforUrl == inforUrl && isProcessing
    }

    /**
     * Takes effect only if this object is registered as an observer of the owner's lifecycle.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        reset()
    }
    /**
     * onSuccess is only delivered on the main thread, while onError is called on whichever thread
     * hit the failure.
     */
    interface EventsListener {
        fun onSuccess(list: List<Thumbnail>) {}
        fun onError(reason: String)
    }
}
