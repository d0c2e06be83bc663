/*
 * Sends each debug, info or verbose message to every installed logcat logger that accepts that
 * priority, tagged with Logger.TAG. When LogcatLogger is not installed, each method does nothing.
 */
package com.valrato.modules.util.fplay.log

import logcat.LogPriority
import logcat.LogcatLogger

class LoggerSquare : ILogger {
    override fun debug(message: String) {
        val priority = LogPriority.DEBUG
        if (LogcatLogger.isInstalled) {
            // Each logger is checked on its own, so one that drops this priority does not stop the
            // others from receiving the message.
            LogcatLogger.loggers
                .filter { it.isLoggable(priority) }
                .forEach { it.log(priority, Logger.TAG, message) }
        }
    }

    override fun infor(message: String) {
        val priority = LogPriority.INFO
        if (LogcatLogger.isInstalled) {
            LogcatLogger.loggers
                .filter { it.isLoggable(priority) }
                .forEach { it.log(priority, Logger.TAG, message) }
        }
    }
    override fun verbose(message: String) {
        val priority = LogPriority.VERBOSE
        if (LogcatLogger.isInstalled) {
            LogcatLogger.loggers
                .filter { it.isLoggable(priority) }
                .forEach { it.log(priority, Logger.TAG, message) }
        }
    }
}
