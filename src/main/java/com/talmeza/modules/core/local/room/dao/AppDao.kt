/*
 * Room DAO for the App table: replaceAll clears the table and inserts the given list in one
 * transaction, and getAll exposes the table as LiveData that re-queries on change.
 */
package com.talmeza.modules.core.local.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.talmeza.modules.core.model.App

@Dao
interface AppDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(listApp: List<App>): List<Long>

    @Transaction
    fun replaceAll(listApp: List<App>) {
        deleteAll()
        insertAll(listApp)
    }

    @Query("DELETE FROM App")
    fun deleteAll(): Int

    @Query("SELECT * FROM App")
    fun getAll(): LiveData<List<App>>
}
