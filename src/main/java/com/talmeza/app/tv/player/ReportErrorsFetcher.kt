package com.talmeza.app.tv.player

/**
 * The report-reason request of the live screen (missing from the first commit, written from its
 * callers, ReportErrorsObserver's actions): the screen, the kind of reasons asked for, and what
 * shows the list that comes back.
 */
internal class ReportErrorsFetcher(val fragment: PlayerTvFragment, val key: String) {
    val showErrors = ReportErrorsShowLambda(fragment, key)
}
