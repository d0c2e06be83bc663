/*
 * Offers navigation actions from the description dialog by forwarding each call, with its
 * arguments unchanged, to EventDetailNavDirections.
 */
package com.valrato.modules.tv.vod

import androidx.navigation.NavDirections
import com.valrato.modules.tv.EventDetailNavDirections

/**
 * The private constructor makes the companion functions the only way to use this class.
 */
class VodInfoAndDescriptionDialogDirections private constructor() {
    companion object {
        fun actionGlobalToEventFinishDialog(): NavDirections =
            EventDetailNavDirections.actionGlobalToEventFinishDialog()

        fun actionGlobalToEventPlayer(id: String = ""): NavDirections =
            EventDetailNavDirections.actionGlobalToEventPlayer(id = id)

        fun actionGlobalToVodDescriptionDialog(title: String = "", des: String = ""): NavDirections =
            EventDetailNavDirections.actionGlobalToVodDescriptionDialog(title = title, des = des)
    }
}
