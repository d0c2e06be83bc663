/*
 * Holds one account menu entry as a Parcelable value; most fields have empty, zero or flag
 * defaults, and subtitle, showIndicator and featureEnable stay mutable.
 */
package com.valrato.modules.domain.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountMenu(
    val id: String,
    val title: String,
    val info: String = "",
    val description: String = "",
    var subtitle: String = "",
    val menuType : Int = 0,
    var showIndicator: Boolean = true,
    val enable: Boolean = true,
    val image: String = "",
    val imageResource: Int = 0,
    val listInfo : List<Info> = emptyList(),
    var featureEnable: Boolean = false,
    val showSwitch: Boolean = false
) :Parcelable{
    /**
     * Info must be Parcelable too, so that AccountMenu can write its listInfo value and title
     * pairs into a Parcel.
     */
    @Parcelize
    data class Info(
        val value: String = "",
        val title: String = "",
    ) : Parcelable
}
