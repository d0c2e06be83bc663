package com.renretia.shop.model

/**
 * The shop's settings, as the splash screen saves them. Its callers read none of its fields yet.
 */
class ConfigModel
