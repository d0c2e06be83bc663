package callback

import android.view.KeyEvent
import com.valrato.modules.tv.live.LiveTvFragment

/**
 * What a schedule view hands each key to first (a true result stops it there), and the live TV
 * screen the view belongs to.
 */
open class KeyEventListener(val fragment: LiveTvFragment) {
    open fun onKey(event: KeyEvent?): Boolean = false
}
