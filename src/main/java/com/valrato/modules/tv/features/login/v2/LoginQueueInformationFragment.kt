/*
 * Shows a sign-in queue notice built only from navigation arguments: title, message, phone,
 * position and waiting time. Both buttons pop back to the previous screen, and the positive button
 * takes the focus first.
 */
package com.valrato.modules.tv.features.login.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.tv.databinding.LoginQueueInformationFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The sign-in queue a phone waits in: the title, message, phone, position and waiting time its
 * arguments carry; either button goes back to the phone step.
 */
@AndroidEntryPoint
class LoginQueueInformationFragment : Hilt_LoginQueueInformationFragment() {

    private var _binding: LoginQueueInformationFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private val args: LoginQueueInformationFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LoginQueueInformationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tvTitle.text = args.title
            tvMessage.text = args.message
            // userPhoneInQueue is used when it is non-empty; otherwise userPhone is shown.
            tvUserPhone.text = args.userPhoneInQueue.ifEmpty { args.userPhone }
            tvPositionInQueue.text = args.positionInQueue
            tvTimeToWait.text = args.timeWaitInQueue
            btPositive.setOnClickListener { findNavController().navigateUp() }
            btNegative.setOnClickListener { findNavController().navigateUp() }
            // Gives the remote a starting focus on the positive button.
            btPositive.requestFocus()
        }
    }
}
