/*
 * Checks the app's TV home-screen channel code: upsertChannel, getPreviewPrograms and
 * removeChannel. It does so against an in-memory SQLite ContentProvider registered under
 * TvContract.AUTHORITY. TvProvider turns a URI's first path segment into a table name, and an id
 * segment or a channel query parameter into the WHERE clause. The other tests follow a program's
 * stored link into WelcomeActivity. They also run the sync worker that the system's initialize
 * broadcast schedules. The two server-backed tests clear the host property and stop the server in
 * finally, even when an assertion fails.
 */
package com.valrato.modules.tv.features.recommendation.utils

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.media.tv.TvContract
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import androidx.tvprovider.media.tv.PreviewChannelHelper
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.tv.vod.VodDetailFragment
import com.valrato.modules.tv.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** TV home-screen recommendations: the app's channel and its programs in the system's TV provider. */
@RunWith(RobolectricTestRunner::class)
class RecommendationChannelTest {
    /** The system's TV provider, as far as preview channels and programs go. */
    class TvProvider : ContentProvider() {
        private lateinit var db: SQLiteDatabase

        override fun onCreate(): Boolean {
            // create(null) gives an in-memory database, so each provider instance starts with
            // empty tables.
            db = SQLiteDatabase.create(null)
            // Table names equal the first path segment of TvContract's channel and preview program
            // URIs, which lets every operation use that segment directly as the table.
            db.execSQL("CREATE TABLE channel (_id INTEGER PRIMARY KEY, type TEXT, display_name TEXT, description TEXT, app_link_intent_uri TEXT, internal_provider_id TEXT, browsable INTEGER DEFAULT 0)")
            db.execSQL("CREATE TABLE preview_program (_id INTEGER PRIMARY KEY, channel_id INTEGER, content_id TEXT, title TEXT, type INTEGER, short_description TEXT, poster_art_uri TEXT, poster_art_aspect_ratio INTEGER, intent_uri TEXT)")
            return true
        }

        /**
         * For example, channel/5 gives "_id = ?" with ["5"], and preview_program?channel=5 gives
         * "channel_id = ?" with ["5"]. The id segment is checked first, and a URI with neither
         * matches the whole table.
         */
        private fun where(uri: Uri): Pair<String?, Array<String>?> = when {
            uri.pathSegments.size > 1 -> "_id = ?" to arrayOf(uri.pathSegments[1])
            uri.getQueryParameter("channel") != null -> "channel_id = ?" to arrayOf(uri.getQueryParameter("channel")!!)
            else -> null to null
        }

        /**
         * The caller's selection, arguments and sort order are ignored; only the URI chooses the
         * rows.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            where(uri).let { db.query(uri.pathSegments[0], projection, it.first, it.second, null, null, null) }

        /**
         * The new row id is appended to the URI, which is how callers learn the id of an inserted
         * channel or program.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert(uri.pathSegments[0], null, values))

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) =
            where(uri).let { db.update(uri.pathSegments[0], values, it.first, it.second) }

        override fun delete(uri: Uri, selection: String?, args: Array<String>?) =
            where(uri).let { db.delete(uri.pathSegments[0], it.first, it.second) }

        override fun getType(uri: Uri): String? = null
    }

    /**
     * For example, item(2) gives id "id2", idToPlay "play2" and title "Phim 2".
     */
    private fun item(n: Int) = Item(id = "id$n", idToPlay = "play$n", titleVie = "Phim $n", type = "vod", horizontalImage = "https://img/$n.jpg")

    @Test
    fun syncKeepsOneChannelAndUpdatesItsPrograms() {
        // Registering under the system authority routes the app's resolver calls, and
        // PreviewChannelHelper's, to TvProvider.
        Robolectric.setupContentProvider(TvProvider::class.java, TvContract.AUTHORITY)
        val context = RuntimeEnvironment.getApplication()

        val channelId = upsertChannel(context, listOf(item(1), item(2)))!!
        assertEquals(listOf("id1", "id2"), getPreviewPrograms(context, channelId).map { it.contentId })
        // single() also checks that exactly one channel row exists after the first sync.
        assertEquals("recommendation", PreviewChannelHelper(context).allChannels.single().internalProviderId)

        // A later sync that keeps the programs updates item 2 in place and adds item 3.
        assertEquals(channelId, upsertChannel(context, listOf(item(2), item(3)), reloadAll = false))
        // id1 survives, which shows that a sync with reloadAll = false keeps programs missing from
        // the new list.
        assertEquals(listOf("id1", "id2", "id3"), getPreviewPrograms(context, channelId).map { it.contentId })
        assertEquals(1, PreviewChannelHelper(context).allChannels.size)

        // removeChannel returns the removed channel's id. The call without a channel then reads
        // the whole program table, so an empty result means the programs went too.
        assertEquals(channelId, removeChannel(context))
        assertEquals(emptyList<Any>(), getPreviewPrograms(context))
    }

    @Test
    fun aProgrammesLinkInTheLauncherOpensItsDetail() {
        Robolectric.setupContentProvider(TvProvider::class.java, TvContract.AUTHORITY)
        val context = RuntimeEnvironment.getApplication()
        upsertChannel(context, listOf(Item(id = "v-river", idToPlay = "v-river", titleVie = "River Stories", type = "vod", horizontalImage = "")))
        // the launcher starts the programme's link in a task of its own, in the activity that takes it
        val uri = context.contentResolver.query(TvContract.PreviewPrograms.CONTENT_URI, arrayOf("intent_uri"), null, null, null)!!
            .use { it.moveToFirst(); Uri.parse(it.getString(0)) }
        // The link is the intent_uri of the only program row. It is sent the way the launcher
        // sends it, as ACTION_VIEW in a new, cleared task.
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, uri)
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Resolving through the package manager checks that the manifest routes this link to
        // WelcomeActivity.
        assertEquals(WelcomeActivity::class.java.name, context.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        val server = com.valrato.modules.apistub.ApiServer().start(0)
        try {
            server.startProgram(link) { host ->
                idleMainLooperUntil { (host.shown() as? VodDetailFragment)?.blockAdapter?.size() ?: 0 > 0 }
                assertEquals("v-river", (host.shown() as VodDetailFragment).viewModel.id())
                // the detail stands over the welcome: BACK goes on to the home
                host.requireActivity().onBackPressedDispatcher.onBackPressed()
                // BACK from the detail must land on the home destination, navigationFragment,
                // rather than leave the app.
                idleMainLooperUntil { host.navController.currentDestination?.id == com.valrato.modules.tv.R.id.navigationFragment }
                assertEquals(com.valrato.modules.tv.R.id.navigationFragment, host.navController.currentDestination?.id)
            }
        } finally {
            System.clearProperty("valrato.api.host")
            server.stop()
        }
    }

    @Test
    fun theSystemsInitializeBroadcastSchedulesTheSyncThatWritesTheServersRecommendations() {
        Robolectric.setupContentProvider(TvProvider::class.java, TvContract.AUTHORITY)
        val context = RuntimeEnvironment.getApplication()
        val server = com.valrato.modules.apistub.ApiServer().start(0)
        System.setProperty("valrato.api.host", server.url())
        com.valrato.modules.apistub.onWifi(context)
        try {
            // as the launcher's system sends it to the app's receiver
            context.sendBroadcast(android.content.Intent(androidx.tvprovider.media.tv.TvContractCompat.ACTION_INITIALIZE_PROGRAMS).setPackage(context.packageName))
            // Idling the main looper lets the receiver run and enqueue the unique work before it
            // is looked up.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            // single() checks that exactly one request exists under the unique name; it stays
            // ENQUEUED because the test runs the worker itself below.
            val work = androidx.work.WorkManager.getInstance(context).getWorkInfosForUniqueWork("RecommendationSynchronizer").get().single()
            assertEquals(androidx.work.WorkInfo.State.ENQUEUED, work.state)
            // WorkManager runs it with the app's worker factory once the network is there
            val app = context as net.renretia.ottbox.AndroidTvApplication
            // The parameters are built by hand with the enqueued work's id and the app's worker
            // factory. The progress and foreground updaters return futures that nothing here
            // completes.
            val parameters = androidx.work.WorkerParameters(work.id, androidx.work.Data.EMPTY, emptyList(), androidx.work.WorkerParameters.RuntimeExtras(), 0, 0,
                java.util.concurrent.Executors.newSingleThreadExecutor(), androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(java.util.concurrent.Executors.newSingleThreadExecutor()),
                app.workerFactory, { _, _, _ -> androidx.work.impl.utils.futures.SettableFuture.create<Void>() }, { _, _, _ -> androidx.work.impl.utils.futures.SettableFuture.create<Void>() })
            // WorkManager tags each request with its worker's class name, so the tag ending in
            // RecommendationSynchronizer gives the class name. The app's configured factory then
            // creates it with its dependencies.
            val worker = app.workManagerConfiguration.workerFactory.createWorker(app, work.tags.first { it.endsWith("RecommendationSynchronizer") }, parameters)
                as androidx.work.CoroutineWorker
            // doWork is a suspend function, so runBlocking runs it to the end; it must report
            // success with no output data.
            assertEquals(androidx.work.ListenableWorker.Result.success(), kotlinx.coroutines.runBlocking { worker.doWork() })
            // Reads the first channel's programs, or an empty list while no channel exists.
            val programs = { PreviewChannelHelper(context).allChannels.firstOrNull()?.let { getPreviewPrograms(context, it.id) }.orEmpty() }

            // List equality checks order as well as content, so the programs must come in this
            // order.
            assertEquals(listOf("v-river", "v-garden", "c-news"), programs().map { it.contentId })
        } finally {
            System.clearProperty("valrato.api.host")
            server.stop()
        }
    }
}
