/*
 * Lets the user pay for a package with a prepaid card on a TV screen: they pick a card provider
 * from a one-row grid, type the serial and code with an on-screen keyboard, and submit.
 * onViewCreated first fetches the activity-scoped PaymentViewModel, creates the grid adapter and
 * binds the listeners. onActivityCreated, which comes after it in the fragment lifecycle, then
 * starts getCardProviders, so both lateinit fields already exist. A provider result sizes and
 * shows the grid, then showPaymentHeader reveals the form. The verify button calls
 * buyPackageByCard, and its observed result decides between the success and failure screens.
 */
package com.talmeza.app.tv.payment.card

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.PaymentViewModel
import com.talmeza.app.tv.payment.adapter.CardProviderAdapter
import com.talmeza.app.tv.view.BADKeyboard
import com.talmeza.app.tv.view.CustomEditText
import com.talmeza.app.tv.view.CustomHorizontalGridView
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.CardProvider
import com.talmeza.modules.core.remote.response.BuyPackageByCardResponse

class PaymentCardFragment : BaseFragment() {

    /**
     * Holds the same instance as other fragments in the host activity, so package, plan and coupon
     * values are read from it rather than passed in.
     */
    private lateinit var paymentViewModel: PaymentViewModel
    private lateinit var cardProviderAdapter: CardProviderAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getCardProviders()
    }

    private fun getCardProviders() {
        // Handles a successful fetch; an empty list is treated like a failure and offers a retry;
        // in both branches showPaymentHeader runs afterwards, so the form appears either way.
        val onServerDataFunc: (List<CardProvider>) -> Unit = { data ->

            dismissLoadingDialog()

            if (data.isNotEmpty()) {
                val cardProviders = data.toMutableList()
                cardProviderAdapter.submitList(cardProviders)

                // The same 13sdp dimension is added twice, once for the start padding and once for
                // the end padding.
                val paddingStartEnd =
                    resources.getDimensionPixelSize(R.dimen._13sdp) + resources.getDimensionPixelSize(
                        R.dimen._13sdp
                    )
                // Gaps exist only between items, so there is one fewer than the item count; with 4
                // providers this gives 3×10sdp of gaps plus 4×72sdp of items, or 344sdp with the
                // padding.
                val itemSpacing = resources.getDimensionPixelSize(R.dimen._10sdp) * (cardProviders.size - 1)
                val itemWidth = resources.getDimensionPixelSize(R.dimen._72sdp) * cardProviders.size

                // Wrap the grid to its items unless they would not fit on the screen
                val totalItemsWidth = paddingStartEnd + itemSpacing + itemWidth
                val hgvCardProvider =
                    requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_card_provider).layoutParams
                // The computed width is used only while it is narrower than the screen in pixels;
                // at or beyond the screen width the width is set to 0 instead.
                hgvCardProvider.width = if (totalItemsWidth >= resources.displayMetrics.widthPixels) {
                    0
                } else {
                    totalItemsWidth
                }
                // Assigning the params back makes the view lay itself out again with the new
                // width; only then is the grid made visible.
                requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_card_provider)
                    .setLayoutParams(hgvCardProvider)
                requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_card_provider).visibility =
                    View.VISIBLE
            } else {
                // The retry action reruns the whole fetch, including its loading dialog.
                onErrorFuncGeneral(getString(R.string.error_not_found_data)) {
                    getCardProviders()
                }
            }
            showPaymentHeader()
        }
        // Taken only for the timing log written when the data arrives.
        val startTime = System.currentTimeMillis()
        // The view model hands back a LiveData through this callback, and it is observed with the
        // fragment as the lifecycle owner; each retry registers a new observer on the LiveData it
        // receives.
        paymentViewModel.fetchCardProviders({ structures ->
            structures.observe(this, Observer { resource ->
                ResourceProxy(
                    resource,
                    {
                        // The general error path still calls showPaymentHeader, so the serial and
                        // code fields become usable even when no providers were loaded.
                        dismissLoadingDialog()
                        showPaymentHeader()
                        onErrorFuncGeneral(it) {
                            getCardProviders()
                        }
                    },
                    { _, _ -> },
                    { _, _ -> },
                    { showLoadingDialog() },
                    {},
                    {},
                    {
                        onServerDataFunc(it)
                        Log.d(
                            "HBAD-Timing",
                            "Time onServerDataFunc getCardProviders: " + (System.currentTimeMillis() - startTime) + ", " + it
                        )
                    }
                ).dispatch()
            })
        }, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching, as onCreateView requires; the fragment manager adds the
        // view.
        return inflater.inflate(R.layout.fragment_payment_gateway_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initEventsListener, which sets a listener on cardProviderAdapter.
        initTrackingSession()
        initEventsListener()
    }

    private fun initTrackingSession() {
        // Builds the model with a SavedStateViewModelFactory scoped to the activity, so it is
        // shared across screens of that activity rather than owned by this fragment.
        paymentViewModel = ViewModelProvider(
            activity!!,
            SavedStateViewModelFactory(activity!!.application, activity!!)
        ).get(PaymentViewModel::class.java)

        cardProviderAdapter = CardProviderAdapter(context!!)

        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_card_provider).apply {
            // Providers are laid out in a single centered row.
            setNumRows(1)
            setGravity(Gravity.CENTER)
            adapter = cardProviderAdapter
        }
    }

    private fun initEventsListener() {
        // Both fields share one keyboard, scroll view and container; the trailing action clicks
        // verify, so the keyboard's submit runs the same checks as the button.
        requireView().findViewById<CustomEditText>(R.id.et_serial)?.bindKeyboard(
            requireView().findViewById<BADKeyboard>(R.id.bad_keyboard),
            requireView().findViewById<ScrollView>(R.id.nsv_root),
            requireView().findViewById<ConstraintLayout>(R.id.cl_container)
        ) {
            requireView().findViewById<AppCompatButton>(R.id.bt_verify).performClick()
        }
        requireView().findViewById<CustomEditText>(R.id.et_code)?.bindKeyboard(
            requireView().findViewById<BADKeyboard>(R.id.bad_keyboard),
            requireView().findViewById<ScrollView>(R.id.nsv_root),
            requireView().findViewById<ConstraintLayout>(R.id.cl_container)
        ) {
            requireView().findViewById<AppCompatButton>(R.id.bt_verify).performClick()
        }

        // The selection lives in the adapter and is read back as selectedProviderId at submit;
        // clicks that carry no data are ignored.
        cardProviderAdapter.onItemClickedListener = (object : OnItemClickedListener<CardProvider> {
            override fun onItemClicked(position: Int, data: CardProvider?) {
                data ?: return
                cardProviderAdapter.setSelectedPosition(position)
            }
        })
        requireView().findViewById<AppCompatButton>(R.id.bt_verify).setOnClickListener {
            val tvError = requireView().findViewById<AppCompatTextView>(R.id.tv_error)
            // Hides any earlier error before the fields are checked again.
            tvError.visibility = View.GONE

            val serial = requireView().findViewById<CustomEditText>(R.id.et_serial).text.toString()
            val code = requireView().findViewById<CustomEditText>(R.id.et_code).text.toString()
            // Only serial and code are checked here; a missing plan id or coupon is sent as an
            // empty string.
            if (serial.isNotEmpty() && code.isNotEmpty()) {
                buyPackageByCard(
                    cardProviderAdapter.selectedProviderId,
                    serial,
                    code,
                    paymentViewModel.packagePlan?.id ?: "",
                    paymentViewModel.couponCode ?: ""
                )
            } else {
                tvError.text = getString(R.string.error_not_input_data)
                tvError.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Puts the package name and price into the title and colors each with the accent color, then
     * shows the rest of the form.
     */
    private fun showPaymentHeader() {
        val packageName = paymentViewModel.packageName ?: ""
        val price = paymentViewModel.packagePlan?.amountStr ?: ""
        val text = getString(R.string.text_payment_gateway_card_title_with_args, packageName, price)
        val builder = SpannableStringBuilder(text)
        // indexOf finds the first occurrence; an empty name gives index 0 and a zero-length span.
        builder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorAccent)),
            text.indexOf(packageName),
            text.indexOf(packageName) + packageName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorAccent)),
            text.indexOf(price),
            text.indexOf(price) + price.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val tvTitle = requireView().findViewById<AppCompatTextView>(R.id.tv_title)
        tvTitle.text = builder
        tvTitle.visibility = View.VISIBLE

        val clContainer = requireView().findViewById<ConstraintLayout>(R.id.cl_container)
        // Shows every direct child of the container except the error text and the keyboard, which
        // keep their current visibility.
        for (index in 0 until clContainer.childCount) {
            val child = clContainer.getChildAt(index)
            if (child.id != R.id.tv_error && child.id != R.id.bad_keyboard) {
                child.visibility = View.VISIBLE
            }
        }

        // Puts focus on the serial field so input starts there once the form appears.
        val etSerial = requireView().findViewById<CustomEditText>(R.id.et_serial)
        etSerial.requestFocus()
        etSerial.commitInput()
    }

    private fun buyPackageByCard(providerId: String, serial: String, code: String, planId: String, coupon: String) {
        // A status of 1 counts as success; any other value stores the server message on the shared
        // view model before the failure screen is shown.
        val onServerDataFunc: (BuyPackageByCardResponse) -> Unit = { data ->
            dismissLoadingDialog()

            if (data.status == 1) {
                showPaymentSuccess()
                // The same tracking call is made in both branches except for the result label; a
                // null plan turns valueDate and amount into the text "null".
                trackingPageView(
                    "payment_result",
                    paymentViewModel.packageType ?: "",
                    paymentViewModel.packagePlan?.valueDate.toString(),
                    "card",
                    "Success",
                    "gate",
                    paymentViewModel.packagePlan?.amount.toString()
                )
            } else {
                paymentViewModel.errorMessage = data.message
                showPaymentFailed()
                trackingPageView(
                    "payment_result",
                    paymentViewModel.packageType ?: "",
                    paymentViewModel.packagePlan?.valueDate.toString(),
                    "card",
                    "Failed",
                    "gate",
                    paymentViewModel.packagePlan?.amount.toString()
                )
            }
        }
        val startTime = System.currentTimeMillis()
        paymentViewModel.buyByCard(providerId, serial, code, planId, coupon, { structures ->
            structures.observe(this, Observer { resource ->
                ResourceProxy(
                    resource,
                    {
                        // The general error is shown inline under the form, with no retry action,
                        // unlike the provider fetch.
                        requireView().findViewById<AppCompatTextView>(R.id.tv_error).apply {
                            text = it
                            visibility = View.VISIBLE
                        }
                        dismissLoadingDialog()
                    },
                    { message, title ->
                        dismissLoadingDialog()
                        // This branch passes a message and a title to the login-required handler.
                        onErrorRequiredLoginFuncGeneral(message, title)
                    },
                    { message, json ->
                        dismissLoadingDialog()
                        // This branch passes a message and JSON to the VIP handler with a true
                        // flag.
                        onErrorRequiredVipUserFuncGeneral(message, json, true)
                    },
                    { showLoadingDialog() },
                    {},
                    {},
                    {
                        onServerDataFunc(it)
                        Log.d(
                            "HBAD-Timing",
                            "Time onServerDataFunc buyPackageByCard: " + (System.currentTimeMillis() - startTime) + ", " + it
                        )
                    }
                ).dispatch()
            })
        }, this)
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view under the class's simple name each time the fragment resumes.
        trackingPageView(PaymentCardFragment::class.java.simpleName)
    }
}
