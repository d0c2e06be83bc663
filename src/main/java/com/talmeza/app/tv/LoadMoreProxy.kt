/*
 * Holds mutable paging state for incremental loading. reset puts every field back to its
 * initializer value, starting again at page 1 with 12 items per page.
 */
package com.talmeza.app.tv

class LoadMoreProxy {
    var page: Int = 1
    var pageSize: Int = 12
    var loading: Boolean = false
    var error: Boolean = false
    var refreshing: Boolean = false
    var threshold: Int = 4
    var hasMore: Boolean = true

    fun reset() {
        page = 1
        pageSize = 12
        loading = false
        refreshing = false
        error = false
        threshold = 4
        hasMore = true
    }
}
