/*
 * Holds the description of one input field, with marker singletons naming which field it is and
 * whether it is typed or picked; only name can change after construction.
 */
package com.torratia.haint.android_interactive_sdk.popup.model

data class OptionInputInformation(
    val id: OptionInputInformationId = OptionInputInformationId.Nothing,
    val title: String? = "",
    var name: String? = "",
    val type: OptionInputDirectType = OptionInputDirectType.Nothing,
    val iconResId: Int? = -1
) {

    /**
     * Each value is a singleton object, so an is or == check identifies it.
     */
    interface OptionInputInformationId {
        object UserName : OptionInputInformationId
        object UserPhone : OptionInputInformationId
        object SelectCity : OptionInputInformationId
        object SelectDistrict : OptionInputInformationId
        object SelectWard : OptionInputInformationId
        object Nothing : OptionInputInformationId
    }

    interface OptionInputDirectType {
        object OptionInputText : OptionInputDirectType
        object OptionSelect : OptionInputDirectType
        object Nothing : OptionInputDirectType
    }

}
