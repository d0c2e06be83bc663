// Stand-in for the Crashlytics kit (not served): the called members only; it reports nothing.
package com.crashlytics.android

import com.crashlytics.android.core.CrashlyticsCore
import io.fabric.sdk.android.Kit

class Crashlytics private constructor(val core: CrashlyticsCore?) : Kit() {
    class Builder {
        private var core: CrashlyticsCore? = null

        fun core(core: CrashlyticsCore) = apply { this.core = core }

        fun build() = Crashlytics(core)
    }
}
