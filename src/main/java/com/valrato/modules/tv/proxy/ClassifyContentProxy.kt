/*
 * Schedules up to three classification-content overlays for one item, timed by wall-clock time
 * since the schedule was built minus time spent paused. Player callbacks drive it: onReady builds
 * the schedule from the bound request and the player's total duration, and start() then folds any
 * pause gap into pauseTime and arms one delay handler per pending entry. Pause, stop and buffering
 * cancel the handlers and mark when the pause began. When a handler fires, the entry goes through
 * the optional validator and tracking to the player view, and it becomes the current entry, so the
 * next start resumes after it.
 */
package com.valrato.modules.tv.proxy

import com.valrato.modules.player.model.ClassifyContent
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.IPlayerView
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.util.fplay.log.Logger
import java.util.concurrent.TimeUnit

/**
 * trackingEnabled only gates the tracking callback; overlays are shown either way.
 */
class ClassifyContentProxy(private val trackingEnabled: Boolean) {

    /**
     * Wall-clock millis when the schedule was built; 0 means no schedule yet, so start() will not
     * count a pause gap.
     */
    private var startTime: Long = 0L
    /**
     * 0 means not paused; otherwise the millis at which the current pause began.
     */
    private var startTimePauseContent: Long = 0L
    /**
     * Total millis paused since startTime; it is added to every delay so paused time does not
     * count toward the schedule.
     */
    private var pauseTime: Long = 0L

    /**
     * Entry ids are built as "dataId_index", and isInitial() compares against this to tell whether
     * the list is stale.
     */
    private var dataId: String = ""
    /**
     * Last entry handed to showClassifyContent; null means none yet since the last reset, which
     * makes the next shown copy carry isInitial = true.
     */
    private var currentClassifyContentRequest: ClassifyContent.Request? = null
    /**
     * Template that each scheduled entry copies; when it is null the list is cleared on onReady.
     */
    private var sourceClassifyContentRequest: ClassifyContent.Request? = null
    private var startOffset = 0L
    private var player: IPlayer? = null
    /**
     * Entries in segment order 0, 1, 2; the suffix of each id picks its delay handler.
     */
    private val listClassifyContent: ArrayList<ClassifyContent.Request> = arrayListOf()
    private var trackingClassifyContentProxy: TrackingClassifyContentProxy? = null
    private var validShowClassifyContent: ValidShowClassifyContent? = null

    companion object {
        const val TAG = "ClassifyContentProxy"
        /**
         * Show times in seconds after the schedule starts; the third slot is computed from the
         * duration and never uses TIME_SHOW_CLASSIFY_CONTENT_THIRD as its time, only as a
         * threshold.
         */
        const val TIME_SHOW_CLASSIFY_CONTENT_FIRST = 0L
        const val TIME_SHOW_CLASSIFY_CONTENT_SECOND = 20L * 60L // 20 minutes
        const val TIME_SHOW_CLASSIFY_CONTENT_THIRD = 30L * 60L // 30 minutes
    }

    interface TrackingClassifyContentProxy {
        fun trackingShowClassifyContent(segmentIndex: Int, content: String)
    }

    interface ValidShowClassifyContent {
        fun validShowClassifyContent(): Boolean
    }

    private fun createFirstHandler(): IDelayHandler {
        return IDelayHandler()
    }

    private fun createSecondHandler(): IDelayHandler {
        return IDelayHandler()
    }

    private fun createThirdHandler(): IDelayHandler {
        return IDelayHandler()
    }

    /**
     * List position must match the segment suffix, so "x_1" runs on secondHandler.
     */
    private fun createDelayHandlers(): ArrayList<IDelayHandler> {
        return arrayListOf(firstHandler, secondHandler, thirdHandler)
    }

    /**
     * One lazily created instance, so bindPlayer can find and remove the same callback object it
     * added.
     */
    private val listenerPlayerCallback by lazy {
        object : IPlayer.IPlayerCallback {
            override fun onBuffering() {
                pause()
            }

            /**
             * End of playback drops the whole schedule; errors only cancel the handlers and keep
             * the list, so a later start resumes.
             */
            override fun onEnd() {
                log("Player --> onEnd")
                resetData()
            }

            override fun onError(code: Int, name: String, detail: String, isBlocked: Boolean, duration: Int) {
                log("Player --> onError")
                stop()
            }

            override fun onPause() {
                log("Player --> onPause")
                pause()
            }

            override fun onPlay() {
                log("Player --> onPlay")
                start()
            }

            /**
             * Rebuilding is skipped when the list already belongs to dataId, so a repeated onReady
             * resumes after the current entry instead of starting over.
             */
            override fun onReady() {
                log("Player --> onReady")
                createListClassifyContent()
                start()
            }

            override fun onStart() {
                start()
            }

            override fun onStop() {
                log("Player --> onStop")
                pause()
            }
        }
    }

    private val firstHandler by lazy { createFirstHandler() }
    private val secondHandler by lazy { createSecondHandler() }
    private val thirdHandler by lazy { createThirdHandler() }

    private val listIDelayHandler by lazy { createDelayHandlers() }

    private fun getPlayerCallback(): IPlayer.IPlayerCallback {
        return this.listenerPlayerCallback
    }

    @JvmName("firstHandlerValue")
    private fun getFirstHandler(): IDelayHandler {
        return this.firstHandler
    }

    @JvmName("secondHandlerValue")
    private fun getSecondHandler(): IDelayHandler {
        return this.secondHandler
    }

    @JvmName("thirdHandlerValue")
    private fun getThirdHandler(): IDelayHandler {
        return this.thirdHandler
    }

    private fun getDelayHandlers(): List<IDelayHandler> {
        return this.listIDelayHandler
    }

    /**
     * Only stores the values; nothing is scheduled until the player's next onReady. A new id makes
     * isInitial() false there, which forces a rebuild.
     */
    fun bindData(
        id: String,
        classifyContentRequest: ClassifyContent.Request?,
        startTimeSeek: Long
    ) {
        log("bindData --> id: $id, classifyContentRequest $classifyContentRequest")
        dataId = id
        sourceClassifyContentRequest = classifyContentRequest
        startOffset = startTimeSeek
    }

    /**
     * Detaches from the previous player before switching, and adds the callback at most once;
     * passing null just detaches.
     */
    fun bindPlayer(player: IPlayer?) {
        if (this.player !== player) this.player?.removePlayerCallback(getPlayerCallback())
        this.player = player
        if (null != player && !player.playerCallback().contains(getPlayerCallback())) {
            player.addPlayerCallback(getPlayerCallback())
        }
    }

    fun getTrackingClassifyContentProxy(): TrackingClassifyContentProxy? {
        return this.trackingClassifyContentProxy
    }

    fun setTrackingClassifyContentProxy(trackingClassifyContentProxy: TrackingClassifyContentProxy?) {
        this.trackingClassifyContentProxy = trackingClassifyContentProxy
    }

    fun getValidShowClassifyContent(): ValidShowClassifyContent? {
        return this.validShowClassifyContent
    }

    fun setValidShowClassifyContent(validShowClassifyContent: ValidShowClassifyContent?) {
        this.validShowClassifyContent = validShowClassifyContent
    }

    /**
     * After this the list is empty, so show() displays nothing until the next onReady rebuilds it.
     */
    fun reset() {
        log("reset")
        stop()
        getPlayerView()?.resetClassifyContent()
        resetData()
    }

    fun show() {
        log("show")
        start()
    }

    /**
     * The pause mark set by stop() makes the hidden time count as paused, so show() later shifts
     * the remaining entries by it.
     */
    fun hide() {
        log("hide")
        stop()
        getPlayerView()?.hideClassifyContent()
    }

    fun pause() {
        // Marks when the pause began. start() adds the gap to pauseTime. A later pause() keeps
        // the earlier mark.
        if (startTimePauseContent == 0L) {
            startTimePauseContent = System.currentTimeMillis()
        }
        cancelDelayHandlers()
        log("pause --> startTimePauseContent $startTimePauseContent")
    }

    /**
     * Same bookkeeping as pause(); the shown code handles both the same way.
     */
    fun stop() {
        if (startTimePauseContent == 0L) {
            startTimePauseContent = System.currentTimeMillis()
        }
        cancelDelayHandlers()
        log("stop --> startTimePauseContent $startTimePauseContent")
    }

    private fun start() {
        log("start --> startTimePauseContent $startTimePauseContent")
        // The gap is only added once a schedule exists; a mark set before that is cleared when the
        // list is built.
        if (startTimePauseContent > 0 && startTime > 0) {
            pauseTime += (System.currentTimeMillis() - startTimePauseContent)
            startTimePauseContent = 0
        }
        log("start --> pauseTime $pauseTime")
        processClassifyContentRequest()
    }

    private fun processClassifyContentRequest() {
        log("processClassifyContentRequest --> data --> $listClassifyContent")
        if (listClassifyContent.isNotEmpty()) {
            // Resumes after the last shown entry. If nothing has been shown yet, it
            // starts at the first entry.
            val startIndex = listClassifyContent.indexOfFirst { it.id == currentClassifyContentRequest?.id } + 1
            // Example: with current "x_0" the index is 0, so entries 1 and 2 are armed; with no
            // current entry, or one missing from a rebuilt list, indexOfFirst gives -1 and all
            // entries from 0 are armed.
            listClassifyContent.subList(startIndex, listClassifyContent.size).forEach { currentData ->
                startClassifyContentRequest(currentData, true)
            }
        }
    }

    private fun startClassifyContentRequest(classifyContentRequest: ClassifyContent.Request?, withDelay: Boolean) {
        if (null != classifyContentRequest) {
            if (withDelay) {
                // Example: an entry at 1200 s, 300000 ms elapsed and 60000 ms paused gives 1200000
                // - 300000 + 60000 = 960000 ms.
                val timeDelay = TimeUnit.SECONDS.toMillis(classifyContentRequest.timeToShowInSecond) - (System.currentTimeMillis() - startTime) + pauseTime
                log("startClassifyContentRequest --> timeDelay: $timeDelay")
                // Past-due entries, and entries at 0 s, show at once. Several past-due entries
                // show in order, and the last one becomes current.
                if (timeDelay > 0 && classifyContentRequest.timeToShowInSecond > 0) {
                    // An id without a numeric suffix gives -1, so no handler is found and the
                    // entry is skipped.
                    val iDelayHandler = getDelayHandlers().getOrNull(extractSegmentIndex(classifyContentRequest.id))
                    if (null != iDelayHandler) {
                        // The same three handlers are reused on every start, so each one gets
                        // reset and a fresh callback before it is armed.
                        iDelayHandler.reset()
                        iDelayHandler.callback = (object : IDelayHandler.Callback {
                            override fun onSuccess() {
                                log("showClassifyContent --> " + classifyContentRequest.id)
                                showClassifyContent(classifyContentRequest)
                                // Set after showing, so showClassifyContent still sees the
                                // previous entry. The entry advances even if the validator blocked
                                // it.
                                currentClassifyContentRequest = classifyContentRequest
                            }
                        })
                        iDelayHandler.start(timeDelay)
                        log("showClassifyContent --> start iDelayHandler $iDelayHandler --> $classifyContentRequest")
                    }
                } else {
                    log("showClassifyContent --> " + classifyContentRequest.id)
                    showClassifyContent(classifyContentRequest)
                    currentClassifyContentRequest = classifyContentRequest
                }
            } else {
                log("showClassifyContent --> " + classifyContentRequest.id)
                showClassifyContent(classifyContentRequest)
                currentClassifyContentRequest = classifyContentRequest
            }
        }
        log("startClassifyContentRequest --> $classifyContentRequest, $withDelay")
    }

    private fun showClassifyContent(classifyContentRequest: ClassifyContent.Request) {
        var canShow = true
        if (validShowClassifyContent != null) {
            canShow = validShowClassifyContent!!.validShowClassifyContent()
        }
        if (canShow) {
            // isInitial is true only for the first entry shown since the last reset.
            val data = classifyContentRequest.copy(
                isInitial = if (null == currentClassifyContentRequest) true else false
            )
            if (trackingEnabled) {
                trackingClassifyContentProxy?.trackingShowClassifyContent(extractSegmentIndex(data.id), data.toString())
            }
            getPlayerView()?.showClassifyContent(data)
        }
    }

    private fun cancelDelayHandlers() {
        log("cancelDelayHandlers")
        getDelayHandlers().forEach {
            it.reset()
        }
    }

    /**
     * dataId and the source request are kept, so the next onReady rebuilds the schedule for the
     * same item.
     */
    fun resetData() {
        listClassifyContent.clear()
        startTime = 0
        startTimePauseContent = 0
        pauseTime = 0
        currentClassifyContentRequest = null
        cancelDelayHandlers()
        log("resetData")
    }

    private fun createListClassifyContent() {
        log("createListClassifyContent --> sourceClassifyContentRequest: $sourceClassifyContentRequest")
        val current = sourceClassifyContentRequest
        if (null != current) {
            log("createListClassifyContent --> isInitial(): ${isInitial()}")
            if (!isInitial()) {
                // Timing restarts at the moment of the build; the playback position plays no part
                // in the delays.
                startTime = System.currentTimeMillis()
                startTimePauseContent = 0
                listClassifyContent.clear()
                val durationInSecond = getTotalDurationInSecond()
                log("createListClassifyContent --> durationInSecond: $durationInSecond")
                // 1
                if (durationInSecond > 0) {
                    listClassifyContent.add(
                        current.copy(
                            id = "${dataId}_0",
                            timeToShowInSecond = TIME_SHOW_CLASSIFY_CONTENT_FIRST
                        )
                    )
                }
                // 2
                if (durationInSecond > TIME_SHOW_CLASSIFY_CONTENT_SECOND) {
                    listClassifyContent.add(
                        current.copy(
                            id = "${dataId}_1",
                            timeToShowInSecond = TIME_SHOW_CLASSIFY_CONTENT_SECOND
                        )
                    )
                    // 3
                    if (durationInSecond > TIME_SHOW_CLASSIFY_CONTENT_THIRD) {
                        // Places the third entry two thirds of the way from 1200 s to the end:
                        // (2700 - 1200) * 2 / 3 + 1200 = 2200.
                        val timeToShowThirdInSecond = ((durationInSecond - TIME_SHOW_CLASSIFY_CONTENT_SECOND) * 2 / 3) + TIME_SHOW_CLASSIFY_CONTENT_SECOND
                        if (timeToShowThirdInSecond in 1..durationInSecond) {
                            listClassifyContent.add(
                                current.copy(
                                    id = "${dataId}_2",
                                    timeToShowInSecond = timeToShowThirdInSecond
                                )
                            )
                        }
                    }
                }
            }
        } else {
            listClassifyContent.clear()
        }
        log("listClassifyContent --> $listClassifyContent")
    }

    private fun getPlayerView(): IPlayerView? {
        // If the view is not an IPlayerView the cast yields null, and showing, hiding and
        // resetting the view do nothing.
        return player?.internalPlayerView() as? IPlayerView
    }

    private fun getTotalDurationInSecond(): Long {
        log("getTotalDurationInSecond() --> $player --> ${player?.totalDuration()}")
        // A missing player or duration counts as 0 s, so no entries are built; the conversion
        // truncates, so 1999 ms becomes 1 s.
        return TimeUnit.MILLISECONDS.toSeconds(player?.totalDuration() ?: 0)
    }

    private fun extractDataId(id: String?): String {
        // Takes the text before the first underscore, so "abc_1" gives "abc"; null gives "".
        return id?.split("_")?.getOrNull(0) ?: ""
    }

    private fun extractSegmentIndex(id: String?): Int {
        // "abc_2" gives 2; a missing or non-numeric part after the first underscore gives -1.
        return id?.split("_")?.getOrNull(1)?.toIntOrNull() ?: -1
    }

    // True when the list has already been built for the current dataId
    private fun isInitial(): Boolean {
        // Only the first entry is checked, and an empty list always counts as not built.
        return listClassifyContent.isNotEmpty() && listClassifyContent.getOrNull(0)?.id?.let { extractDataId(it) } == dataId
    }

    private fun log(message: String) {
        Logger.debug("$TAG --> $message")
    }
}
