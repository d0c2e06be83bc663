/*
 * Flattens a people info response into a PeopleInfo. It takes the portrait image and runs the
 * nested blocks through processDataBlock. A null data gives a PeopleInfo whose fields are all
 * empty.
 */
package com.valrato.modules.domain.model.movie

import com.valrato.modules.data.model.remote.PeopleInfoResponse
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.playos.processDataBlock

data class PeopleInfo(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val image: String = "",
    val blocks: List<Block> = listOf()
)

/**
 * Each field falls back on its own, so a present data with missing parts still fills the rest.
 */
fun PeopleInfoResponse.toData(): PeopleInfo {
    return PeopleInfo(
        id = data?.id ?: "",
        title = data?.title ?: "",
        description = data?.description ?: "",
        image = data?.image?.portrait ?: "",
        blocks = data?.blocks?.processDataBlock() ?: listOf()
    )
}
