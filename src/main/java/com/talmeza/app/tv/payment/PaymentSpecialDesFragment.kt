/*
 * Shows a special package's description screen with back and buy buttons. It gets the
 * activity-scoped PaymentViewModel and reads the package id and background URL from it.
 * onViewCreated binds the view model and wires both buttons. onActivityCreated runs after it, so
 * by then paymentViewModel is set, and it loads the background and reveals the buttons. Buy opens
 * PaymentPackagePlanFragment in the host activity for the current package, and back pops the
 * fragment back stack. Both clicks and each resume are logged under "premium_pack".
 */
package com.talmeza.app.tv.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy

class PaymentSpecialDesFragment : BaseFragment() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val bt_back: androidx.appcompat.widget.AppCompatButton get() = requireView().findViewById(R.id.bt_back)
    val bt_buy: androidx.appcompat.widget.AppCompatButton get() = requireView().findViewById(R.id.bt_buy)
    val iv_background: com.facebook.drawee.view.SimpleDraweeView get() = requireView().findViewById(R.id.iv_background)

  /**
   * This is assigned in onViewCreated, and reading it before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var paymentViewModel: PaymentViewModel

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                   savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_payment_special_des, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The activity is the owner, so this fragment gets the same instance as any other fragment
    // that uses the activity as its owner.
    paymentViewModel = ViewModelProvider(activity!!, SavedStateViewModelFactory(activity!!.application, activity!!))
        .get(PaymentViewModel::class.java)

    initTrackingSession()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    stopTrackingSession()
    showButtons()
  }

  private fun initTrackingSession() {
    bt_back.setOnClickListener {
      // Popping the back stack returns to the fragment shown before this one.
      activity!!.supportFragmentManager.popBackStack()

      trackingControl(
        "ui",
        bt_back.text.toString(),
        "premium_pack"
      )
    }
    bt_buy.setOnClickListener {
      val bundle = Bundle()
      // The package id goes under the "PackageType" key. The cast requires the host to be
      // PaymentSpecialActivity.
      bundle.putString("PackageType", paymentViewModel.packageId)
      (activity as PaymentSpecialActivity).showFragment(bundle, PaymentPackagePlanFragment(), true, false)

      trackingControl(
        "ui",
        bt_buy.text.toString(),
        "premium_pack"
      )
    }
  }

  private fun stopTrackingSession() {
    // A null packageBackground falls back to an empty URL. The image is sized to the full display.
    FrescoProxy.loadImage(iv_background, paymentViewModel.packageBackground ?: "",
        width = resources.displayMetrics.widthPixels, height = resources.displayMetrics.heightPixels)
  }

  private fun showButtons() {
    bt_back.visibility = View.VISIBLE
    bt_buy.visibility = View.VISIBLE
    // Buy takes focus only after both buttons are visible, so it is the first focused control.
    bt_buy.requestFocus()

  }

  override fun onResume() {
    super.onResume()
    // This runs on every resume, including when the screen comes back into view.
    trackingPageView(
      label = "premium_pack"
    )
  }
}
