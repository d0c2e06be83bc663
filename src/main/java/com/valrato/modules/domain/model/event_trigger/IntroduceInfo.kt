/*
 * Holds one image string, empty by default.
 */
package com.valrato.modules.domain.model.event_trigger

data class IntroduceInfo(
    val image: String = ""
)
