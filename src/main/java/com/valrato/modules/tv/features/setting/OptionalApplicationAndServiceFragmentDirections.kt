package com.valrato.modules.tv.features.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

/**
 * The optional services screen's one action: the supervise-children screen, opened once the
 * password is confirmed.
 */
class OptionalApplicationAndServiceFragmentDirections {
  public companion object {
    public fun actionOptionalApplicationAndServiceFragmentToSuperviseChildrenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_optionalApplicationAndServiceFragment_to_superviseChildrenFragment)
  }
}
