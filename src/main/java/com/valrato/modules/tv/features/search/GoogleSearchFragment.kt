/*
 * Hosts a screen with two controls that both hand off to the system assistant. Tapping btVoice or
 * tvSearch fires an ASSIST intent whose search_type extra is 1 for btVoice and 2 for tvSearch. The
 * view binding is created in onCreateView, read by setupClickListeners during onViewCreated and
 * dropped in onDestroyView, so view access is only valid between those two callbacks. If the
 * intent cannot be started, a short toast reports it and the exception goes no further.
 */
package com.valrato.modules.tv.features.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.GoogleSearchFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoogleSearchFragment : Hilt_GoogleSearchFragment() {
    /**
     * Non-null only from onCreateView until onDestroyView; getBinding throws a
     * NullPointerException outside that span.
     */
    private var binding: GoogleSearchFragmentBinding? = null
    fun getBinding(): GoogleSearchFragmentBinding{
        return binding!!
    }

    private fun initData() {
    }

    private fun observerData() {

    }

    private fun setupViews() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = GoogleSearchFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
        setupViews()
        setupClickListeners()
        initData()
    }

    private fun setupClickListeners(){
        // Both handlers ignore the clicked view and differ only in the flag they pass to
        // startSystemSearch.
        binding!!.btVoice.setOnClickListener { onVoiceClick(it) }
        binding!!.tvSearch.setOnClickListener { onSearchClick(it) }
    }

    private fun onVoiceClick(@Suppress("UNUSED_PARAMETER") view: View) {
        startSystemSearch(true)
    }

    private fun onSearchClick(@Suppress("UNUSED_PARAMETER") view: View) {
        startSystemSearch(false)
    }

    fun startSystemSearch(triggerVoiceSearch: Boolean = true) {
        try{
            val action = "android.intent.action.ASSIST"
            val intent = Intent(action)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            // Example: true, from btVoice or a call with no argument, gives search_type 1; false,
            // from tvSearch, gives 2.
            val i = if (triggerVoiceSearch) {
                1
            } else {
                2
            }
            intent.putExtra("search_type", i)
            requireActivity().startActivity(intent)
        }catch (e:Exception){
            Toast.makeText(requireActivity(), requireActivity().getString(R.string.text_application_not_found), Toast.LENGTH_SHORT).show()
        }
    }
}
