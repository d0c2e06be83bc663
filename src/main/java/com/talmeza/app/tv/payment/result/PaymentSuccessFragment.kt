/*
 * Shows the successful-payment screen in the same order as the failed screen. onViewCreated gets
 * the activity-scoped PaymentViewModel and makes the continue button call routeFromWhereActivity.
 * It then fills the layout from packagePlan and gives the button focus. View lookups go through
 * getCachedView, whose cache is cleared when the view is destroyed. initBinding runs first because
 * the rendering step reads the lateinit model.
 */
package com.talmeza.app.tv.payment.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.PaymentViewModel

class PaymentSuccessFragment : BaseFragment() {
    private var viewCache : HashMap<Int, View?>? = null

    private lateinit var paymentViewModel: PaymentViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBinding()
        initTrackingSession()
        stopTrackingSession()
    }

    private fun initBinding() {
        // Activity scope means this is the same PaymentViewModel instance other fragments of the
        // activity get, so packagePlan comes from that shared state.
        paymentViewModel = ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity())).get(PaymentViewModel::class.java)
    }

    /** Back to the screen named by WhereActivity once the package is bought. */
    private fun handleContinue() = routeFromWhereActivity()

    private fun initTrackingSession() {
        (getCachedView(R.id.bt_continue) as AppCompatButton).setOnClickListener {
            handleContinue()
        }
    }

    private fun stopTrackingSession() {
        (getCachedView(R.id.tv_des) as AppCompatTextView).text = getString(R.string.text_payment_success_des_with_args,
            paymentViewModel.packagePlan?.description ?: "")
        val packageItem = paymentViewModel.packagePlan
        // Pick one of the three remaining plan backgrounds at random
        when ((1..3).random() % 4) {
            1 -> (getCachedView(R.id.iv_package) as ImageView).setBackgroundResource(R.drawable.payment_package_plan_2_background_selector)
            2 -> (getCachedView(R.id.iv_package) as ImageView).setBackgroundResource(R.drawable.payment_package_plan_3_background_selector)
            else -> (getCachedView(R.id.iv_package) as ImageView).setBackgroundResource(R.drawable.payment_package_plan_4_background_selector)
        }
        // Only an amount of exactly 0 shows the promotion-amount string. A null plan fails the
        // test and sets a null amountStr.
        if (packageItem?.amount == 0) {
            (getCachedView(R.id.tv_price) as AppCompatTextView).text = requireContext().getString(R.string.text_payment_package_plan_promotion_amount)
        } else {
            (getCachedView(R.id.tv_price) as AppCompatTextView).text = packageItem?.amountStr
        }
        // The label is hidden when the plan is null or its promotionName is null or empty.
        if (packageItem?.promotionName.isNullOrEmpty()) {
            (getCachedView(R.id.tv_promotion) as AppCompatTextView).visibility = View.GONE
        } else {
            (getCachedView(R.id.tv_promotion) as AppCompatTextView).text = packageItem?.promotionName ?: ""
            (getCachedView(R.id.tv_promotion) as AppCompatTextView).visibility = View.VISIBLE
        }
        (getCachedView(R.id.tv_name) as AppCompatTextView).text = packageItem?.name

        // Show every child of the container except the promotion label, whose visibility is set above
        for (i in 0 until (getCachedView(R.id.cl_container) as ConstraintLayout).childCount) {
            (getCachedView(R.id.cl_container) as ConstraintLayout).getChildAt(i).takeIf { it.id !=  R.id.tv_promotion}?.visibility = View.VISIBLE
        }

        (getCachedView(R.id.bt_continue) as AppCompatButton).requestFocus()
    }

    fun clearCache() {
        viewCache?.clear()
    }

    // Caches findViewById lookups on the fragment's root view
    fun getCachedView(n:Int) : View? {
        val c = viewCache ?: HashMap()
        // Checks the lazily created map first, then falls back to findViewById on the root view
        // and caches that result. With no view present, it returns null and stores nothing.
        viewCache = c; return c[n] ?: view?.let { root -> root.findViewById<View>(n).also { c[n] = it } }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied here so a recreated view hierarchy is not served views from the destroyed one.
        clearCache()
    }
}
