/*
 * Builds a ShoppertainmentList from a response: each list item becomes a Data entry, the product
 * section becomes one ListProductForDisplay, and the code is copied, with nulls turned into empty
 * values.
 */
@file:JvmName("ShoppertainmentListKt")

package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.shoppertainment.ShoppertainmentResponse

private fun ShoppertainmentResponse.toList(): List<Data> {
    // Missing data or listItems gives an empty list; a null item leaves its id, title, description
    // and QR image empty.
    return this.data?.listItems.orEmpty().map {
        Data(
            it.chapterId.orEmpty(),
            it.fromTime.orEmpty(),
            it.toTime.orEmpty(),
            it.productImages.orEmpty(),
            it.item?.id.orEmpty(),
            it.item?.title.orEmpty(),
            it.item?.description.orEmpty(),
            it.item?.imageQrCode.orEmpty()
        )
    }
}

private fun ShoppertainmentResponse.toListProductForDisplay(): ListProductForDisplay {
    return ListProductForDisplay(
        this.data?.listProduct?.images.orEmpty(),
        this.data?.listProduct?.titleProduct.orEmpty(),
        this.data?.listProduct?.title.orEmpty(),
        this.data?.listProduct?.imageQrLisProduct.orEmpty()
    )
}

/**
 * listProductForDisplay is never null here, even when the response has no product section.
 */
fun ShoppertainmentResponse.toShoppertainmentList(): ShoppertainmentList {
    return ShoppertainmentList(
        this.code.orEmpty(),
        data = toList(),
        listProductForDisplay = toListProductForDisplay()
    )
}
