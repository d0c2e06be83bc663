// Stand-in for Crashlytics' core kit (not served): the called members only; it reports nothing.
package com.crashlytics.android.core

import io.fabric.sdk.android.Kit

class CrashlyticsCore private constructor(val disabled: Boolean) : Kit() {
    class Builder {
        private var disabled = false

        fun disabled(disabled: Boolean) = apply { this.disabled = disabled }

        fun build() = CrashlyticsCore(disabled)
    }
}
