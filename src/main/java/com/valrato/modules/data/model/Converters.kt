/*
 * Converts nested model objects to JSON text and back so Room can store each one in a single text
 * column, using one shared Moshi instance. Each from method writes a value through its matching
 * adapter, and the paired to method parses the column string with that same adapter, so a pair
 * must keep sharing one adapter for a value to survive a round trip. The list converters turn a
 * null list or a null column into an empty list. The single-object converters return whatever
 * Moshi parses, which may be null. Adapters are built lazily on first use, except the ranking
 * adapter.
 */
package com.valrato.modules.data.model

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrato.modules.data.model.entity.PosterOverlay
import com.valrato.modules.data.model.entity.event_trigger.EventTriggerLocalHistory.Button
import com.valrato.modules.data.model.entity.event_trigger.EventTriggerLocalHistory.EventTriggerDetail
import com.valrato.modules.data.model.entity.playos.BlockItem.Detail
import com.valrato.modules.data.model.entity.playos.BlockItem.Detail.People
import com.valrato.modules.data.model.entity.playos.BlockItem.Image
import com.valrato.modules.data.model.entity.playos.BlockItem.Label
import com.valrato.modules.data.model.entity.playos.BlockItem.LiveTvInformation
import com.valrato.modules.data.model.entity.playos.BlockItem.Resolution
import com.valrato.modules.data.model.entity.playos.BlockItem.RibbonInformation
import com.valrato.modules.data.model.entity.playos.BlockItem.TrailerInformation
import com.valrato.modules.data.model.remote.playos.BlockRankingResponse
import java.io.IOException

class Converters {
    /**
     * KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by reflection,
     * honouring constructor parameters and default values; every adapter in this class comes from
     * this one instance.
     */
    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
    /**
     * This adapter is created eagerly when Converters is constructed, unlike the lazy ones below,
     * so any error while building it shows up at construction rather than at the first conversion.
     */
    private val jsonAdapter: JsonAdapter<BlockRankingResponse> =
        moshi.adapter(BlockRankingResponse::class.java)
    /**
     * Lazy, so the reflective adapter is built only the first time a Label column is read or
     * written; Kotlin's default lazy mode is synchronized, so concurrent first calls share one
     * instance.
     */
    private val blockItemLabelJsonAdapter: JsonAdapter<Label> by lazy {
        moshi.adapter(Label::class.java)
    }
    private val blockItemLiveTvInformationResolutionJsonAdapter: JsonAdapter<Resolution> by lazy {
        moshi.adapter(Resolution::class.java)
    }
    private val blockItemLiveTvInformationJsonAdapter: JsonAdapter<LiveTvInformation> by lazy {
        moshi.adapter(LiveTvInformation::class.java)
    }
    private val blockItemImageJsonAdapter: JsonAdapter<Image> by lazy {
        moshi.adapter(Image::class.java)
    }
    private val blockItemDetailJsonAdapter: JsonAdapter<Detail> by lazy{
        moshi.adapter(Detail::class.java)
    }
    private val blockItemDetailPeopleJsonAdapter : JsonAdapter<People> by lazy{
        moshi.adapter(People::class.java)
    }
    private val blockItemTrailerInformationJsonAdapter : JsonAdapter<TrailerInformation> by lazy{
        moshi.adapter(TrailerInformation::class.java)
    }
    /**
     * A generic list cannot be described by a plain class literal because of type erasure, so the
     * element type is spelled out here for Moshi.
     */
    private val stringType  = Types.newParameterizedType(
        List::class.java,
        String::class.java
    )
    private val stringAdapter: JsonAdapter<List<String>> by lazy{
        moshi.adapter(stringType)
    }
    /**
     * MutableList::class.java and List::class.java both resolve to java.util.List, so this type
     * matches one built from List.
     */
    private val labelType = Types.newParameterizedType(
        MutableList::class.java,
        Label::class.java
    )
   private val labelAdapter: JsonAdapter<List<Label>> by lazy {
       moshi.adapter(labelType)
   }
    private val posterOverlayType = Types.newParameterizedType(
        MutableList::class.java,
        PosterOverlay::class.java
    )
    private val posterOverlayAdapter: JsonAdapter<List<PosterOverlay>> by lazy {
        moshi.adapter(posterOverlayType)
    }
    private val blockItemRibbonsInformationType = Types.newParameterizedType(
        List::class.java,RibbonInformation::class.java
    )
   private val blockItemRibbonsInformationAdapter : JsonAdapter<List<RibbonInformation>> by lazy{
       moshi.adapter(blockItemRibbonsInformationType)
   }
    private val eventTriggerDetailAdapter : JsonAdapter<EventTriggerDetail> by lazy {
        moshi.adapter(EventTriggerDetail::class.java)
    }
    /**
     * The type is built inside the lazy block, so this local labelType describes a list of Button
     * and shadows the class-level Label list type.
     */
    private val buttonEventTriggerAdapter: JsonAdapter<List<Button>> by lazy {
        val labelType = Types.newParameterizedType(
            MutableList::class.java,
            Button::class.java
        )
        moshi.adapter(labelType)
    }

    /**
     * Writes the object as a JSON object string; toBlockItemDetailPeopleResponse reads it back
     * with the same adapter.
     */
    @TypeConverter
    fun fromBlockItemDetailPeopleResponse(value: People): String {
        return blockItemDetailPeopleJsonAdapter.toJson(value)
    }
    @TypeConverter
    fun fromBlockItemDetailResponse(value: Detail): String {
        return blockItemDetailJsonAdapter.toJson(value)
    }
    @TypeConverter
    fun fromBlockItemImageResponse(value: Image): String {
        return blockItemImageJsonAdapter.toJson(value)
    }
    @TypeConverter
    fun fromBlockItemLabelResponse(value: Label): String {
        return blockItemLabelJsonAdapter.toJson(value)
    }
    @TypeConverter
    fun fromBlockItemLiveTvInformationResolutionResponse(value: Resolution): String {
        return blockItemLiveTvInformationResolutionJsonAdapter.toJson(value)
    }
    @TypeConverter
    fun fromBlockItemLiveTvInformationResponse(information: LiveTvInformation?): String {
        return blockItemLiveTvInformationJsonAdapter.toJson(information)
    }
    @TypeConverter
    fun fromBlockItemTrailerInformationResponse(value : TrailerInformation) : String {
        return blockItemTrailerInformationJsonAdapter.toJson(value)
    }
    @TypeConverter
    fun fromBlockRankingResponse(value: BlockRankingResponse) : String {
        return jsonAdapter.toJson(value)
    }
    @TypeConverter
    fun fromEventTriggerDetail(value: EventTriggerDetail): String {
        return eventTriggerDetailAdapter.toJson(value)
    }
    /**
     * A null list is written as "[]", the same text as an empty list, so after a round trip
     * through toListBlockItemRibbonsInformation a stored null comes back as an empty list.
     */
    @TypeConverter
    fun fromListBlockItemRibbonsInformation(list: List<RibbonInformation>?): String {
        return blockItemRibbonsInformationAdapter.toJson(list ?: emptyList())
    }
    @TypeConverter
    fun fromListButtonEventTriggerInformation(list: List<Button>?): String {
        return buttonEventTriggerAdapter.toJson(list ?: emptyList())
    }
    @TypeConverter
    fun fromListLabel(list: List<Label>?): String {
        return labelAdapter.toJson(list ?: emptyList())
    }
    @TypeConverter
    fun fromListPosterOverlay(list: List<PosterOverlay>?): String {
        return posterOverlayAdapter.toJson(list ?: emptyList())
    }
    @TypeConverter
    fun fromListString(list: List<String>?): String {
        return stringAdapter.toJson(list ?: emptyList())
    }

    /**
     * Moshi's fromJson throws on malformed text and returns null when the column holds the JSON
     * literal null, which is why the return type is nullable.
     */
    @Throws(IOException::class)
    @TypeConverter
    fun toBlockItemDetailPeopleResponse(value: String): People? {
        return blockItemDetailPeopleJsonAdapter.fromJson(value)
    }
    @TypeConverter
    fun toBlockItemDetailResponse(value: String): Detail? {
        return blockItemDetailJsonAdapter.fromJson(value)
    }
    @TypeConverter
    fun toBlockItemImageResponse(value: String): Image? {
        return blockItemImageJsonAdapter.fromJson(value)
    }
    @Throws(IOException::class)
    @TypeConverter
    fun toBlockItemLabelResponse(value: String): Label? {
        return blockItemLabelJsonAdapter.fromJson(value)
    }
    @Throws(IOException::class)
    @TypeConverter
    fun toBlockItemLiveTvInformationResolutionResponse(value: String): Resolution? {
        return blockItemLiveTvInformationResolutionJsonAdapter.fromJson(value)
    }
    @TypeConverter
    fun toBlockItemLiveTvInformationResponse(value: String): LiveTvInformation? {
        return blockItemLiveTvInformationJsonAdapter.fromJson(value)
    }
    @TypeConverter
    fun toBlockItemTrailerInformationResponse(value : String) : TrailerInformation?{
        return blockItemTrailerInformationJsonAdapter.fromJson(value)
    }
    /**
     * The parameter is non-null, so this reader suits only non-null columns; Moshi parses the
     * nested parts of the response recursively through the same instance.
     */
    @TypeConverter
    fun toBlockRankingResponse(value: String) : BlockRankingResponse?{
        return jsonAdapter.fromJson(value)
    }
    @TypeConverter
    fun toEventTriggerDetail(value: String): EventTriggerDetail? {
        return eventTriggerDetailAdapter.fromJson(value)
    }
    /**
     * There are three cases here. A null column gives an empty list. The text "null" makes
     * fromJson return null, which also gives an empty list. The text "[]" parses to an empty list.
     * Malformed text still throws from fromJson.
     */
    @TypeConverter
    fun toListBlockItemRibbonsInformation(value:String?) : List<RibbonInformation>{
        return value?.let { blockItemRibbonsInformationAdapter.fromJson(it) } ?: emptyList()
    }
    @Throws(IOException::class)
    @TypeConverter
    fun toListButtonEventTriggerInformation(value: String?): List<Button> {
        return value?.let { buttonEventTriggerAdapter.fromJson(it) }?: emptyList()
    }
    @TypeConverter
    fun toListLabel(value: String?): List<Label>{
        return value?.let{labelAdapter.fromJson(it)} ?: emptyList()
    }
    @TypeConverter
    fun toListPosterOverlay(value: String?) : List<PosterOverlay>{
        return value?.let{ posterOverlayAdapter.fromJson(it) } ?: emptyList()
    }
    /**
     * This uses the same null handling as the other list readers: for example, the text ["a","b"]
     * yields a two-element list, while a null column yields an empty one.
     */
    @TypeConverter
    fun toListString(value: String?) : List<String> {
        return value?.let{stringAdapter.fromJson(it)} ?: emptyList()
    }
}
