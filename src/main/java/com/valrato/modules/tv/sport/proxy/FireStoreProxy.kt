/*
 * Reads one match document from the Firestore collection "interactive_sports" and turns its
 * sections into display rows for four sport menus: specifications, line-up, match progression and
 * live scores. A caller sets the document id with updateDocumentId and then either fetches single
 * sections on demand through the suspend getters or attaches a realtime listener with
 * addDataListener, which hands each snapshot to refreshDocumentSnapshot. processDataChanges turns
 * a snapshot into one Response per menu type, stores them in responseCache keyed by the type's
 * ordinal and returns the one for the current menu. addDataListener replays that cache while a
 * listener is still attached, and release drops both the cache and the listener so the next attach
 * starts fresh. The parsers read loosely typed maps, fall back to empty strings or lists, and mark
 * missing data with placeholder rows whose id is "content-empty-id".
 */
package com.valrato.modules.tv.sport.proxy

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.valrato.modules.tv.R
import com.valrato.modules.tv.sport.model.BaseLineUp
import com.valrato.modules.tv.sport.model.BaseMatchProgression
import com.valrato.modules.tv.sport.model.LineUp
import com.valrato.modules.tv.sport.model.LiveScore
import com.valrato.modules.tv.sport.model.Match
import com.valrato.modules.tv.sport.model.MatchProgression
import com.valrato.modules.tv.sport.model.MenuNavigation
import com.valrato.modules.tv.sport.model.Specifications
import com.valrato.modules.tv.sport.model.MenuNavigationKt.fakeMenuNavigations
import com.valrato.modules.util.fplay.log.Logger
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class FireStoreProxy {
    /**
     * Resolved on first use, so creating the proxy does not touch Firebase until a fetch or
     * listener needs the instance.
     */
    private val firestore by lazy {
        Firebase.firestore
    }
    /**
     * Read at call time by every fetch and by addDataListener to build the document reference, so
     * it has to be set through updateDocumentId before any of them run.
     */
    private var documentId: String = ""
    /**
     * Non-null while a snapshot listener is attached; addDataListener reuses cached responses only
     * while this is set, and release is the only place shown that clears it.
     */
    private var registration: ListenerRegistration? = null

    /**
     * Serializes cache rebuilds, so two overlapping processDataChanges calls write their four
     * entries one call after the other instead of interleaving; the synchronized block inside also
     * covers the non-suspend readers in addDataListener and release.
     */
    private val mutex by lazy {
        Mutex()
    }

    /**
     * Callback contract for the screen hosting the sport menus; the nested FireStore interface is
     * the receiver that addDataListener reports to.
     */
    interface EventsListener {
        fun getCurrentMenuNavigation(): MenuNavigation?
        interface FireStore {
            // Receives each existing snapshot from the listener, or null whenever the document is
            // missing, Firestore reports an error, or handling the snapshot throws.
            fun refreshDocumentSnapshot(documentSnapshot: DocumentSnapshot?)
            // Receives a response straight from responseCache when addDataListener finds one for
            // the requested menu and a listener is still attached.
            fun refreshResponse(response: Response<String?, Match?, List<Any>?>?)
        }
    }

    private var eventsListener: EventsListener? = null
    /**
     * Holds at most one response per MenuNavigation.Type, keyed by the enum ordinal; every read,
     * write and clear in this class happens inside synchronized(responseCache).
     */
    internal val responseCache: HashMap<Int, Response<String?, Match?, List<Any>?>> by lazy {
        HashMap()
    }

    /**
     * Result wrapper shared by the getters and processDataChanges; the three type parameters are
     * the section title, the match header and the list of rows.
     */
    sealed class Response<out Title, out Header, out Content> {
        data class Success<out Title, out Header, out Content>(val title: Title, val header: Header, val content: Content): Response<Title, Header, Content>()
        /**
         * Both error kinds carry the same fixed user-facing message, so callers can show message
         * without checking which subclass they got.
         */
        sealed class Error<out Title, out Header, out Content>(open val message: String): Response<Title, Header, Content>() {
            /**
             * Keeps whatever title, header and content were found, so the screen can still draw
             * the section title and placeholder rows when the data is incomplete.
             */
            data class Empty<out Title, out Header, out Content>(val title: Title?, val header: Header?, val content: Content?): Error<Title, Header, Content>("Chưa có dữ liệu trận đấu")
            /**
             * Title and Header are fixed to Nothing; because all three parameters are covariant,
             * this value fits any Response with the same content type, which lets the getters
             * return it in place of a Success.
             */
            data class EmptySnapShot<out Content>(val content: Content): Error<Nothing, Nothing, Content>("Chưa có dữ liệu trận đấu")
        }
    }

    /**
     * Only changes the id used by later calls; an attached listener and the cached responses stay
     * as they are until release runs or addDataListener rebuilds them.
     */
    fun updateDocumentId(documentId: String) {
        this.documentId = documentId
    }

    /**
     * Replays the cached response for currentMenu when one exists and a listener is attached;
     * otherwise drops the cache and any old listener and registers a new one on the current
     * document, reporting every outcome through fireStoreEvents.refreshDocumentSnapshot.
     */
    fun addDataListener(currentMenu: MenuNavigation, fireStoreEvents: EventsListener.FireStore) {
        Logger.debug("FireStoreProxy -> addDataListener -> start -> $currentMenu")
        // The Close menu has no content, so nothing is replayed or attached for it.
        if (currentMenu.type == MenuNavigation.Type.Close) return
        val cached = synchronized(responseCache) { responseCache[currentMenu.type.ordinal] }
        // Both conditions are needed: a cache entry without a live listener could be stale, so
        // that case falls through and rebuilds the listener.
        if (cached != null && registration != null) {
            Logger.debug("FireStoreProxy -> addDataListener -> ${currentMenu.type.name} has data $cached")
            fireStoreEvents.refreshResponse(cached)
            return
        }
        // Clears the cache and removes any previous registration first, so at most one listener
        // from this proxy stays attached and old responses cannot be replayed for the new
        // listener.
        release()
        runCatching {
            val docRef = firestore.collection("interactive_sports").document(documentId)
            registration = docRef.addSnapshotListener { documentSnapshot, error ->
                runCatching {
                    when {
                        // A snapshot for a document that does not exist is treated the same as no
                        // data and goes to the null branch below.
                        documentSnapshot?.exists() == true -> {
                            when (error) {
                                null -> {
                                    Logger.debug("FireStoreProxy -> addDataListener -> $documentSnapshot")
                                    fireStoreEvents.refreshDocumentSnapshot(documentSnapshot)
                                }
                                else -> {
                                    Logger.debug("FireStoreProxy -> addDataListener -> error")
                                    error.printStackTrace()
                                    // An error alongside an existing snapshot detaches the
                                    // listener and empties the cache, so the next addDataListener
                                    // call registers again instead of replaying.
                                    release()
                                    fireStoreEvents.refreshDocumentSnapshot(null)
                                }
                            }
                        }
                        else -> {
                            // Covers a missing document and a null snapshot, including an error
                            // that comes without one; the listener stays attached in this branch.
                            Logger.debug("FireStoreProxy -> addDataListener -> null")
                            fireStoreEvents.refreshDocumentSnapshot(null)
                        }
                    }
                }.getOrElse {
                    // Anything thrown inside the callback, including from refreshDocumentSnapshot
                    // itself, is reported as null rather than escaping into Firestore's listener
                    // thread.
                    Logger.debug("FireStoreProxy -> addDataListener -> parse data")
                    it.printStackTrace()
                    fireStoreEvents.refreshDocumentSnapshot(null)
                }
            }
        }.getOrElse {
            // Failure while building the reference or registering the listener leaves no
            // registration and an empty cache, and the caller is told through a null snapshot.
            Logger.debug("FireStoreProxy -> addDataListener -> create document")
            it.printStackTrace()
            release()
            fireStoreEvents.refreshDocumentSnapshot(null)
        }
    }

    /**
     * Uses the given snapshot when present, otherwise fetches the document once; a failed or null
     * fetch returns EmptySnapShot with one placeholder row. Unlike processDataChanges, this
     * returns Success even when the match header is null or the list is empty.
     */
    suspend fun getSpecifications(documentSnapshot: DocumentSnapshot? = null): Response<String, Match?, List<Specifications>> {
        val mDocumentSnapshot = documentSnapshot ?: try {
            val docRef = firestore.collection("interactive_sports").document(documentId)
            docRef.get().await()
        } catch (e: Exception) {
            null
        } ?: return Response.Error.EmptySnapShot(listOf(
            Specifications(id = "content-empty-id")
        ))

        // Parsing runs on the IO dispatcher and the result is built on Main, so the caller resumes
        // with a value created on the main thread.
        return withContext(Dispatchers.IO) {
            val match = parseMatch(mDocumentSnapshot)
            val result = parseSpecifications(mDocumentSnapshot)
            withContext(Dispatchers.Main) {
                Response.Success(result.first, match, result.second)
            }
        }
    }

    /**
     * One-off fetch of the live-score section; a failed or null fetch returns EmptySnapShot with
     * one placeholder match row, otherwise Success with whatever the parsers found, even an empty
     * list.
     */
    suspend fun getLiveScores(): Response<String, Match?, List<LiveScore>> {
        val documentSnapshot = try {
            val docRef = firestore.collection("interactive_sports").document(documentId)
            docRef.get().await()
        } catch (e: Exception) {
            null
        } ?: return Response.Error.EmptySnapShot(listOf(
            LiveScore.Match(id = "content-empty-id")
        ))

        return withContext(Dispatchers.IO) {
            val match = parseMatch(documentSnapshot)
            val result = parseLiveScores(documentSnapshot)
            withContext(Dispatchers.Main) {
                Response.Success(result.first, match, result.second)
            }
        }
    }

    /**
     * One-off fetch of the match-progression section, following the same fetch, fallback and
     * dispatcher steps as getLiveScores.
     */
    suspend fun getMatchProgressions(): Response<String, Match?, List<BaseMatchProgression>> {
        val documentSnapshot = try {
            val docRef = firestore.collection("interactive_sports").document(documentId)
            docRef.get().await()
        } catch (e: Exception) {
            null
        } ?: return Response.Error.EmptySnapShot(listOf(
            MatchProgression(id = "content-empty-id")
        ))

        return withContext(Dispatchers.IO) {
            val match = parseMatch(documentSnapshot)
            val result = parseMatchProgressions(documentSnapshot)
            withContext(Dispatchers.Main) {
                Response.Success(result.first, match, result.second)
            }
        }
    }

    /**
     * Parses every section of one snapshot, rebuilds the cached response for each of the four
     * content menus, and returns the cached response for currentMenuNavigation, or null when
     * nothing is stored for that menu's type.
     */
    suspend fun processDataChanges(documentSnapshot: DocumentSnapshot?, currentMenuNavigation: MenuNavigation): Response<String?, Match?, List<Any>?>? {
        return withContext(Dispatchers.IO) {
            Logger.debug("FireStoreProxy -> addDataListener -> processDataChanges -> $coroutineContext")
            var matchValue: Match? = null
            var specificationsValue: Pair<String, List<Specifications>>? = null
            var lineUpValue: Pair<String, List<List<BaseLineUp>>>? = null
            var matchProgressionsValue: Pair<String, List<BaseMatchProgression>>? = null
            var liveScoresValue: Pair<String, List<LiveScore>>? = null

            // The five parsers are independent reads of the same snapshot, so they run as parallel
            // async blocks on IO; awaitAll makes sure every value is set before the cache is
            // rebuilt.
            listOf(
                async {
                    matchValue = parseMatch(documentSnapshot)
                },
                async {
                    specificationsValue = parseSpecifications(documentSnapshot)
                },
                async {
                    lineUpValue = parseLineUp(documentSnapshot)
                },
                async {
                    matchProgressionsValue = parseMatchProgressions(documentSnapshot)
                },
                async {
                    liveScoresValue = parseLiveScores(documentSnapshot)
                }
            ).awaitAll()

            mutex.withLock {
                synchronized(responseCache) {
                // Only entries of the four content types write to the cache; every other type is
                // skipped, and a type listed twice just writes the same slot again with the same
                // value.
                fakeMenuNavigations.forEachIndexed { _, menuNavigation ->
                    when (menuNavigation.type) {
                        MenuNavigation.Type.Specifications -> {
                            val title = specificationsValue?.first
                            val header = matchValue
                            val content = specificationsValue?.second?.ifEmpty {
                                listOf(
                                    Specifications(id = "content-empty-id")
                                )
                            }
                            // Checks run in order: missing team names first, then an empty
                            // section, then success. Example: teams "A" and "B" with a stat title
                            // but no rows gives Error.Empty with the match header and one
                            // placeholder row.
                            val response: Response<String?, Match?, List<Any>?> = when {
                                // Without both full team names the header is dropped and only a
                                // placeholder row is shown, whatever the section holds.
                                matchValue?.teamOne.isNullOrEmpty() ||
                                        matchValue?.teamTwo.isNullOrEmpty() -> {
                                    Response.Error.Empty(
                                        title = title,
                                        header = null,
                                        content = listOf(
                                            Specifications(id = "content-empty-id")
                                        )
                                    )
                                }
                                // Also true when the parse result is null; in that case content is
                                // null, while an empty list was already replaced by one
                                // placeholder row above.
                                specificationsValue?.second.isNullOrEmpty() -> {
                                    Response.Error.Empty(
                                        title = title,
                                        header = header,
                                        content = content
                                    )
                                }
                                else -> {
                                    Response.Success(
                                        title = title,
                                        header = matchValue,
                                        content = content
                                    )
                                }
                            }
                            responseCache[menuNavigation.type.ordinal] = response
                        }
                        MenuNavigation.Type.LineUp -> {
                            val title = lineUpValue?.first
                            val header = matchValue
                            // Two placeholder lists, one per team, matching the two-list shape
                            // that parseLineUp returns.
                            val defaultLineUp = listOf(
                                listOf(LineUp(id = "content-empty-id")),
                                listOf(LineUp(id = "content-empty-id"))
                            )
                            // Real data is kept when at least one team has rows, so a line-up with
                            // only the home side filled still shows it.
                            val content = lineUpValue?.second?.takeIf {
                                it.any { item -> item.isNotEmpty() }
                            } ?: defaultLineUp
                            val response: Response<String?, Match?, List<Any>?> = when {
                                // This check uses the short team names rather than the full names
                                // used by the other menus.
                                matchValue?.teamOneShort.isNullOrEmpty() ||
                                        matchValue?.teamTwoShort.isNullOrEmpty() -> {
                                    Response.Error.Empty(
                                        title = title,
                                        header = null,
                                        content = defaultLineUp
                                    )
                                }
                                // True when lineUpValue is null (null != false) or both team lists
                                // are empty. Example: 3 home rows and no away rows makes all()
                                // false, so the result is Success with lists of 3 and 0 rows.
                                lineUpValue?.second?.all { it.isEmpty() } != false -> {
                                    Response.Error.Empty(
                                        title = title,
                                        header = header,
                                        content = content
                                    )
                                }
                                else -> {
                                    Response.Success(
                                        title = title,
                                        header = matchValue,
                                        content = content
                                    )
                                }
                            }
                            responseCache[menuNavigation.type.ordinal] = response
                        }
                        MenuNavigation.Type.MatchProgression -> {
                            val title = matchProgressionsValue?.first
                            val header = matchValue
                            val content = matchProgressionsValue?.second?.ifEmpty {
                                listOf(
                                    MatchProgression(id = "content-empty-id"),
                                )
                            }
                            val response: Response<String?, Match?, List<Any>?> = when {
                                // Same order and fallbacks as the specifications case, with a
                                // placeholder MatchProgression row.
                                matchValue?.teamOne.isNullOrEmpty() ||
                                        matchValue?.teamTwo.isNullOrEmpty() -> {
                                    Response.Error.Empty(
                                        title = title,
                                        header = null,
                                        content = listOf(
                                            MatchProgression(id = "content-empty-id"),
                                        )
                                    )
                                }
                                matchProgressionsValue?.second.isNullOrEmpty() -> {
                                    Response.Error.Empty(
                                        title = title,
                                        header = header,
                                        content = content
                                    )
                                }
                                else -> {
                                    Response.Success(
                                        title = title,
                                        header = matchValue,
                                        content = content
                                    )
                                }
                            }
                            responseCache[menuNavigation.type.ordinal] = response
                        }
                        MenuNavigation.Type.LiveScore -> {
                            val title = liveScoresValue?.first
                            val header = matchValue
                            val content = liveScoresValue?.second?.ifEmpty {
                                listOf(
                                    LiveScore.Match(id = "content-empty-id")
                                )
                            }
                            // Live scores list other matches, so there is no team-name check here;
                            // only a null or empty list makes this an Error.Empty.
                            val response: Response<String?, Match?, List<Any>?> = when {
                                liveScoresValue?.second.isNullOrEmpty() -> {
                                    Response.Error.Empty(
                                        title = title,
                                        header = header,
                                        content = content
                                    )
                                }
                                else -> {
                                    Response.Success(
                                        title = title,
                                        header = matchValue,
                                        content = content
                                    )
                                }
                            }
                            responseCache[menuNavigation.type.ordinal] = response
                        }
                        else -> {}
                    }
                }
                }
            }

            withContext(Dispatchers.Main) {
                // Reads the entry for the current menu even if its type was not rebuilt above, so
                // an entry left from an earlier snapshot is returned as is.
                synchronized(responseCache) { responseCache[currentMenuNavigation.type.ordinal] }
            }
        }
    }

    /**
     * Empties the cache and detaches the listener; addDataListener calls this before attaching,
     * and its error paths call it so that the next attach is not short-circuited by the cache.
     */
    fun release() {
        Logger.debug("FireStoreProxy -> release()")
        synchronized(responseCache) { responseCache.clear() }
        registration?.remove()
        registration = null
    }

    fun setEventsListener(eventsListener: EventsListener) {
        this.eventsListener = eventsListener
    }

    /**
     * Builds the match header from common.info and the goal list from common.scores; returns null
     * when either common or info is missing, while missing single fields become empty strings.
     */
    internal fun parseMatch(documentSnapshot: DocumentSnapshot?): Match? {
        val teamOne: String
        val teamOneShort: String
        val teamOneLogo: String
        val teamOneCoach: String
        val teamOneColor: String

        val teamTwo: String
        val teamTwoShort: String
        val teamTwoLogo: String
        val teamTwoCoach: String
        val teamTwoColor: String

        val time: String
        val score: String

        val teamOneGoals = arrayListOf<Match.TeamGoal>()
        val teamTwoGoals = arrayListOf<Match.TeamGoal>()

        val common = documentSnapshot?.get("common") as? Map<*, *>
        if (common != null) {
            val info = common["info"] as? Map<*, *>
            val scores = common["scores"] as? List<*>
            if (info != null) {
                time = info["time"] as? String ?: ""
                val homeScore = info["home_score"] as? String ?: ""
                val awayScore = info["away_score"] as? String ?: ""
                // Example: home_score "2" and away_score "1" give "2 - 1"; when both are missing
                // the result is " - ", not an empty string.
                score = String.format("%s - %s", homeScore, awayScore)
                teamOne = info["home"] as? String ?: ""
                teamOneShort = info["home_shortname"] as? String ?: ""
                teamOneCoach = info["home_coach"] as? String ?: ""
                teamOneLogo = info["home_logo"] as? String ?: ""
                teamOneColor = info["home_color"] as? String ?: ""

                teamTwo = info["away"] as? String ?: ""
                teamTwoShort = info["away_shortname"] as? String ?: ""
                teamTwoCoach = info["away_coach"] as? String ?: ""
                teamTwoLogo = info["away_logo"] as? String ?: ""
                teamTwoColor = info["away_color"] as? String ?: ""

                // Each score entry goes to the home or away goal list by its type field; entries
                // with any other type, or that are not maps, are ignored.
                scores?.forEach { score ->
                    (score as? Map<*, *>)?.let { s ->
                        when(s["type"]) {
                            "home" -> {
                                val name = s["name"] as? String ?: ""
                                val timeRun = s["time"] as? String ?: ""
                                teamOneGoals.add(Match.TeamGoal(name = name, minutes = timeRun))
                            }
                            "away" -> {
                                val name = s["name"] as? String ?: ""
                                val timeRun = s["time"] as? String ?: ""
                                teamTwoGoals.add(Match.TeamGoal(name = name, minutes = timeRun))
                            }
                        }
                    }
                }

                return Match(
                    teamOne = teamOne,
                    teamOneShort = teamOneShort,
                    teamOneLogo = teamOneLogo,
                    teamOneCoach = teamOneCoach,
                    teamOneColor = teamOneColor,
                    matchResult = score,
                    matchState = time,
                    teamTwo = teamTwo,
                    teamTwoShort = teamTwoShort,
                    teamTwoLogo = teamTwoLogo,
                    teamTwoCoach = teamTwoCoach,
                    teamTwoColor = teamTwoColor,
                    teamOneGoals = teamOneGoals,
                    teamTwoGoals = teamTwoGoals
                )
            }
        }
        return null
    }

    /**
     * Turns stat.data into one row per entry with the home and away values as text plus their
     * numeric parts; a missing stat map gives an empty title and no rows.
     */
    internal fun parseSpecifications(documentSnapshot: DocumentSnapshot?): Pair<String, List<Specifications>> {
        val list = arrayListOf<Specifications>()
        parseLeadingNumber("")

        val stat = documentSnapshot?.get("stat") as? Map<*, *>
        val title = if (stat != null) {
            val data = stat["data"] as? List<*>
            val t = stat["title"] as? String ?: ""
            if (data != null) {
                // isLastItem is set only on the entry at the list's last index, so the flag lands
                // on the final row.
                data.forEachIndexed { index, value ->
                    (value as Map<*, *>).let { v ->
                        val s = Specifications(
                            contentStart = v["home"] as? String ?: "",
                            contentEnd = v["away"] as? String ?: "",
                            contentCenter = v["name"] as? String ?: "",
                            pbContentStart = parseLeadingNumber(v["home"] as? String ?: ""),
                            pbContentEnd = parseLeadingNumber(v["away"] as? String ?: ""),
                            isLastItem = index == data.lastIndex
                        )
                        list.add(s)
                    }
                }
            }
            t
        } else {
            ""
        }

        return Pair(title, list)
    }

    /**
     * Finds the first run of digits anywhere in the text, with an optional decimal part, and
     * rounds it to the nearest Int. Example: "Possession 45.5%" gives 45.5, which rounds to 46;
     * text without digits gives 0.
     */
    private fun parseLeadingNumber(input: String): Int {
        val regex = Regex("(\\d+(\\.\\d*)?)")  // Matches numbers with optional decimal part
        val matchResult = regex.find(input)

        // Extract the found number or null if none found
        val numberString = matchResult?.value

        // Round the number to Int and return, or 0 if not found
        return numberString?.toFloatOrNull()?.roundToInt() ?: 0
    }

    /**
     * Returns exactly two lists, home first and away second, each flattened from its squad
     * sections; a missing squad gives two empty lists and an empty title.
     */
    internal fun parseLineUp(documentSnapshot: DocumentSnapshot?): Pair<String, List<List<BaseLineUp>>> {
        val content = arrayListOf<List<BaseLineUp>>()
        val teamOne = arrayListOf<BaseLineUp>()
        val teamTwo = arrayListOf<BaseLineUp>()

        var title = ""
        val squad = documentSnapshot?.get("squad") as? Map<*, *>
        if (squad != null) {
            val home = squad["home"] as? List<*>
            val away = squad["away"] as? List<*>
            title = squad["title"] as? String ?: ""
            val teamOneTmp = arrayListOf<ArrayList<BaseLineUp>>()
            val teamTwoTmp = arrayListOf<ArrayList<BaseLineUp>>()


            // A section with no items is dropped entirely, including its title, so no header is
            // shown without players under it.
            home?.forEach { section ->
                (section as Map<*, *>).let { mapSection ->
                    val id = mapSection["id"] as? String ?: ""
                    val t = mapSection["title"] as? String ?: ""
                    val itemSection = parseLineUpItems(mapSection)
                    if (itemSection.isNotEmpty()) {
                        if (t.isNotEmpty()) {
                            // The section header is put in front of that section's players and
                            // only when its title is not empty.
                            itemSection.add(0, LineUp.Header(id, t))
                        }
                        teamOneTmp.add(itemSection)
                    }
                }
            }

            away?.forEach { section ->
                (section as Map<*, *>).let { mapSection ->
                    val id = mapSection["id"] as? String ?: ""
                    val t = mapSection["title"] as? String ?: ""
                    val itemSection = parseLineUpItems(mapSection)
                    if (itemSection.isNotEmpty()) {
                        if (t.isNotEmpty()) {
                            itemSection.add(0, LineUp.Header(id, t))
                        }
                        teamTwoTmp.add(itemSection)
                    }
                }
            }

            // Sections are concatenated in document order, with headers inline, into one list per
            // team.
            teamOneTmp.forEach {
                teamOne.addAll(it)
            }

            teamTwoTmp.forEach {
                teamTwo.addAll(it)
            }

            // Marks only the final row of each team, header or player, as the last item.
            if (teamOne.isNotEmpty()) {
                teamOne.last().isLastItem = true
            }

            if (teamTwo.isNotEmpty()) {
                teamTwo.last().isLastItem = true
            }
        }

        content.apply {
            add(teamOne)
            add(teamTwo)
        }
        return Pair(title, content)
    }

    /**
     * Converts a section's items into LineUp rows; a missing items list gives an empty result.
     */
    private fun parseLineUpItems(map: Map<*, *>): ArrayList<BaseLineUp> {
        val items = map["items"] as? List<*>
        val itemSection = arrayListOf<BaseLineUp>()
        items?.forEach { item ->
            (item as Map<*, *>).let { mapItem ->
                val id = mapItem["player_id"] as? String ?: ""
                val numberAny = mapItem["number"]
                // The shirt number may be stored as a number or as text; numbers go through
                // toString, so a Long 10 gives "10" and a Double 7.0 gives "7.0", and any other
                // type gives an empty string.
                val number = when (numberAny) {
                    is Number -> numberAny.toString()
                    is String -> numberAny
                    else -> ""
                }
                val player = mapItem["player"] as? String ?: ""
                val action = mapItem["action"] as? String ?: ""
                val time = mapItem["time"] as? String ?: ""
                val baseLineUp = LineUp(
                    id = id,
                    number = number,
                    name = player,
                    action = action,
                    des = time
                )
                itemSection.add(baseLineUp)
            }
        }
        return itemSection
    }

    /**
     * Flattens match_process.data into a period header followed by that period's home and away
     * events, and flags the final row of the whole list as the last item.
     */
    internal fun parseMatchProgressions(documentSnapshot: DocumentSnapshot?): Pair<String, List<BaseMatchProgression>> {
        val list = arrayListOf<BaseMatchProgression>()
        val matchProcess = documentSnapshot?.get("match_process") as? Map<*, *>
        val title = if (matchProcess != null) {
            val mData = matchProcess["data"] as? List<*>
            val mTitle = matchProcess["title"] as? String ?: ""
            mData?.forEach { data ->
                (data as Map<*, *>).let { mMap ->
                    val mId = mMap["id"] as? String ?: ""
                    val t = mMap["title"] as? String ?: ""
                    // The header is added before its events are known and removed again right away
                    // when the period has no process list.
                    list.add(MatchProgression.Header(mId, t))
                    val process = mMap["process"] as? List<*>
                    when {
                        // Removing the last element is correct here because the header was the
                        // most recent addition.
                        process.isNullOrEmpty() -> list.removeAt(list.size - 1)
                        else -> {
                            process.forEachIndexed { index, process ->
                                (process as Map<*, *>).let { pMap: Map<*, *> ->
                                    when (pMap["type"]) {
                                        "home" -> {
                                            // The id joins the period time, the player and the
                                            // event's index in that period. Example: period time
                                            // "45", player "X" and index 2 give "45-X-2". Events
                                            // whose type is neither home nor away add nothing.
                                            val h = MatchProgression(
                                                String.format(
                                                    "%s-%s-%s",
                                                    mMap["time"] as? String ?: "",
                                                    pMap["player"] ?: "",
                                                    index
                                                ),
                                                pMap["time"] as? String ?: "",
                                                mMap["title"] as? String ?: "",
                                                "home",
                                                playerOneTitle = pMap["player"] as? String ?: "",
                                                playerOneTitleSub = pMap["desc"] as? String ?: "",
                                                playerOneSub = pMap["tranfer"] as? String ?: "",
                                                playerOneAction = pMap["action"] as? String ?: ""
                                            )
                                            list.add(h)
                                        }
                                        "away" -> {
                                            val h = MatchProgression(
                                                String.format(
                                                    "%s-%s-%s",
                                                    mMap["time"] as? String ?: "",
                                                    pMap["player"] ?: "",
                                                    index
                                                ),
                                                pMap["time"] as? String ?: "",
                                                mMap["title"] as? String ?: "",
                                                "away",
                                                playerTwoTitle = pMap["player"] as? String ?: "",
                                                playerTwoTitleSub = pMap["desc"] as? String ?: "",
                                                playerTwoSub = pMap["tranfer"] as? String ?: "",
                                                playerTwoAction = pMap["action"] as? String ?: ""
                                            )
                                            list.add(h)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            mTitle
        } else {
            ""
        }

        // Only the final row overall is flagged, so the last period's last event or header gets
        // the flag.
        if (list.isNotEmpty()) {
            list.last().isLastItem = true
        }
        return Pair(title, list)
    }

    /**
     * Flattens livescores.data into a league header followed by its matches; leagues without a
     * name are skipped, and a league with no usable match loses its header again.
     */
    internal fun parseLiveScores(documentSnapshot: DocumentSnapshot?): Pair<String, List<LiveScore>> {
        val list = arrayListOf<LiveScore>()
        val liveScores = documentSnapshot?.get("livescores") as? Map<*, *>
        val title = if (liveScores != null) {
            val data = liveScores["data"] as? List<*>
            val mTitle = liveScores["title"] as? String ?: ""
            data?.forEach { dataItem ->
                (dataItem as Map<*, *>).let { dataMap ->
                    val league = dataMap["league"] as? String ?: ""
                    // An empty league name skips the whole entry, including its matches.
                    if (league.isNotEmpty()) {
                        list.add(
                            LiveScore.Header(
                                title = league,
                                des = dataMap["desc"] as? String ?: "",
                                id = dataMap["id"] as? String ?: "",
                                thumb = dataMap["logo"] as? String ?: ""
                            )
                        )
                        val matches = dataMap["matches"] as? List<*>
                        // Becomes true once a match with both team names is added; matches missing
                        // either name are left out.
                        var carry = false
                        matches?.forEach { matchItem ->
                            (matchItem as Map<*, *>).let { matchMap ->
                                val home = matchMap["home"] as? String ?: ""
                                val away = matchMap["away"] as? String ?: ""
                                if (home.isNotEmpty() && away.isNotEmpty()) {
                                    carry = true
                                    list.add(
                                        LiveScore.Match(
                                            id = matchMap["id"] as? String ?: "",
                                            time = matchMap["time"] as? String ?: "",
                                            teamOneName = matchMap["home"] as? String ?: "",
                                            teamOneLogo = matchMap["home_logo"] as? String ?: "",
                                            teamOneResult = matchMap["home_score"] as? String ?: "",
                                            teamTwoName = matchMap["away"] as? String ?: "",
                                            teamTwoLogo = matchMap["away_logo"] as? String ?: "",
                                            teamTwoResult = matchMap["away_score"] as? String ?: "",
                                            eventId = matchMap["event_id"] as? String ?: "",
                                            eventType = matchMap["type"] as? String ?: ""
                                        )
                                    )
                                }
                            }
                        }
                        // The league header was the last element added, so removing the last
                        // element drops just that header.
                        if (carry.not()) {
                            list.removeAt(list.size - 1)
                        }
                    }
                }
            }
            mTitle
        } else {
            ""
        }

        // Flags the final row, a match from the last league that has one, as the last item.
        if (list.isNotEmpty()) {
            list.last().isLastItem = true
        }
        return Pair(title, list)
    }

    companion object {
        /**
         * Maps an event action code to its icon drawable; any code not listed, including an empty
         * one, returns -1, which callers have to treat as no icon.
         */
        fun getIconStateByAction(action: String): Int {
            return when (action) {
                "1" -> R.drawable.sport_interactive_icon_goal // Bàn thắng
                "2810",
                "280",
                "281",
                "282",
                "283",
                "284",
                "285",
                "286",
                "287",
                "288",
                "289" -> R.drawable.sport_interactive_icon_var // VAR
                "9" -> R.drawable.sport_interactive_icon_substitution // Thay người
                "3" -> R.drawable.sport_interactive_icon_yellow_card // Thẻ vàng
                "15" -> R.drawable.sport_interactive_icon_yellow_card_double // 2 Thẻ vàng
                "4" -> R.drawable.sport_interactive_icon_red_card // Thẻ đỏ
                "8" -> R.drawable.sport_interactive_icon_penatly // Phạt đền
                "16" -> R.drawable.sport_interactive_icon_penatly_missed // Đá phạt hỏng
                "17" -> R.drawable.sport_interactive_icon_goal_own // Phản lưới nhà
                "substitution_out" -> R.drawable.sport_interactive_icon_substitution_out // Rút lui
                "substitution_in" -> R.drawable.sport_interactive_icon_substitution_in // Vào sân
                else -> -1
            }
        }
    }
}
