/*
 * Logs the current coroutine context and returns the cached proxy response for the navigation's
 * type, or null where that slot holds null.
 */
package com.valrato.modules.tv.sport.proxy

import com.valrato.modules.tv.sport.model.MenuNavigation
import com.valrato.modules.util.fplay.log.Logger
import kotlin.coroutines.coroutineContext

class ProcessDataChangesLogger(
    private val proxy: FireStoreProxy,
    private val navigation: MenuNavigation
) {
    suspend operator fun invoke(): Any? {
        Logger.debug("FireStoreProxy -> addDataListener -> processDataChanges -> $coroutineContext")
        // The cache is indexed by the type's enum ordinal, so the first declared type uses slot 0,
        // and the slot is logged before it is read again and returned.
        return proxy.responseCache[navigation.type.ordinal].run {
            Logger.debug("FireStoreProxy -> addDataListener -> processDataChanges -> $coroutineContext $this")
            proxy.responseCache[navigation.type.ordinal]
        }
    }
}
