/*
 * Hosts a chat view that, once the view exists, is given a fixed room id, user token and pin-chat
 * flag and is then connected. When the view is destroyed the chat is disconnected before the
 * binding is released.
 */
package com.valrato.modules.tv.features.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valrato.modules.tv.databinding.LivechatTestingFragmentBinding

class ChatTestingFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: LivechatTestingFragmentBinding? = null

    private val requireBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LivechatTestingFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before binding is cleared, since requireBinding throws once binding is null.
        requireBinding.vgvMessage.disconnectLiveChat()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The room, token and pin flag are all assigned before connectToLiveChat is called.
        requireBinding.vgvMessage.roomId = "test"
        requireBinding.vgvMessage.userToken = "1"
        requireBinding.vgvMessage.showPinChat = true
        requireBinding.vgvMessage.connectToLiveChat()
    }
}
