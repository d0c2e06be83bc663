/*
 * Serves read-only lookups of stored download records to other apps or processes through a
 * ContentProvider. A URI of the form Download/<name> under the configured authority is matched,
 * and its last segment is used as the file name to search DownloadDatabase. The database comes
 * from the Hilt singleton graph through an entry point. A matching entity is returned as a one-row
 * MatrixCursor. Insert, update, delete and getType all throw UnsupportedOperationException.
 */
package com.renretia.xhbadx.projects.modules.idownload

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.renretia.xhbadx.projects.modules.idownload.ilocal.DownloadDatabase
import com.renretia.xhbadx.projects.modules.idownload.ilocal.entity.DownloadEntity
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class DownloadProvider : ContentProvider() {
    /**
     * The entry point lets the provider reach the singleton DownloadDatabase, because Android
     * creates ContentProviders itself and Hilt does not inject their fields.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DownloadContentProviderEntryPoint {
        fun downloadDatabase(): DownloadDatabase
    }

    /**
     * The matcher is built lazily because context is null until the provider is attached. The
     * authority comes from a string resource, "*" matches exactly one path segment, and a match
     * yields code 1.
     */
    private val matcher: UriMatcher by lazy {
        UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(context?.getString(R.string.download_authority), "Download/*", 1)
        }
    }

    /**
     * The database is resolved from the application component on every query, not cached in a
     * field.
     */
    private fun downloadDatabase(context: Context) = EntryPointAccessors.fromApplication(
        context,
        DownloadContentProviderEntryPoint::class.java
    )
        .downloadDatabase()

    /**
     * Column names come from the entity's property names, so renaming a property also renames the
     * column that readers see.
     */
    private fun DownloadEntity.toCursor() =
        MatrixCursor(
            arrayOf(
                DownloadEntity::id.name,
                DownloadEntity::urlToDownload.name,
                DownloadEntity::version.name,
                DownloadEntity::fileName.name,
                DownloadEntity::folderName.name,
                DownloadEntity::state.name,
                DownloadEntity::sizeFile.name,
                DownloadEntity::extras.name,
                DownloadEntity::enableResume.name,
                DownloadEntity::enableCheckMd5.name,
                DownloadEntity::md5.name,
            )
        ).apply {
            // Values must follow the column order above. state is exposed as its enum name, and
            // the two flags become 1 or 0 because Cursor has no boolean type.
            addRow(
                arrayOf(
                    this@toCursor.id,
                    this@toCursor.urlToDownload,
                    this@toCursor.version,
                    this@toCursor.fileName,
                    this@toCursor.folderName,
                    this@toCursor.state.name,
                    this@toCursor.sizeFile,
                    this@toCursor.extras,
                    if (this@toCursor.enableResume) 1 else 0,
                    if (this@toCursor.enableCheckMd5) 1 else 0,
                    this@toCursor.md5,
                )
            )
        }


    /**
     * No setup is done here, because the database is resolved only when a query arrives.
     */
    override fun onCreate(): Boolean {
        return true
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("Only reading operations and update are allowed")
    }

    override fun getType(uri: Uri): String? {
        throw UnsupportedOperationException("Only reading and update operations are allowed")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("Only reading operations and update are allowed")
    }

    /**
     * Null is returned when the URI does not match, context or the last segment is missing, no
     * entity has that file name, or the lookup throws. For example, .../Download/video.mp4 looks
     * up the file name "video.mp4".
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? =
        when (matcher.match(uri)) {
            1 -> context?.applicationContext?.let { context ->
                uri.lastPathSegment?.let { filePath ->
                    try {
                        // The DAO call runs synchronously on the caller's thread.
                        downloadDatabase(context).downloadDao().findDownloadEntityByFileName(filePath)?.toCursor()
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            else -> null
        }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("Only reading operations and update are allowed")
    }
}
