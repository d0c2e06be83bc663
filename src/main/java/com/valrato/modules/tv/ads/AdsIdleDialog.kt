/*
 * Shows idle ads full screen in a dialog fragment that can't be cancelled and closes itself by
 * navigating up. Once the view exists, an IdleController is built on the binding's player view and
 * skip button, and the ads start. onStop stops and destroys that controller and sets adsStopped,
 * so the next onStart builds a new controller and starts again. The controller's listener, and any
 * key press, pop the dialog off the navigation stack.
 */
package com.valrato.modules.tv.ads

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.navigation.fragment.findNavController
import com.pelrovik.ads.androididlesdk.AdsStatusListener
import com.pelrovik.ads.androididlesdk.IdleController
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AdsFragmentIdleBinding
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AdsIdleDialog : Hilt_AdsIdleDialog() {

    /**
     * Set in onCreateView and cleared in onDestroyView. bindComponent reads it with !!, so it may
     * only run while the view exists.
     */
    var binding: AdsFragmentIdleBinding? = null

    /**
     * Assigned only by bindComponent, so calling startIdleAds or stopIdleAds before the first bind
     * throws.
     */
    lateinit var idleController: IdleController

    /**
     * Stays false on the first onStart, which comes after onViewCreated has already started the
     * ads, so they are not started twice.
     */
    private var adsStopped = false

    @Inject
    lateinit var adsInfor: AdsInfor

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, for the transparent
        // full-screen theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            setWindowAnimations(R.style.Dialog_Animation)
        }
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // Any key press closes the idle ad.
            setOnKeyListener { _, _, _ ->
                findNavController().navigateUp()
                // Returning true consumes the key, so the back key ends here too rather than
                // reaching the dialog's own handling.
                true
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AdsFragmentIdleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindComponent()
        startIdleAds()
    }

    override fun onStart() {
        super.onStart()
        if (adsStopped) {
            adsStopped = false
            bindComponent()
            // A new controller is needed because stopIdleAds destroyed the old one.
            startIdleAds()
        }
    }

    override fun onStop() {
        super.onStop()
        stopIdleAds()
        adsStopped = true
    }

    private fun bindComponent() {
        idleController = IdleController.init(requireContext(),
            adsInfor.platform(),
            binding!!.vAdsPreroll,
            binding!!.btSkipAds,
            object : AdsStatusListener {
                override fun onAdsStart() {

                }

                override fun onAdsComplete() {

                }

                override fun onAllAdsComplete() {
                    // Navigation is posted to the UI thread and skipped if the fragment is no
                    // longer added when it runs, since findNavController needs an attached
                    // fragment. A null activity drops it too.
                    activity?.runOnUiThread {
                        if (!isAdded) {
                            return@runOnUiThread
                        }
                        findNavController().navigateUp()
                    }
                }

                override fun onAdsSkip() {
                }

                override fun onAdsError() {
                    activity?.runOnUiThread {
                        if (!isAdded) {
                            return@runOnUiThread
                        }
                        findNavController().navigateUp()
                    }
                }

            })
    }

    /**
     * A non-empty url selects the overload that takes it. Otherwise the ad is requested by
     * screenName and screenId, with all other arguments the same.
     */
    fun startIdleAds() {
        if (adsInfor.url().isNotEmpty()) {
            idleController.startAds(
                adsInfor.uuid(),
                adsInfor.url(),
                adsInfor.useData(),
                adsInfor.userType(),
                adsInfor.versionApp(),
                adsInfor.userId(),
                adsInfor.macAddress(),
                adsInfor.model()
            )
        } else {
            idleController.startAds(
                adsInfor.uuid(),
                adsInfor.screenName(),
                adsInfor.screenId(),
                adsInfor.useData(),
                adsInfor.userType(),
                adsInfor.versionApp(),
                adsInfor.userId(),
                adsInfor.macAddress(),
                adsInfor.model()
            )
        }
    }

    fun stopIdleAds() {
        idleController.stopAds()
        // Destroying after stopping leaves the controller unusable, so the next start must go
        // through bindComponent again.
        idleController.destroyAds()
    }

}
