/*
 * Models a request to cast content as an open base type with two data-class variants: one for
 * on-demand video that also carries an episode and resume position, and one for live TV.
 */
package com.valrato.modules.tv.model

open class CastRequest(
    open val id: String = "",
    open val fromCast: Boolean = false,
    open val userInfor: String = "",
    open val isPairingByCode: Boolean = false
) {
    /**
     * Every base property is overridden here, so reads return this class's values, and the base
     * constructor only receives isPairingByCode as its default false.
     */
    data class CastRequestVod(
        override val id: String = "",
        override val fromCast: Boolean = false,
        override val userInfor: String = "",
        override val isPairingByCode: Boolean = false,
        val episodeId: String = "",
        val currentDuration: Long = 0
    ) : CastRequest(id, fromCast, userInfor) {
        /**
         * Replaces the generated data-class text and leaves out isPairingByCode.
         */
        override fun toString(): String {
            return "CastRequest: id=$id, episodeId=$episodeId, currentDuration=$currentDuration, fromCast=$fromCast, userInfor=$userInfor"
        }
    }

    data class CastRequestLiveTv(
        override val id: String = "",
        override val fromCast: Boolean = false,
        override val userInfor: String = "",
        override val isPairingByCode: Boolean = false
    ) : CastRequest(id, fromCast, userInfor) {
        override fun toString(): String {
            return "CastRequest: id=$id, fromCast=$fromCast, userInfor=$userInfor"
        }
    }
}
