/*
 * Caches the country list, which observers receive as LiveData and writers swap wholesale through
 * replaceCountries.
 */
package com.talmeza.modules.core.local.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.talmeza.modules.core.model.Country

@Dao
interface CountryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCountries(countries: List<Country>): List<Long>

    @Query("SELECT * FROM countries")
    fun observeCountries(): LiveData<List<Country>>


    /**
     * Clearing first removes countries missing from the new list, and the transaction keeps
     * observers from seeing an empty table mid-swap.
     */
    @Transaction
    fun replaceCountries(countries: List<Country>) {
        deleteCountries()
        insertCountries(countries)
    }

    @Query("DELETE FROM countries")
    fun deleteCountries(): Int
}
