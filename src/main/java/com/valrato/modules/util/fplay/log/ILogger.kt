package com.valrato.modules.util.fplay.log

/**
 * What Logger and LoggerSquare log through: one call per level.
 */
interface ILogger {
    fun debug(message: String)

    fun infor(message: String)

    fun verbose(message: String)
}
