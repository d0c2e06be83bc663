// Stand-in for com.squareup.logcat's LogcatLogger (the served 0.1 has a single logger, not the
// list that logcat/Logcat.kt and LoggerSquare read): the called members only.
package logcat

interface LogcatLogger {

    fun isLoggable(priority: LogPriority): Boolean = true

    fun log(priority: LogPriority, tag: String, message: String)

    companion object {
        val loggers: MutableList<LogcatLogger> = mutableListOf()

        val isInstalled: Boolean
            get() = loggers.isNotEmpty()
    }
}

/** The tag that logcat() gives when none is passed: the simple name of the caller's outer class. */
@PublishedApi
internal fun Any.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(): String =
    javaClass.name.substringBefore('$').substringAfterLast('.')
