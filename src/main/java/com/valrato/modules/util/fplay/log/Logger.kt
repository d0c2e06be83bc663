/*
 * Forwards debug, info and verbose messages to one LoggerSquare, created lazily on the first log
 * call and reused afterwards.
 */
package com.valrato.modules.util.fplay.log

object Logger : ILogger {
    private val logger by lazy {
        LoggerSquare()
    }

    const val TAG = "Tear"

    override fun debug(message: String) {
        logger.debug(message)
    }

    override fun infor(message: String) {
        logger.infor(message)
    }

    override fun verbose(message: String) {
        logger.verbose(message)
    }
}
