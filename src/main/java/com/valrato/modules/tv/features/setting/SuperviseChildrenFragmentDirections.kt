/*
 * Builds the navigation actions available from the supervise-children screen: one local action to
 * its detail screen that carries a type string, plus two global actions forwarded to
 * SettingNavDirections. Callers pass the returned NavDirections to a navigation controller.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.SettingNavDirections

class SuperviseChildrenFragmentDirections  {

    data class ActionSuperviseChildrenFragmentToDetailSuperviseChildrenFragment(
        val type: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_superviseChildrenFragment_to_detailSuperviseChildrenFragment

        /**
         * A new Bundle is built on every read, and an omitted type is still sent as an empty
         * string, never null.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("type", type)
            }
    }

    companion object {
        fun actionSuperviseChildrenFragmentToDetailSuperviseChildrenFragment(
            type: String = ""
        ): NavDirections = ActionSuperviseChildrenFragmentToDetailSuperviseChildrenFragment(type)

        fun actionGlobalToSettingFragment(
            idRequireSelected: String = ""
        ): NavDirections = SettingNavDirections.actionGlobalToSettingFragment(idRequireSelected)

        fun actionGlobalToDeletePackagePolicyFragment(): NavDirections = SettingNavDirections.actionGlobalToDeletePackagePolicyFragment()

    }

}
