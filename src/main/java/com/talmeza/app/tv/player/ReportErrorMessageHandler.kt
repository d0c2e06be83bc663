/*
 * One class serves two report-error flows. The TV constructor keeps the report fields so that
 * handleMessage can retry createReport. The VOD constructor blanks those fields and keeps only the
 * PlayerVodFragment, and for that fragment the class acts as a (message, type) callback.
 */
package com.talmeza.app.tv.player

class ReportErrorMessageHandler private constructor(
    private val fragment: PlayerTvFragment?,
    private val id: String,
    private val type: String,
    private val reason: String,
    private val content: String,
    private val detail: String,
    private val vodFragment: PlayerVodFragment?
) : (String, String?) -> Unit {

    constructor(
        fragment: PlayerTvFragment,
        id: String,
        type: String,
        reason: String,
        content: String,
        detail: String
    ) : this(fragment, id, type, reason, content, detail, null)

    /**
     * Forwards a message received while loading the report errors.
     */
    constructor(fragment: PlayerVodFragment) : this(null, "", "", "", "", "", fragment)

    /**
     * This needs an instance built with the PlayerTvFragment constructor, and its retry submits
     * the identical report again.
     */
    fun handleMessage(message: String) {
        fragment!!.onErrorFuncGeneral(message) {
            fragment.createReport(id, type, reason, content, detail)
        }
    }

    override fun invoke(message: String, type: String?) {
        vodFragment!!.hideLoading()
        vodFragment.getMessageCallback().invoke(message, type)
    }
}
