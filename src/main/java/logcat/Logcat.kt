@file:JvmName("Logcat")

package logcat

import logcat.LogPriority.DEBUG
import logcat.LogcatLogger.Companion.isInstalled
import logcat.LogcatLogger.Companion.loggers

/**
 * Log a message with [logcat].
 *
 * @param priority The [LogPriority] of the log entry, defaults to [DEBUG].
 * @param tag The log message tag. If null or not set the simpleName of the class containing the call
 * of [logcat] is used.
 * @param message A lambda function that returns the message to log.
 */
inline fun Any.logcat(
  priority: LogPriority = DEBUG,
  tag: String? = null,
  message: () -> String
) {
  // Keep this method quickly returning when no logging should take place.
  if (!isInstalled) {
    return
  }

  // Filtering first means the tag and message are computed only when at least one logger accepts
  // this priority.
  val loggableLoggers = loggers.filter { logger ->
    logger.isLoggable(priority)
  }

  if (loggableLoggers.isNotEmpty()) {
    // The tag lookup and message() each run once and are shared by every accepting logger.
    val resolvedTag = tag ?: outerClassSimpleNameInternalOnlyDoNotUseKThxBye()
    val resolvedMessage = message()
    for (logger in loggableLoggers) {
      logger.log(priority, resolvedTag, resolvedMessage)
    }
  }
}

/**
 * Log a message with [logcat].
 *
 * @param priority The [LogPriority] of the log entry, defaults to [DEBUG].
 * @param tag The log message tag.
 * @param message A lambda function that returns the message to log.
 */
inline fun logcat(
  tag: String,
  priority: LogPriority = DEBUG,
  message: () -> String
) {
  // Keep this method quickly returning when no logging should take place.
  if (!isInstalled) {
    return
  }

  val loggableLoggers = loggers.filter { logger ->
    logger.isLoggable(priority)
  }

  if (loggableLoggers.isNotEmpty()) {
    // The message lambda is never invoked when no logger accepts the priority.
    val resolvedMessage = message()
    for (logger in loggableLoggers) {
      logger.log(priority, tag, resolvedMessage)
    }
  }
}
