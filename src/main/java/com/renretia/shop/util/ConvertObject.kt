package com.renretia.shop.util

import com.renretia.shop.model.OptionProduct
import com.renretia.shop.model.Product

/**
 * Turns a cart product's options into the option list that order and payment requests carry.
 */
object ConvertObject {
    /** One entry per option: its id and the value selected (empty when none is). */
    @JvmStatic
    fun convertToItem(product: Product): List<OptionProduct> =
        product.listOption.orEmpty().map {
            OptionProduct(it.optionId?.toString() ?: "", it.option_selected ?: "")
        }
}
