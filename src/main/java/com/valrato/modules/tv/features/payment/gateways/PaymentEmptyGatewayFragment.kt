/*
 * Copies navigation arguments into a PaymentViewModel that is shared across the
 * payment_nav_gateway navigation graph, so later destinations in that graph can read the values.
 * onCreateView inflates the binding, onViewCreated runs the copying, and onDestroyView drops the
 * binding. The fragment itself adds no view logic beyond showing its inflated layout.
 */
package com.valrato.modules.tv.features.payment.gateways

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.valrato.modules.domain.model.payment.PackagePlan
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentEmptyGatewayFragmentBinding
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.util.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentEmptyGatewayFragment : Hilt_PaymentEmptyGatewayFragment() {

    /**
     * Scoped to the payment_nav_gateway graph, so every destination using the same scope gets this
     * instance, and the saved values outlive this fragment.
     */
    val viewModel: PaymentViewModel by hiltNavGraphViewModels(R.id.payment_nav_gateway)
    private var _binding: PaymentEmptyGatewayFragmentBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding: PaymentEmptyGatewayFragmentBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PaymentEmptyGatewayFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding a destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    /**
     * Each value is saved only when its key is present, so absent keys leave earlier view model
     * values unchanged.
     */
    private fun initData() {
        arguments?.let {
            if (it.containsKey("packagePlan")) {
                // Throws if the key is present but maps to null.
                val packagePlan: PackagePlan = it.getParcelable("packagePlan")!!
                viewModel.savePackagePlan(packagePlan)
            }
            if (it.containsKey("coupon")) {
                // The fallback turns a key stored with a null value into an empty string.
                val coupon = it.getString("coupon", "") ?: ""
                viewModel.saveCoupon(coupon)
            }
            if (it.containsKey("fromSource")) {
                val fromSource = it.getString("fromSource", "") ?: ""
                viewModel.saveFromSource(fromSource)
            }
            if (it.containsKey("dcbPackageType")) {
                val dcbPackageType = it.getString("dcbPackageType", "") ?: ""
                viewModel.saveDcbPackageType(dcbPackageType)
            }
            if (it.containsKey("idToPlay")) {
                val idToPlay = it.getString("idToPlay", "") ?: ""
                viewModel.saveIdToPlay(idToPlay)
            }
            if (it.containsKey("popupToId")) {
                // The key is known to be present, so -1 is used only if the stored value is not an
                // Int.
                val popupToId = it.getInt("popupToId", -1)
                viewModel.savePopUpToID(popupToId)
            }
            if (it.containsKey("popUpToInclusive")) {
                val popUpToInclusive = it.getBoolean("popUpToInclusive", true)
                viewModel.savePopUpToInclusive(popUpToInclusive)
            }
            if (it.containsKey("blockType")) {
                val blockType = it.getString("blockType", "") ?: ""
                viewModel.saveDataType(blockType)
            }
            if (it.containsKey("type")) {
                val eventType = it.getString("type", "") ?: ""
                viewModel.saveEventType(eventType)
            }
            if (it.containsKey("RefId")) {
                val refId = it.getString("RefId", "") ?: ""
                viewModel.saveRefid(refId)
            }
        }

        // Always runs, whether or not there are arguments, and stores the flag as the string
        // "true" when Utils.drmId() is non-empty.
        viewModel.saveIsDrm(if (Utils.drmId().isEmpty()) "false" else "true")

        // Schedule values are read after the DRM flag and follow the same key-presence rule.
        arguments?.let {
            if (it.containsKey("isPlayFromSchedules")) {
                val isPlayFromSchedule = it.getBoolean("isPlayFromSchedules", false)
                viewModel.saveIsPlayFromSchedule(isPlayFromSchedule)
            }
            if (it.containsKey("idOfSchedule")) {
                val idOfSchedule = it.getString("idOfSchedule", "") ?: ""
                viewModel.saveIdOfSchedules(idOfSchedule)
            }
        }
    }

}
