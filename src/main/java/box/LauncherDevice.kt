package box

/**
 * Marks a platform whose preferences live in the file SharedPreferences picks for it; written
 * from that check, the only place that names it.
 */
interface LauncherDevice
