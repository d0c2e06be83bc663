/*
 * Reports an error event through the fragment's trackingProvider, after running
 * runInitTrackingSession and then runStopTrackingSession. Every argument defaults to null, so
 * callers pass only the fields they have. The content cid goes to the provider as replaceCid.
 * commonData and screenData come from proxy when it is present. If trackingProvider is null,
 * nothing is sent, although both session calls still run.
 */
package com.talmeza.app.tv

/**
 * 错误跟踪
 */
suspend fun BaseFragment.trackingError(
    motion: String? = null,
    category: String? = null,
    description: String? = null,
    errorCode: String? = null,
    errorMsg: String? = null,
    replaceContentId: String? = null,
    replaceContentSource: String? = null,
    replaceContentCollectionId: String? = null,
    replaceContentTableId: String? = null,
    replaceContentTitle: String? = null,
    replaceContentColumn: String? = null,
    traceId: String? = null,
    replaceContentCid: String? = null,
) {
    runInitTrackingSession()
    runStopTrackingSession()
    // The unnamed arguments bind by position, so their order must match trackError's parameter
    // order.
    trackingProvider?.trackError(
        motion,
        category,
        description,
        errorCode,
        errorMsg,
        replaceContentId,
        replaceContentSource,
        replaceContentCollectionId,
        replaceContentTableId,
        replaceContentTitle,
        replaceContentColumn,
        traceId = traceId,
        replaceCid = replaceContentCid,
        commonData = proxy?.commonData,
        screenData = proxy?.screenData
    )
}
