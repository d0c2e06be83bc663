package action

import androidx.core.view.isVisible
import com.valrato.modules.tv.live.LiveTvFragment
import com.valrato.modules.tv.live.view.ScheduleView

/**
 * Puts the schedule view's lists in place once it is shown: over the player ([inOverlay]) only the
 * dates and programmes show and the programmes take the focus; beside the channel menu the
 * channels with a schedule show too, the current one selected and focused.
 */
class ShowAction(private val view: ScheduleView, private val inOverlay: Boolean, private val id: Int) : () -> Unit {
    override fun invoke() {
        val binding = view.requireBinding()
        binding.vgvChannel.isVisible = !inOverlay
        if (inOverlay) {
            binding.vgvSchedule.requestFocus()
            return
        }
        val channels = LiveTvFragment.scheduleChannels ?: emptyList()
        val adapter = view.getChannelNavigator().adapter()
        val current = channels.indexOfFirst { it.id == LiveTvFragment.currentChannel?.id }.coerceAtLeast(0)
        if (adapter.data() != channels) {
            adapter.refresh(channels) {
                binding.vgvChannel.selectedPosition = current
                view.requestChannelFocus()
            }
        } else {
            binding.vgvChannel.selectedPosition = current
            view.requestChannelFocus()
        }
    }
}
