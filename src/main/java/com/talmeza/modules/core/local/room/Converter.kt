/*
 * Stores nested model objects and lists that Room cannot hold directly as JSON text columns, and
 * turns them back into objects, using Gson. Each stored type has a pair of @TypeConverter methods:
 * a writer that serializes with Gson.toJson, and a reader that parses with Gson.fromJson and a
 * TypeToken. Room picks a pair by its exact declared parameter and return types, so each reader
 * must stay the exact inverse of its writer. Most single-object pairs write null as an empty
 * string and read an empty string as a default-constructed object, so a stored null comes back as
 * an empty instance, not null. No state is shared between calls, because each call builds a fresh
 * Gson.
 */
package com.talmeza.modules.core.local.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talmeza.modules.core.model.ChannelDetail
import com.talmeza.modules.core.model.PaymentPackagePlan
import com.talmeza.modules.core.model.SportLive
import com.talmeza.modules.core.model.SportSchedule
import com.talmeza.modules.core.model.SportTeamInRank
import com.talmeza.modules.core.model.SportTeamInRankGroup
import com.talmeza.modules.core.model.SportTournament
import com.talmeza.modules.core.model.VodStructure

/**
 * Has no fields, so the result of every conversion depends only on its argument.
 */
class Converter {

    @TypeConverter
    fun fromStringToChannel(string: String): SportSchedule.Channel {
        // An empty string is what toJsonChannel writes for null, so this branch turns a stored
        // null into SportSchedule.Channel() instead of calling Gson.
        if (string.isEmpty()) return SportSchedule.Channel()
        // The anonymous TypeToken subclass keeps the full type at runtime. For a plain class this
        // is the same as passing the class, but the list readers below need it to keep their
        // element type.
        val type = object : TypeToken<SportSchedule.Channel>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun toJsonChannel(channel: SportSchedule.Channel?): String {
        // Writes "" rather than the JSON literal null, so the reader's empty check can catch it.
        // For example, toJsonChannel(null) gives "", and fromStringToChannel("") then gives
        // SportSchedule.Channel().
        if (channel == null) return ""
        return Gson().toJson(channel)
    }

    @TypeConverter
    fun fromStringToSeason(string: String): SportTournament.Season {
        // Unlike the SportSchedule readers, this one has no empty-string branch, and its writer
        // takes only a non-null season. The column is therefore expected to hold JSON written by
        // toJsonSeason.
        val type = object : TypeToken<SportTournament.Season>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun toJsonSeason(season: SportTournament.Season): String {
        return Gson().toJson(season)
    }

    @TypeConverter
    fun fromStringToTeamOne(string: String): SportSchedule.TeamOne {
        // TeamOne and TeamTwo are separate types, so each needs its own pair even though their
        // bodies are identical.
        if (string.isEmpty()) return SportSchedule.TeamOne()
        val type = object : TypeToken<SportSchedule.TeamOne>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun toJsonTeamOne(one: SportSchedule.TeamOne?): String {
        if (one == null) return ""
        return Gson().toJson(one)
    }

    @TypeConverter
    fun fromStringToTeamTwo(string: String): SportSchedule.TeamTwo {
        if (string.isEmpty()) return SportSchedule.TeamTwo()
        val type = object : TypeToken<SportSchedule.TeamTwo>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun toJsonTeamTwo(two: SportSchedule.TeamTwo?): String {
        if (two == null) return ""
        return Gson().toJson(two)
    }

    @TypeConverter
    fun fromStringToRound(string: String): SportSchedule.Round {
        if (string.isEmpty()) return SportSchedule.Round()
        val type = object : TypeToken<SportSchedule.Round>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun toJsonRound(round: SportSchedule.Round?): String {
        if (round == null) return ""
        return Gson().toJson(round)
    }

    @TypeConverter
    fun fromStringToSportTeamInRank(string: String): SportTeamInRank.Team {
        // SportTeamInRank.Team and SportTeamInRankGroup.Team are different classes. Every reader
        // takes the same single String parameter, so each needs a distinct method name.
        if (string.isEmpty()) return SportTeamInRank.Team()
        val type = object : TypeToken<SportTeamInRank.Team>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun toJsonSportTeamInRank(team: SportTeamInRank.Team?): String {
        if (team == null) return ""
        return Gson().toJson(team)
    }

    @TypeConverter
    fun fromStringToTeamInSportTeamInRankGroup(string: String): SportTeamInRankGroup.Team {
        if (string.isEmpty()) return SportTeamInRankGroup.Team()
        val type = object : TypeToken<SportTeamInRankGroup.Team>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun toJsonTeamInRankGroup(team: SportTeamInRankGroup.Team?): String {
        if (team == null) return ""
        return Gson().toJson(team)
    }

    @TypeConverter
    fun fromStringToGroupInSportTeamInRankGroup(string: String): SportTeamInRankGroup.Group {
        if (string.isEmpty()) return SportTeamInRankGroup.Group()
        val type = object : TypeToken<SportTeamInRankGroup.Group>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun toJsonGroupInRankGroup(group: SportTeamInRankGroup.Group?): String {
        if (group == null) return ""
        return Gson().toJson(group)
    }

    @TypeConverter
    fun fromStringToChannelInSportLive(string: String): SportLive.Channel {
        // SportLive.Channel is a different class from SportSchedule.Channel. Room resolves
        // converters by type, so both pairs can coexist with the same empty-string and null
        // handling.
        if (string.isEmpty()) return SportLive.Channel()
        val type = object : TypeToken<SportLive.Channel>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun toJsonLiveChannel(channel: SportLive.Channel?): String {
        if (channel == null) return ""
        return Gson().toJson(channel)
    }

    @TypeConverter
    fun fromStringToRoundInSportLive(string: String): SportLive.Round {
        if (string.isEmpty()) return SportLive.Round()
        val type = object : TypeToken<SportLive.Round>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun toJsonLiveRound(round: SportLive.Round?): String {
        if (round == null) return ""
        return Gson().toJson(round)
    }

    @TypeConverter
    fun fromStringToTeamInSportLive(string: String): SportLive.Team {
        if (string.isEmpty()) return SportLive.Team()
        val type = object : TypeToken<SportLive.Team>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun toJsonLiveTeam(team: SportLive.Team?): String {
        if (team == null) return ""
        return Gson().toJson(team)
    }

    @TypeConverter
    fun fromStringToSeasonInSportLive(string: String): SportLive.Season {
        if (string.isEmpty()) return SportLive.Season()
        val type = object : TypeToken<SportLive.Season>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun toJsonLiveSeason(season: SportLive.Season?): String {
        if (season == null) return ""
        return Gson().toJson(season)
    }

    @TypeConverter
    fun fromStringToStream(string: String): List<ChannelDetail.Stream> {
        // The List element type must survive erasure through the TypeToken. Without it, Gson would
        // build generic maps instead of ChannelDetail.Stream objects.
        val type = object : TypeToken<List<ChannelDetail.Stream>>() {}.type
        // There is no empty-string branch here, so the column must hold a JSON array. For example,
        // "[]" reads back as an empty list.
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun toJsonChannelStreams(stream: List<ChannelDetail.Stream>): String {
        // An empty list is written as "[]", which fromStringToStream reads back as an empty list.
        return Gson().toJson(stream)
    }

    @TypeConverter
    fun fromStringToStreamScheduleOfChannel(string: String): List<com.talmeza.modules.core.model.ScheduleOfChannel.Stream> {
        val type = object : TypeToken<List<com.talmeza.modules.core.model.ScheduleOfChannel.Stream>>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun toJsonScheduleOfChannelStreams(streams: List<com.talmeza.modules.core.model.ScheduleOfChannel.Stream>): String {
        return Gson().toJson(streams)
    }

    @TypeConverter
    fun fromStringToArrayList(string: String): ArrayList<String> {
        // This reader and fromStringToList accept the same JSON array text. For example, ["a","b"]
        // gives a two-element list from either of them.
        val type = object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun stringArrayListToJson(list: ArrayList<String>): String? {
        return Gson().toJson(list)
    }

    /**
     * Room keeps ArrayList<String> and List<String> apart by declared type, so this writer and
     * fromStringToList form a second pair beside the ArrayList one.
     */
    @TypeConverter
    fun stringListToJson(list: List<String>?): String? {
        // A null list becomes the text null from Gson, not the empty string that the single-object
        // writers use for null.
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromStringToList(string: String): List<String> {
        // The token names ArrayList, so the List returned is an ArrayList. This matches the output
        // of fromStringToArrayList for the same input.
        val type = object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun fromStringToSeasonVideos(string: String): List<com.talmeza.modules.core.model.VodDetails.SeasonVideo> {
        // Season videos, related videos, episodes and payment gateways are all read through
        // ArrayList tokens. Their writers accept any List, and Gson writes it as the same JSON
        // array.
        val type = object : TypeToken<ArrayList<com.talmeza.modules.core.model.VodDetails.SeasonVideo>>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun toJsonSeasonVideos(list: List<com.talmeza.modules.core.model.VodDetails.SeasonVideo>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromStringToRelatedVideos(string: String): List<com.talmeza.modules.core.model.VodDetails.RelatedVideo> {
        val type = object : TypeToken<ArrayList<com.talmeza.modules.core.model.VodDetails.RelatedVideo>>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun toJsonRelatedVideos(list: List<com.talmeza.modules.core.model.VodDetails.RelatedVideo>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromStringToEpisodes(string: String): List<com.talmeza.modules.core.model.VodDetails.Episode> {
        val type = object : TypeToken<ArrayList<com.talmeza.modules.core.model.VodDetails.Episode>>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun toJsonEpisodes(list: List<com.talmeza.modules.core.model.VodDetails.Episode>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromStringToVodStructures(string: String): List<VodStructure> {
        // The token names List rather than ArrayList, so Gson chooses which list implementation to
        // build.
        val type = object : TypeToken<List<VodStructure>>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun toJsonVodStructures(vodStructure: List<VodStructure>): String {
        return Gson().toJson(vodStructure)
    }

    @TypeConverter
    fun fromStringToPayment(string: String): com.talmeza.modules.core.model.VodDetails.Payment {
        // Like the SportTournament.Season reader, this has no empty-string branch. It relies on
        // toJsonPayment, whose parameter is non-null, having written the column.
        val type = object : TypeToken<com.talmeza.modules.core.model.VodDetails.Payment>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun toJsonPayment(payment: com.talmeza.modules.core.model.VodDetails.Payment): String {
        return Gson().toJson(payment)
    }

    @TypeConverter
    fun fromStringToPaymentGateway(string: String): List<PaymentPackagePlan.PaymentGatewayInfo> {
        val type = object : TypeToken<ArrayList<PaymentPackagePlan.PaymentGatewayInfo>>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun toJsonPaymentGateways(list: List<PaymentPackagePlan.PaymentGatewayInfo>): String {
        // Each PaymentGatewayInfo becomes one element of the JSON array, and
        // fromStringToPaymentGateway reads them back in the same order.
        return Gson().toJson(list)
    }
}
