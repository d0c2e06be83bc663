/*
 * Describes one plan offer that Gson maps from JSON keys such as plan_id, plan_type and price.
 */
package com.talmeza.modules.core.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All seven fields are read-only strings that default to empty, so missing JSON keys give empty
 * text; price and value stay text and need parsing before any arithmetic. packageX maps the key
 * "package", a Kotlin keyword.
 */
data class DCBPackagePlan(
    @SerializedName("name")
    @Expose
    val name: String = "",
    @SerializedName("package")
    @Expose
    val packageX: String = "",

    @SerializedName("plan_id")
    @Expose
    val planId: String = "",

    @SerializedName("plan_name")
    @Expose
    val planName: String = "",

    @SerializedName("plan_type")
    @Expose
    val planType: String = "",

    @SerializedName("price")
    @Expose
    val price: String = "",

    @SerializedName("value")
    @Expose
    val value: String = ""
)
