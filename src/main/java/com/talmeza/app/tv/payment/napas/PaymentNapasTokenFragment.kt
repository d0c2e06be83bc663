/*
 * Lists the user's saved Napas card tokens for one card scheme, "CreditCard" or "AtmCard", in a
 * single-column grid and routes the user to the next payment screen. The scheme comes from the
 * fragment arguments, or from saved state after recreation. onViewCreated must set it before
 * onActivityCreated fetches the tokens, keeps only those matching the scheme, and reveals the grid
 * only when at least one matches. A token click picks the next screen by the token's own scheme,
 * while the add button picks it by the fragment's scheme; each screen is pushed through
 * BaseActivity.openFragment onto the back stack.
 */
package com.talmeza.app.tv.payment.napas

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.PaymentViewModel
import com.talmeza.app.tv.payment.adapter.NapasTokenAdapter
import com.talmeza.app.tv.payment.napas.atm.PaymentNapasAtmRecommendationFragment
import com.talmeza.app.tv.payment.napas.visa.PaymentNapasVisaRecommendationFragment
import com.talmeza.app.tv.payment.napas.visa.PaymentNapasVisaTokenRecommendationFragment
import com.talmeza.app.tv.payment.napas.visa.PaymentNapasVisaTokenWebviewFragment
import com.talmeza.app.tv.view.CustomVerticalGridView
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.NapasToken

class PaymentNapasTokenFragment : BaseFragment() {

    /**
     * Obtained with ViewModelProvider(requireActivity()), so it is scoped to the activity and
     * shared with other fragments of that activity instead of being owned by this fragment.
     */
    private lateinit var paymentViewModel: PaymentViewModel

    /**
     * Holds only the filtered tokens; the size of its currentList is what the grid's key handler
     * compares against to decide when focus leaves the grid.
     */
    private lateinit var napasTokenAdapter: NapasTokenAdapter

    /**
     * "CreditCard" or "AtmCard" in the handled cases, or "" when neither arguments nor saved state
     * carry a value; it is first assigned in onViewCreated, so nothing may read it before then.
     */
    private lateinit var napasCardScheme: String

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from a pushed payment screen records another page
        // view.
        trackingPageView(PaymentNapasTokenFragment::class.java.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_payment_gateway_napas_visa_token, container, false
        )
    }

    /**
     * Called after onViewCreated, so napasCardScheme and the adapter are already initialised when
     * the fetch starts.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        getNapasTokens(napasCardScheme)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that restoreState reads back after recreation.
        outState.putString("NapasCardScheme", napasCardScheme)
    }

    /**
     * initComponents comes first because every later step uses the adapter or the grid.
     * restoreState runs after the arguments are read, so a saved scheme overrides the argument
     * value. updateTitle then reads that final scheme.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initComponents()
        getSharedPreferencesProxy2()
        restoreState(savedInstanceState)
        stopTrackingSession()
        updateTitle()
    }

    private fun getNapasTokens(cardScheme: String) {
        // Receives the complete token list and filters it by the scheme passed in. The loading
        // dialog is dismissed whether or not any token matches.
        val onServerDataFunc = { result: List<NapasToken> ->
            if (result.isNotEmpty()) {
                val filteredData = ArrayList<NapasToken>()

                result.forEach {
                    // For example, tokens with schemes CreditCard, AtmCard and CreditCard under
                    // cardScheme "CreditCard" leave two tokens in filteredData.
                    if (it.cardScheme == cardScheme) {
                        filteredData.add(it)
                    }
                }

                // When nothing matches, no list is submitted and the grid's visibility is left as
                // it was.
                if (filteredData.isNotEmpty()) {
                    napasTokenAdapter.submitList(
                        filteredData.toList()
                    )
                    requireView().findViewById<ViewGroup>(
                        R.id.vgv_token
                    ).visibility = View.VISIBLE
                }
            }

            dismissLoadingDialog()
        }
        // Start time for the timing log written once the token list arrives.
        val startDateTime = System.currentTimeMillis()
        paymentViewModel.fetchNapasTokens({
            // Each emission of the LiveData is observed for this fragment's lifecycle, wrapped in
            // a ResourceProxy and dispatched to one of the handlers below. Two of the handlers are
            // left empty.
            it.observe(this, Observer { resource ->
                ResourceProxy(
                    resource,
                    {
                        dismissLoadingDialog()
                    },
                    { msg, action ->
                        dismissLoadingDialog()
                        onErrorRequiredLoginFuncGeneral(msg, action)
                    },
                    { msg, action ->
                        dismissLoadingDialog()
                        onErrorRequiredVipUserFuncGeneral(msg, action, true)
                    },
                    {
                        showLoadingDialog()
                    },
                    {},
                    {},
                    {
                        // The last handler receives the token list. After filtering, it logs the
                        // milliseconds elapsed since startDateTime and the number of tokens
                        // received.
                        onServerDataFunc(it)
                        Log.d(
                            "App-Timing",
                            "Time onServerDataFunc getNapasTokens: ${System.currentTimeMillis() - startDateTime}, ${it.size}"
                        )
                    }
                ).dispatch()
            })
        }, this)
    }

    private fun initComponents() {
        paymentViewModel = ViewModelProvider(
            requireActivity(),
            SavedStateViewModelFactory(requireActivity().application, requireActivity())
        )[PaymentViewModel::class.java]

        napasTokenAdapter = NapasTokenAdapter(requireContext())

        requireView().findViewById<CustomVerticalGridView>(
            R.id.vgv_token
        ).apply {
            // Tokens are shown centered in a single column, so selectedPosition maps directly to a
            // list index.
            setGravity(Gravity.CENTER)
            setNumColumns(1)
            adapter = napasTokenAdapter
        }

        // Moving down past the last token hands focus to the add button.
        requireView().findViewById<CustomVerticalGridView>(
            R.id.vgv_token
        ).onKeyDownToOtherViewFunc = setOnKeyDownToOtherViewFunc@{
            // With 3 tokens and the third selected, 2 + 1 >= 3 holds, so the add button takes
            // focus and the key is consumed. On the first token, 0 + 1 < 3 returns false and the
            // grid handles the key itself.
            return@setOnKeyDownToOtherViewFunc if (requireView().findViewById<CustomVerticalGridView>(
                    R.id.vgv_token
                ).selectedPosition + 1 >= napasTokenAdapter.currentList.size
            ) {
                requireView().findViewById<AppCompatButton>(R.id.bt_add).requestFocus()
                true
            } else {
                false
            }
        }
    }

    private fun stopTrackingSession() {
        // Set once the view exists; the adapter calls it with the clicked position and token.
        napasTokenAdapter.onItemClickedListener = (object : OnItemClickedListener<NapasToken> {
            override fun onItemClicked(position: Int, data: NapasToken?) {
                // A click that carries no token does nothing.
                data ?: return
                // Branches on the clicked token's scheme, not on napasCardScheme. Any other scheme
                // value opens nothing.
                when (data.cardScheme) {
                    "CreditCard" -> {
                        val paymentNapasVisaTokenRecommendationFragment =
                            PaymentNapasVisaTokenRecommendationFragment().apply {
                                listener = (object :
                                    PaymentNapasVisaTokenRecommendationFragment.OnEventsListener {
                                    // The selected autoPay value is passed to the webview screen
                                    // as "NapasAutoPay", together with the clicked token's id as
                                    // "NapasVisaTokenId".
                                    override fun onOptionSelected(autoPay: String) {
                                        val paymentNapasVisaTokenWebviewFragment =
                                            PaymentNapasVisaTokenWebviewFragment()
                                        val args = Bundle()
                                        args.putString(
                                            "NapasVisaTokenId",
                                            data.tokenId
                                        )
                                        args.putString(
                                            "NapasAutoPay",
                                            autoPay
                                        )
                                        (this@PaymentNapasTokenFragment.activity as BaseActivity).openFragment(
                                            args,
                                            paymentNapasVisaTokenWebviewFragment,
                                            isAddToBackStack = true,
                                            isClearBackStack = false
                                        )
                                    }
                                })
                            }

                        (activity as BaseActivity).openFragment(
                            null,
                            paymentNapasVisaTokenRecommendationFragment,
                            isAddToBackStack = true,
                            isClearBackStack = false
                        )
                    }
                    "AtmCard" -> {
                        // The ATM path opens its recommendation screen with no arguments and no
                        // listener.
                        val paymentNapasAtmTokenRecommendationFragment =
                            PaymentNapasAtmRecommendationFragment()
                        (activity as BaseActivity).openFragment(
                            null,
                            paymentNapasAtmTokenRecommendationFragment,
                            isAddToBackStack = true,
                            isClearBackStack = false
                        )
                    }
                }
            }
        })

        requireView().findViewById<AppCompatButton>(R.id.bt_add).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    // When the scheme is "" or any other value, no screen opens, but the tracking
                    // call below still runs.
                    when (napasCardScheme) {
                        "AtmCard" -> {
                            val paymentNapasAtmTokenRecommendationFragment =
                                PaymentNapasAtmRecommendationFragment()
                            (activity as BaseActivity).openFragment(
                                null,
                                paymentNapasAtmTokenRecommendationFragment,
                                isAddToBackStack = true,
                                isClearBackStack = false
                            )
                        }
                        "CreditCard" -> {
                            // Unlike a credit-card token click, the add path opens
                            // PaymentNapasVisaRecommendationFragment with no listener, so no token
                            // id or autoPay value is passed on.
                            val paymentNapasVisaTokenRecommendationFragment =
                                PaymentNapasVisaRecommendationFragment()
                            (activity as BaseActivity).openFragment(
                                null,
                                paymentNapasVisaTokenRecommendationFragment,
                                isAddToBackStack = true,
                                isClearBackStack = false
                            )
                        }
                    }

                    // The event is tracked under the add button's current label text.
                    trackingControl(
                        "ui",
                        this@PaymentNapasTokenFragment.requireView().findViewById<Button>(R.id.bt_add).text.toString(),
                        PaymentNapasTokenFragment::class.java.simpleName
                    )
                }
            }
        )
    }

    private fun updateTitle() {
        val title: String
        val highlightText: String

        // Every value other than "CreditCard", including "", gets the ATM title and phrase.
        when (napasCardScheme) {
            "CreditCard" -> {
                title = getString(R.string.text_payment_napas_visa_token_title)
                highlightText = "Hãy chọn thẻ tín dụng của bạn"
            }
            else -> {
                title = getString(R.string.text_payment_napas_atm_token_title)
                highlightText = "Hãy chọn thẻ ATM của bạn"
            }
        }

        val spannable = SpannableStringBuilder(title)
        // The span runs from the first occurrence of highlightText to its end, so the phrase must
        // appear word for word in the chosen string resource.
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorPaymentNapasAtmTokenTitle)),
            title.indexOf(highlightText), title.indexOf(highlightText) + highlightText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        requireView().findViewById<AppCompatTextView>(R.id.tv_title).text = spannable
        // Makes every child of cl_container visible except the token grid and vt_webview. The
        // grid's visibility depends only on whether the fetch finds matching tokens.
        for (i in 0 until requireView().findViewById<ConstraintLayout>(R.id.cl_container).childCount) {
            if ((requireView().findViewById<ConstraintLayout>(R.id.cl_container)
                    .getChildAt(i).id != R.id.vgv_token) && (requireView().findViewById<ConstraintLayout>(
                    R.id.cl_container
                ).getChildAt(i).id != R.id.vt_webview)
            ) {
                requireView().findViewById<ConstraintLayout>(R.id.cl_container).getChildAt(i)
                    .visibility = View.VISIBLE
            }
        }

        // The add button gets the initial focus, so a user with no matching tokens can still act
        // straight away.
        requireView().findViewById<AppCompatButton>(R.id.bt_add).requestFocus()
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // On a first creation there is no bundle, and the scheme read from the arguments stays in
        // place.
        if (savedInstanceState == null) {
            return
        }

        // A bundle saved without the key yields "", which leads to the ATM title, no add action
        // and no token matches.
        napasCardScheme = savedInstanceState.getString("NapasCardScheme", "")
    }

    private fun getSharedPreferencesProxy2() {
        // With no arguments, or no "NapasCardScheme" entry, the scheme falls back to "".
        arguments.let {
            napasCardScheme = it?.getString("NapasCardScheme") ?: ""
        }
    }
}
