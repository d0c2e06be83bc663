/*
 * Keeps the list of background images for the UI to observe, swapping the whole list at once when
 * new data arrives.
 */
package com.talmeza.modules.core.local.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.talmeza.modules.core.model.BackgroundImage

@Dao
interface BackgroundImageDao {
    @Query("SELECT * FROM backgroundImages")
    fun observeBackgroundImages(): LiveData<List<BackgroundImage>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBackgroundImages(backgroundImages: List<BackgroundImage>): List<Long>

    /**
     * Delete and insert run in one transaction, so LiveData observers see either the old list or
     * the new one, never the empty table in between. An empty argument leaves the table empty.
     */
    @Transaction
    fun replaceBackgroundImages(backgroundImages: List<BackgroundImage>) {
        deleteBackgroundImages()
        insertBackgroundImages(backgroundImages)
    }

    @Query("DELETE FROM backgroundImages")
    fun deleteBackgroundImages(): Int
}
