/*
 * Holds process-wide mutable state in a singleton: a nullable pair of boolean flags and a nullable
 * cached triple. Each flag setter changes one side of the pair and keeps the other side, and the
 * reset clears both. The success check passes only when both flags are true, so callers must set
 * both sides before it reports success.
 */
package com.valrato.modules.tv.preview_video

object PreviewVideoGenerals {
    @JvmField
    var detailToLoginOrPaymentFlags: Pair<Boolean, Boolean>? = null
    @JvmField
    var cachedCurrentDuration: Triple<Int, String, Long>? = null

    fun hasDetailToLoginOrPaymentWithSuccessFlow(): Boolean {
        return detailToLoginOrPaymentFlags?.first == true && detailToLoginOrPaymentFlags?.second == true
    }

    fun setDetailToLoginOrPayment(isFlowGoToLoginOrPayment: Boolean) {
        val detailToLoginOrPaymentFlags = detailToLoginOrPaymentFlags
        // If no pair exists yet, the side that was not passed starts as false. For example,
        // setDetailToLoginOrPayment(true) on null gives (true, false).
        this.detailToLoginOrPaymentFlags = detailToLoginOrPaymentFlags?.copy(
            first = isFlowGoToLoginOrPayment
        ) ?: Pair(isFlowGoToLoginOrPayment, false)
    }

    fun setDetailToLoginOrPaymentWithSuccessFlow(isSuccessFlow: Boolean) {
        val detailToLoginOrPaymentFlags = detailToLoginOrPaymentFlags
        // This mirrors the first setter, so calling the two setters in either order still ends at
        // (true, true).
        this.detailToLoginOrPaymentFlags = detailToLoginOrPaymentFlags?.copy(
            second = isSuccessFlow
        ) ?: Pair(false, isSuccessFlow)
    }

    fun resetDetailToLoginOrPaymentWithSuccessFlow() {
        detailToLoginOrPaymentFlags = null
    }

    fun cachedCurrentDuration(): Triple<Int, String, Long>? {
        return cachedCurrentDuration
    }

    fun setCachedCurrentDuration(duration: Triple<Int, String, Long>?) {
        cachedCurrentDuration = duration
    }

    fun resetCachedCurrentDuration() {
        cachedCurrentDuration = null
    }
}
