package com.renretia.shop.adapter.detailproductadapter

/**
 * Stands only as a type: ListOptionAdapter's rows keep a field of it, and nothing builds or calls it.
 */
class OptionProductAdapterV2
