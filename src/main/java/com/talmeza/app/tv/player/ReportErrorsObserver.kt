package com.talmeza.app.tv.player

import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.ReportError

internal class ReportErrorsObserver(
    val parent: ReportErrorsFetcher,
) : Observer<Resource<List<ReportError>>> {
    /**
     * Handlers are rebuilt per update, each bound to this observer, so callbacks reach the
     * parent's current fragment and key.
     */
    override fun onChanged(result: Resource<List<ReportError>>) {
        val messageAction = ReportErrorsMessageAction(this)
        val errorAction = ReportErrorsErrorAction(this)
        val sendAction = ReportErrorsSendAction(this)
        val reloadAction = ReportErrorsReloadAction(this)
        val fastAction = ReportErrorsFastDataAction(this)
        val cachedAction = ReportErrorsCachedDataAction(this)
        val serverAction = ReportErrorsServerDataAction(this)
        // ResourceProxy picks the handler for the result; unchanged server data only logs, leaving
        // the shown list as is.
        ResourceProxy(
            result,
            messageFunc = messageAction::showMessage,
            errorFunc = errorAction::showError,
            onSendReportErrorFuncReport = sendAction::sendReport,
            onReload = reloadAction::reload,
            onFastAccessDataFunc = fastAction::onFastData,
            onCachedDataFunc = cachedAction::onCachedData,
            onServerDataFunc = serverAction::onServerData,
            onServerDataNotChangeFunc = ReportErrorsUnchangedAction::onServerUnchanged,
        ).dispatch()
    }
}
