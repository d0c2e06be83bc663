/*
 * Caches one game's details per id for the UI to observe.
 */
package com.talmeza.modules.core.local.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.talmeza.modules.core.model.GameDetail

@Dao
interface GameDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGameDetail(gameDetail: GameDetail)

    /**
     * The LiveData emits null while no row with this id is stored, and emits again when
     * insertGameDetail replaces the row.
     */
    @Query("SELECT * FROM gameDetails WHERE id = :id")
    fun observeGameDetail(id: String): LiveData<GameDetail>

}
