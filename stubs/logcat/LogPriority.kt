// Stand-in for com.squareup.logcat's LogPriority (the served 0.1 lacks the multi-logger API that
// logcat/Logcat.kt is written for): the priorities, with android.util.Log's levels.
package logcat

enum class LogPriority(val priorityInt: Int) {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    ASSERT(7)
}
