/*
 * Maps a people VOD response into domain objects in three ways: a plain People list, a list of
 * generic Items, and one horizontal Block that wraps those Items. Each mapper walks result in
 * order and turns null optional text fields into empty strings, while id passes through as given.
 * The Item and Block mappers also read the new-ribbon icon from SharedPreferences when isNew is
 * "1". None of the three calls another, so each can be used alone.
 */
package com.valrato.modules.domain.model.movie

import com.valrato.modules.data.model.remote.VodPeopleResponse
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.util.convertToListDomainData
import com.valrato.modules.util.fplay.SharedPreferences

/**
 * Every field defaults to an empty string, so any field a mapper leaves out is empty rather than
 * null.
 */
data class People(
    val id: String = "",
    val ribbonPayment: String = "",
    val ribbonNew: String = "",
    val horizontalImage: String = "",
    val titleVietnam: String = "",
    val isNew: String = "",
    val releaseDate: String = "",
    val minAge: String = "",
    val avgDuration: String = "",
    val genre: String = "",
    val nation: String = ""
)

/**
 * A null result gives an empty list. ribbonNew, isNew, minAge and genre are never set here, so
 * they keep their empty defaults.
 */
fun VodPeopleResponse.toPeople(): List<People> {
    val list = arrayListOf<People>()
    result?.forEach {
        list.add(
            People(
                id = it.id,
                ribbonPayment =it.ribbonPayment.orEmpty(),
                horizontalImage = it.horizontalImage.orEmpty(),
                titleVietnam = it.titleVietnam.orEmpty(),
                releaseDate = it.releaseDate.orEmpty(),
                avgDuration = it.avgDuration.orEmpty(),
                nation = it.nation.orEmpty(),
            )
        )
    }
    return list
}

/**
 * A null result gives an empty list. Only an isNew of "1" marks the item new and gets the
 * configured icon. Any other value, null included, leaves ribbonNew empty, while
 * isNew keeps the raw flag.
 */
fun VodPeopleResponse.toItem(sharedPreferences: SharedPreferences): List<Item> {
    val result = result ?: return emptyList()
    // Each payload item becomes one Item in the same order. category takes the first genre's name
    // and is empty when genres is null or empty.
    return result.map { payloadItem ->
        Item(
            id = payloadItem.id,
            ribbonPayment = payloadItem.ribbonPayment.orEmpty(),
            horizontalImage = payloadItem.horizontalImage.orEmpty(),
            titleVie = payloadItem.titleVietnam.orEmpty(),
            ribbonNew = if (payloadItem.isNew == "1") sharedPreferences.configIconNew() else "",
            avgDuration = payloadItem.avgDuration.orEmpty(),
            releaseDate = payloadItem.releaseDate.orEmpty(),
            nation = payloadItem.nation.orEmpty(),
            isNewRibbon = payloadItem.isNew == "1",
            minAge = payloadItem.ageMin?:"",
            isNew = payloadItem.isNew,
            category = payloadItem.genres?.firstOrNull()?.name ?: "",
        )
    }
}

/**
 * Unlike toItem, a null or empty result gives null rather than an empty container. Each Item also
 * carries metaData, priorityTag and poster overlays, which toItem leaves out.
 */
fun VodPeopleResponse.toBlock(sharedPreferences: SharedPreferences): Block? {
    val list = arrayListOf<Item>()
    val result = result
    if (result.isNullOrEmpty()) return null
    result.forEach {
        // Poster overlays are converted with the same SharedPreferences, and a null overlay list
        // becomes empty.
        val p = Item(
            id = it.id,
            ribbonPayment = it.ribbonPayment.orEmpty(),
            horizontalImage = it.horizontalImage.orEmpty(),
            titleVie = it.titleVietnam.orEmpty(),
            ribbonNew =
                if (it.isNew == "1") sharedPreferences.configIconNew() else "",
            isNewRibbon = it.isNew == "1",
            releaseDate = it.releaseDate.orEmpty(),
            minAge = it.ageMin.orEmpty(),
            avgDuration = it.avgDuration.orEmpty(),
            category = it.genres?.firstOrNull()?.name.orEmpty(),
            nation = it.nation.orEmpty(),
            metaData = it.metaData.orEmpty(),
            isNew = it.isNew,
            priorityTag = it.priorityTag.orEmpty(),
            posterOverlay = it.posterOverlays?.convertToListDomainData(sharedPreferences).orEmpty()
        )
        list.add(p)
    }
    // The id, name, subName and type are fixed, so only items change with the response.
    return Block(
        id = "VodPeople",
        name = "Nội dung tham gia",
        subName = "Bắt đầu thưởng thức ngay.",
        type = Block.Type.Horizontal,
        items = list
    )
}
