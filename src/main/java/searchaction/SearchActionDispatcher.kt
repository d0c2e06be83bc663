package searchaction

import com.valrato.modules.tv.features.v2.search.SearchFacade

/**
 * Hands a typed or spoken search to the search screen's action; such a search is never a
 * chosen suggestion.
 */
object SearchActionDispatcher {
    fun dispatch(onSearchAction: SearchFacade.OnSearchAction, searchSourceType: SearchFacade.SearchSourceType) {
        onSearchAction.onSearchAction(searchSourceType, false)
    }
}
