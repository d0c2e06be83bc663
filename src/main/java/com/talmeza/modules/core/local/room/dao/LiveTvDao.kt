/*
 * Caches live TV data, namely the channel list, per-channel details, daily schedules, stream data,
 * report errors and source providers, each observed as LiveData. Each replace method pairs a
 * delete with an insert in one transaction. The channel list and the source-provider list are
 * swapped wholesale. Schedules are replaced only for the given channel and day, and report errors
 * only for the given bid.
 */
package com.talmeza.modules.core.local.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.talmeza.modules.core.model.Channel
import com.talmeza.modules.core.model.ChannelDetail
import com.talmeza.modules.core.model.ChannelSourceProvider
import com.talmeza.modules.core.model.ReportError
import com.talmeza.modules.core.model.ScheduleOfChannel
import com.talmeza.modules.core.remote.response.StreamResponse

@Dao
interface LiveTvDao {
    @Query("SELECT * FROM channels")
    fun observeChannels(): LiveData<List<Channel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChannels(channels: List<Channel>)

    @Query("DELETE FROM channels")
    fun deleteChannels(): Int

    @Transaction
    fun replaceChannels(channels: List<Channel>) {
        deleteChannels()
        insertChannels(channels)
    }

    /**
     * Emits null until insertChannelDetail has stored a detail with this key.
     */
    @Query("SELECT * FROM channelDetails WHERE channelKey = :channelId")
    fun observeChannelDetail(channelId: String): LiveData<ChannelDetail>

    @Query("SELECT * FROM scheduleOfChannels WHERE idChannel = :channelId and day = :day")
    fun observeSchedule(channelId: String, day: String): LiveData<List<ScheduleOfChannel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChannelDetail(channelDetail: ChannelDetail): Long

    /**
     * Rows whose key already exists are skipped rather than updated. replaceSchedule first clears
     * that channel's rows for the day, so the new list is not blocked by them.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSchedule(scheduleOfChannel: List<ScheduleOfChannel>)

    @Query("DELETE FROM scheduleOfChannels WHERE idChannel = :channelId AND day = :day")
    fun deleteScheduleOfChannel(channelId: String, day: String): Int

    @Transaction
    fun replaceSchedule(
        channelId: String,
        day: String,
        scheduleOfChannel: List<ScheduleOfChannel>
    ) {
        deleteScheduleOfChannel(channelId, day)
        insertSchedule(scheduleOfChannel)
    }

    @Query("SELECT * FROM streamData WHERE idChannel = :channelId")
    fun observeStreamData(channelId: String): LiveData<StreamResponse.Data>

    /**
     * REPLACE lets a newer stream response with the same key overwrite the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStreamData(data: StreamResponse.Data)

    @Query("SELECT * FROM reportErrors WHERE bid = :bid")
    fun observeReportErrors(bid: String): LiveData<List<ReportError>>

    @Query("DELETE FROM reportErrors WHERE bid = :bid")
    fun deleteReportErrors(bid: String): Int

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertReportErrors(reportErrors: List<ReportError>)

    /**
     * The type argument is matched against the bid column, so report errors for other bids are
     * kept.
     */
    @Transaction
    fun replaceReportErrors(type: String, reportErrors: List<ReportError>) {
        deleteReportErrors(type)
        insertReportErrors(reportErrors)
    }

    @Query("SELECT * FROM channelSourceProviders WHERE contentId = :channelId")
    fun observeChannelSourceProviders(channelId: String): LiveData<List<ChannelSourceProvider>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChannelSourceProviders(channels: List<ChannelSourceProvider>)

    @Query("DELETE FROM channelSourceProviders")
    fun deleteChannelSourceProviders(): Int

    /**
     * The delete clears the providers of every channel, although reads filter by contentId.
     * Providers for channels missing from the new list are therefore removed too.
     */
    @Transaction
    fun replaceChannelSourceProviders(channels: List<ChannelSourceProvider>) {
        deleteChannelSourceProviders()
        insertChannelSourceProviders(channels)
    }
}
