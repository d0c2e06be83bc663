package com.renretia.shop.model

/**
 * The shop's home layout, as the splash screen receives it. Its callers read none of its fields yet.
 */
class HomeModel
