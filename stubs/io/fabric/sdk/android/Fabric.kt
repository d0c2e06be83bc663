// Stand-in for Fabric (the crash-reporting host of Crashlytics; not served): the called members only. It sends
// nothing; it keeps the kits it was started with.
package io.fabric.sdk.android

import android.content.Context

abstract class Kit

object Fabric {
    var kits: List<Kit> = emptyList()
        private set

    @JvmStatic
    fun with(context: Context, vararg kits: Kit) {
        this.kits = kits.toList()
    }
}
