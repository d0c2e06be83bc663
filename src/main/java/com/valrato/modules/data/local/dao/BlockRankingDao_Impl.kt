/*
 * Reads and writes BlockRankingCacheEntity rows in the block_ranking_cache table. The response
 * object is stored as text through Converters on write and parsed back on read. Inserts replace
 * any row with the same key. Deletes match by id. getBlockRanking returns a Flow that reruns its
 * query whenever Room reports a change to block_ranking_cache.
 */
package com.valrato.modules.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.valrato.modules.data.model.Converters
import com.valrato.modules.data.model.entity.BlockRankingCacheEntity
import com.valrato.modules.data.model.remote.playos.BlockRankingResponse

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "REMOVAL_OF_UNNECESSARY_PARENTHESES", "UNREACHABLE_CODE")
class BlockRankingDao_Impl(
    __db: RoomDatabase,
) : BlockRankingDao {
    private val __converters = Converters()

    private val __db: RoomDatabase

    private val __insertAdapterOfBlockRankingCacheEntity: EntityInsertAdapter<BlockRankingCacheEntity>
    init {
        this.__db = __db
        // The adapter binds parameters by position: 1 is id, 2 is the serialized response, 3 is
        // timestamp. These must match the column order in the INSERT.
        this.__insertAdapterOfBlockRankingCacheEntity = object : EntityInsertAdapter<BlockRankingCacheEntity>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `block_ranking_cache` (`id`,`response`,`timestamp`) VALUES (?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: BlockRankingCacheEntity) {
                statement.bindText(1, entity.id)
                val _tmp: String = __converters.fromBlockRankingResponse(entity.response)
                statement.bindText(2, _tmp)
                statement.bindLong(3, entity.timestamp)
            }
        }
    }

    /**
     * The flags ask for a writable connection inside a transaction, so the replace either commits
     * fully or not at all.
     */
    public override suspend fun insertBlockRanking(blockRanking: BlockRankingCacheEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfBlockRankingCacheEntity.insert(_connection, blockRanking)
    }

    public override suspend fun deleteBlockRanking(id: String): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM block_ranking_cache WHERE id = ?"
        // use closes the prepared statement even if binding or stepping throws.
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id)
            // A single step executes the DELETE. The number of removed rows is not read, so
            // deleting a missing id completes silently.
            _stmt.step()
        }
    }

    public override fun getBlockRanking(id: String): Flow<BlockRankingCacheEntity?> {
        val _sql: String = "SELECT * FROM block_ranking_cache WHERE id = ?"
        // The table-name array is what ties invalidation to this Flow. A write to
        // block_ranking_cache through Room makes it query again and emit the new row or null.
        return createFlow(__db, false, arrayOf("block_ranking_cache")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                // Looking up column indexes by name throws if the table lacks one of these
                // columns.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfResponse: Int = getColumnIndexOrThrow(_stmt, "response")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _result: BlockRankingCacheEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpResponse: BlockRankingResponse
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfResponse)
                    // If the converter cannot produce a response from the stored text, error
                    // throws and the Flow fails instead of emitting an entity.
                    _tmpResponse = __converters.toBlockRankingResponse(_tmp)
                        ?: error("Expected NON-NULL 'com.valrato.modules.`data`.model.remote.playos.BlockRankingResponse', but it was NULL.")
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    _result = BlockRankingCacheEntity(_tmpId,_tmpResponse,_tmpTimestamp)
                } else {
                    _result = null
                }
                _result
            }
        }
    }

    public companion object {
        /**
         * The empty list means the database needs no externally supplied converter for this DAO.
         * Converters is created directly in this class.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
