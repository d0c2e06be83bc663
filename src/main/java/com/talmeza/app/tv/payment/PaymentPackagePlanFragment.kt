package com.talmeza.app.tv.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.adapter.PaymentPackagePlanAdapter
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.PaymentPackagePlan

/**
 * The plans of one package that PaymentActivity shows first (missing from the first commit,
 * written from its callers: the activity hands it the "PackageType" argument; a chosen plan is
 * kept in PaymentViewModel.packagePlan for the gateway screens).
 */
class PaymentPackagePlanFragment : BaseFragment() {
    private val planAdapter by lazy { PaymentPackagePlanAdapter(requireContext()) }
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity()))
            .get(PaymentViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_payment_package_plan, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // a purchase starts here: no coupon from an earlier one (the gateways send the plan's amount)
        viewModel.resetState()
        arguments?.getString("PackageType")?.let { viewModel.packageType = it }
        planAdapter.itemClickListener = object : OnItemClickedListener<PaymentPackagePlan> {
            override fun onItemClicked(position: Int, item: PaymentPackagePlan?) {
                item ?: return
                viewModel.packagePlan = item
            }
        }
        view.findViewById<RecyclerView>(R.id.hgv_package_plan).adapter = planAdapter
        loadPlans()
    }

    private fun loadPlans() {
        val show: (List<PaymentPackagePlan>) -> Unit = { planAdapter.submitList(it) }
        viewModel.fetchPlans(viewModel.packageType ?: "", viewModel.packageFromSource ?: "", { data ->
            data.observe(viewLifecycleOwner) { resource ->
                ResourceProxy(resource, { onErrorFuncGeneral(it) { loadPlans() } },
                    { message, json -> onErrorRequiredLoginFuncGeneral(message, json) },
                    { message, json -> onErrorRequiredVipUserFuncGeneral(message, json, true) },
                    {}, show, show, show).dispatch()
            }
        }, this)
    }
}
