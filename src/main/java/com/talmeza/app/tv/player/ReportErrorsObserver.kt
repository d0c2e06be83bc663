/*
 * Receives report error Resource updates and hands each to ResourceProxy with one action object
 * per outcome: loading, error, login-required, VIP-required, and cached, fast, server or unchanged
 * data. Calling the observer with a LiveData subscribes it under the fragment's lifecycle. The
 * actions built from this observer read parent, so that route needs the fetcher constructor; the
 * fragment constructor sets only fragment, channelId and reportErrorsCallback.
 */
package com.talmeza.app.tv.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.ReportError

internal class ReportErrorsObserver private constructor(
    private val fetcher: ReportErrorsFetcher?,
    private val tvFragment: PlayerTvFragment?,
    private val tvChannelId: String?,
    private val callback: ReportErrorsShowLambda?
) : Observer<Resource<List<ReportError>>>, (LiveData<Resource<List<ReportError>>>) -> Unit {

    constructor(parent: ReportErrorsFetcher) : this(parent, null, null, null)

    constructor(
        fragment: PlayerTvFragment,
        channelId: String,
        reportErrorsCallback: ReportErrorsShowLambda
    ) : this(null, fragment, channelId, reportErrorsCallback)

    /**
     * Each accessor unwraps with !!, so reading one the active constructor left null throws;
     * fragment alone falls back to the fetcher's fragment.
     */
    val parent: ReportErrorsFetcher get() = fetcher!!
    val fragment: PlayerTvFragment get() = tvFragment ?: parent.fragment
    val channelId: String get() = tvChannelId!!
    val reportErrorsCallback: ReportErrorsShowLambda get() = callback!!

    /**
     * Fresh action objects are built for every emission.
     */
    override fun onChanged(result: Resource<List<ReportError>>) {
        val messageAction = ReportErrorsMessageAction(this)
        val errorAction = ReportErrorsErrorAction(this)
        val sendAction = ReportErrorsSendAction(this)
        val reloadAction = ReportErrorsReloadAction(this)
        val fastAction = ReportErrorsFastDataAction(this)
        val cachedAction = ReportErrorsCachedDataAction(this)
        val serverAction = ReportErrorsServerDataAction(this)
        ResourceProxy(
            result,
            onErrorFunc = messageAction::showMessage,
            onErrorRequiredLoginFunc = errorAction::showError,
            onErrorRequiredVipUserFunc = sendAction::sendReport,
            onLoadingFunc = reloadAction::reload,
            onFastAccessDataFunc = fastAction::onFastData,
            onCachedDataFunc = cachedAction::onCachedData,
            onServerDataFunc = serverAction::onServerData,
            onServerDataNotChangeFunc = ReportErrorsUnchangedAction::onServerUnchanged,
        ).dispatch()
    }

    /**
     * The fragment is the LifecycleOwner, so delivery follows its lifecycle and the observer is
     * removed when it is destroyed.
     */
    private fun observeReportErrors(reportErrorsResponse: LiveData<Resource<List<ReportError>>>) {
        reportErrorsResponse.observe(
            fragment,
            this
        )
    }

    override fun invoke(p1: LiveData<Resource<List<ReportError>>>) {
        observeReportErrors(p1)
    }
}
