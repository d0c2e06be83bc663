/*
 * Screen listing the saved credit cards, with an add button above the list. onViewCreated reads
 * the arguments, builds the adapter and then wires the add button. Deleting a card goes through a
 * confirm dialog, then presenter.deleteCard, then deleteCardSuccess, which reloads the payment
 * methods; getPaymentMethodSuccess then refills the adapter. Choosing a card sends its token
 * through refreshPreviousActivity, and back sends an empty string through it instead.
 */
package com.renretia.shop.ui.creditcardv2.fragments.listcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.leanback.widget.VerticalGridView
import com.renretia.shop.R
import com.renretia.shop.model.PaymentMethod
import com.renretia.shop.model.PaymentMethod.CardInfo
import com.renretia.shop.model.Product
import com.renretia.shop.ui.baseActivity.BaseActivity
import com.renretia.shop.ui.creditcardv2.CreditCardV2Activity
import com.renretia.shop.ui.creditcardv2.fragments.dialogs.ConfirmDialog
import com.renretia.shop.views.SfTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListCardFragment : Fragment(), ListCardContract.View {
    /**
     * Replaced by the argument list, which can be null when the key is missing. bindComponent then
     * falls back to an empty list.
     */
    private var cardHistory: ArrayList<CardInfo>? = arrayListOf()
    /**
     * Kept only to send again, together with the voucher fields, when payment methods are reloaded
     * after a delete.
     */
    private var productList: ArrayList<Product>? = null
    private var adapter: ListCardAdapter? = null
    /**
     * Set by the host; the default does nothing, so calling it before the host assigns it has no
     * effect.
     */
    var refreshPreviousActivity : (string: String) -> Unit = {}
    private var voucherCode: String = ""
    private var voucherUid: String = ""

    /**
     * Lazy because requireContext needs the fragment to be attached; its first use comes from a
     * user action.
     */
    private val presenter by lazy {
        ListCardPresenter(this@ListCardFragment ,requireContext())
    }
    companion object {
        @JvmStatic
        fun newInstance() = ListCardFragment()
    }

    /**
     * Missing voucher strings become "", and a missing "list" leaves productList null.
     */
    private fun readArguments() {
        arguments?.let { data ->
            cardHistory = data.getParcelableArrayList("LIST_CREDIT_CARD_HISTORY")
            voucherCode = data.getString("VOUCHER_CODE") ?: ""
            voucherUid = data.getString("VOUCHER_UID") ?: ""
            data.getString("list")?.let {
                // The TypeToken keeps the generic type, so Gson builds an ArrayList of Product
                // objects instead of untyped maps.
                val listType = object : TypeToken<ArrayList<Product>>() {}.type
                productList = Gson().fromJson(it, listType)
            }
        }
    }

    /**
     * Must run after the view exists because it calls requireView. The host must be a
     * BaseActivity, or the cast throws.
     */
    private fun bindComponent() {
        adapter = ListCardAdapter(
            requireContext(),
            cardHistory ?: emptyList(),
            (requireActivity() as BaseActivity).preferenceHelper?.baseImageUrl ?: ""
        ).apply {
            onClickCardHistoryItem = object : ListCardAdapter.OnClickCardHistoryItem {
                override fun onDelete(card: CardInfo) {
                    confirmDeleteCard(card)
                }

                override fun onChoose(card: CardInfo) {
                    refreshPreviousActivity.invoke(card.token ?: "")
                }

                override fun focusUp() {
                    // Moves focus from the first list row up to the add button.
                    requireView().findViewById<RelativeLayout>(R.id.bn_add).requestFocus()
                }
            }
        }
        requireView().findViewById<VerticalGridView>(R.id.vg_list_card).adapter = adapter

        requireView().findViewById<RelativeLayout>(R.id.bn_add).requestFocus()
    }

    private fun bindEventListener() {
        // The add button's text selected state follows its focus. A click opens the card input
        // screen only when the host is a CreditCardV2Activity; any other host does nothing because
        // of the safe cast.
        requireView().findViewById<RelativeLayout>(R.id.bn_add)
            .setOnFocusChangeListener { view, hasFocus ->
                requireView().findViewById<SfTextView>(R.id.text_edit).isSelected = hasFocus
            }

        requireView().findViewById<RelativeLayout>(R.id.bn_add)
            .setOnClickListener {
                (requireActivity() as? CreditCardV2Activity)
                    ?.loadInputCardFragment()
            }
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun deleteCardFails(message: String) {
        showToast(message)
    }

    override fun deleteCardSuccess(token: String) {
        // The token is not used. The whole payment method list is requested again with the same
        // products and voucher, and the result arrives in getPaymentMethodSuccess.
        presenter.getPaymentMethod(
            productList ?: arrayListOf(),
            voucherCode,
            voucherUid
        )
        // Focus moves to the add button because the deleted row may have held it.
        requireView().findViewById<RelativeLayout>(R.id.bn_add).requestFocus()
    }

    override fun getPaymentMethodFails(message: String) {
        showToast(message)
    }

    override fun getPaymentMethodSuccess(listData: ArrayList<PaymentMethod>) {
        // The first entry with payment_code CREDIT_CARD supplies the rows. For example, an entry
        // list of COD and CREDIT_CARD with two cards shows two rows; no match or a null listCard
        // shows an empty list.
        val taget = listData.find { it.payment_code == "CREDIT_CARD" }
        if (taget != null && adapter != null) {
            adapter?.refreshData(taget.listCard ?: emptyList())
        } else {
            adapter?.refreshData(emptyList())
        }
    }

    private fun confirmDeleteCard(card: CardInfo) {
        // The dialog text includes the card's cardToken. The confirm action deletes by token and
        // brand, each "" when null, and the cancel action does nothing.
        ConfirmDialog(
            requireActivity(),
            "Bạn có muốn xóa thẻ ${card.cardToken}\nra khỏi danh sách?",
            {
                presenter.deleteCard(
                    card.token ?: "",
                    card.cardBrand ?: ""
                )
            },
            {
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it handles back only while the
        // fragment is started. It replaces the default back handling with the empty-token
        // callback.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    refreshPreviousActivity.invoke("")
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_list_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before bindComponent because the adapter is built from
        // cardHistory.
        readArguments()
        bindComponent()
        bindEventListener()
    }
}
